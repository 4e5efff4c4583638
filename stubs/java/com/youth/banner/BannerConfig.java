package com.youth.banner;

/**
 * Stand-in for youth Banner's BannerConfig (com.youth.banner), which no registry serves: only the
 * constant this app names.
 */
public class BannerConfig {
    public static final int CENTER = 6;
}
