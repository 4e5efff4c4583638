package com.jcodecraeer.xrecyclerview;

/**
 * Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer:xrecyclerview), which no registry
 * serves: only the constants this app names. The callers pass 22 and 7 as literals for the same
 * two styles.
 */
public class ProgressStyle {
    public static final int BallRotate = 7;
    public static final int BallSpinFadeLoader = 22;
}
