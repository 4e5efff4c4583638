package com.jcodecraeer.xrecyclerview;

/**
 * Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer:xrecyclerview), which no registry
 * serves: only the constants this app names. The callers name both styles through them.
 */
public class ProgressStyle {
    public static final int BallRotate = 7;
    public static final int BallSpinFadeLoader = 22;
}
