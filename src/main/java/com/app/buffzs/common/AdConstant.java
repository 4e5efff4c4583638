/*
 * Fixed ad settings: an app id string for each of two ad providers, an int code for each provider,
 * and int codes for ad placements.
 */
package com.app.buffzs.common;

public class AdConstant {
    public static final String PANGOLIN_APP_ID = "YOUR_PANGOLIN_APP_ID";
    public static final String YOULIANGHUI_APP_ID = "YOUR_YOULIANGHUI_APP_ID";

    /**
     * Provider codes 1 and 2 share values with the placement codes, so each is only meaningful on
     * its own scale.
     */
    public static final int PANGOLIN_TYPE = 1;
    public static final int YOULIANGHUI_TYPE = 2;

    // 开屏广告
    public static final int PLACE_COOPEN = 1;
    // 首页底部广告
    public static final int PLACE_HOME_BOTTOM = 2;
    // 首页插屏广告
    public static final int PLACE_HOME_INTERSTITIAL = 3;

}
