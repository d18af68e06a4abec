/*
 * Holds fixed placement ids for the interstitial, full-screen video, two reward video slots and
 * splash ads, plus ad type keys, and hands ids out through static getters that return the
 * constants unchanged.
 */
package com.valrera.android.sdk.mediation.msdk;

import java.util.HashMap;

public class GMAdID {
     private static final String INTERSTITIAL_PLACEMENTID = "102104165";//插屏广告代码位
     private static final String FULL_PLACEMENTID = "102104214";//全屏视频广告代码位id
     private static final String REWARD_PLACEMENTID = "102104212";//激励视频广告代码位id
     private static final String REWARD_PLACEMENTID2 = "102104164";//激励视频广告代码位id
    /**
     * Public, so callers read the splash id directly instead of through a getter.
     */
    public static final String SPLASH = "102104213";//开屏广告代码位id
     private static final String BANNER_PLACEMENTID = "";//banner广告代码位id
     private static final String NATIVE_PLACEMENTID = "";//信息流广告代码位id
    /**
     * Ad type keys, spelled the same as the keys that ATAdID.getAdID compares against.
     */
    public static final String INTERSTITIAL = "interstitial";
    public static final String FULL_VIDEO = "full_video";
    public static final String REWARD_VIDEO = "reward_video";
    public static final String BANNER_AD = "banner";
    public static final String NATIVE_AD = "native";
    public static final String ADKEY = "YOUR_APP_KEY";
    /**
     * Public static maps shared by every caller; nothing in this class reads or writes them.
     */
    public static HashMap<String, String> hashMapFull = new HashMap<String, String>();
    public static HashMap<String, String> hashMapReward = new HashMap<String, String>();
    public static void init() {
    }
    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }
    public static String getFullAdId() {
        return FULL_PLACEMENTID;
    }
    public static String getRewardAdId() {
        return REWARD_PLACEMENTID;
    }
    public static String getReward2AdId() {
        return REWARD_PLACEMENTID2;
    }
    

}
