package com.snmi.lib.ui.splash;

/**
 * Ad switches, intervals and ids. The ids are placeholders: the real ones are not known.
 */
public class ADConstant {
    public static final boolean USE_TAKU_AD = true;

    /** Minimum seconds between two interstitials once the audit time has passed. */
    public static final int AD_MIN_DURATION = 30;
    /** Minimum seconds between two interstitials while the app is still being audited. */
    public static final int AD_AUDITING_DURATION = 60;

    public static final String TAKU_APPID = "taku_app_id";
    public static final String TAKU_APPKEY = "taku_app_key";
    public static final String TAKU_BANNER_ID = "taku_banner_id";
    public static final String TAKU_INTERSTITIAL_ID = "taku_interstitial_id";
    public static final String TAKU_REWARD_VIDEO_ID = "taku_reward_video_id";
}
