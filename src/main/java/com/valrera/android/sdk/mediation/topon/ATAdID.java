/*
 * Supplies app credentials and a placement id per ad type, and lets a per-channel entry replace
 * the built-in id. getAdID reads the current channel from ChannelTools, picks the override map for
 * the requested type, and returns the mapped id or the class default when the channel has no
 * entry. The override maps are public, static and shared, so entries must be added before getAdID
 * is called for them to take effect.
 */
package com.valrera.android.sdk.mediation.topon;

import com.valrera.android.sdk.utils.ChannelTools;

import java.util.HashMap;

public class ATAdID {
    public static final String APPID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    private static final String INTERSTITIAL_PLACEMENTID = "b62d935f80043a";//插屏广告代码位
    private static final String FULL_PLACEMENTID = "b62d935f741c1a";//全屏视频广告代码位id
    private static final String REWARD_PLACEMENTID = "b62d935f687e09";//激励视频广告代码位id
    private static final String REWARD_PLACEMENTID2 = "b62d935f72b47f";//激励视频广告代码位id
    public static final String SPLASH_PLACEMENTID = "b62d935f9343c5";//开屏广告代码位id
    private static final String BANNER_PLACEMENTID = "b6221b271eda6d";//banner广告代码位id
    private static final String NATIVE_PLACEMENTID = "b6221b270ef682";//信息流广告代码位id
    public static final String INTERSTITIAL = "interstitial";
    public static final String FULL_VIDEO = "full_video";
    public static final String REWARD_VIDEO = "reward_video";
    public static final String BANNER_AD = "banner";
    public static final String NATIVE_AD = "native";

    /**
     * One override map per ad type, keyed by channel name, with a placement id as the value.
     */
    public static HashMap<String, String> hashMapFull = new HashMap<String, String>();
    public static HashMap<String, String> hashMapReward = new HashMap<String, String>();
    public static HashMap<String, String> hashMapInter = new HashMap<String, String>();
    public static HashMap<String, String> hashMapNative = new HashMap<String, String>();
    public static HashMap<String, String> hashMapBanner = new HashMap<String, String>();
    public static void init() {
    }
    /**
     * These getters always return the built-in ids and never consult the channel maps.
     */
    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }
    public static String getRewardAdId() {
        return REWARD_PLACEMENTID;
    }
    public static String getReward2AdId() {
        return REWARD_PLACEMENTID2;
    }
    /**
     * ADType must be non-null, because equals is called on it, and it is matched case-sensitively
     * against the type constants above. Example: for "reward_video" on a channel with no entry in
     * hashMapReward, get returns null and the default reward id is returned.
     */
    public static String getAdID(String ADType) {
        String channel = ChannelTools.getChannel();
        if(ADType.equals(FULL_VIDEO)){
            // A channel mapped to null falls back to the default just as a missing channel does.
            if(hashMapFull.get(channel) == null){
                return FULL_PLACEMENTID;
            }else {
                return hashMapFull.get(channel);
            }
        }else if(ADType.equals(REWARD_VIDEO)){
            if(hashMapReward.get(channel) == null){
                return REWARD_PLACEMENTID;
            }else {
                return hashMapReward.get(channel);
            }
        }else if(ADType.equals(INTERSTITIAL)){
            if(hashMapInter.get(channel) == null){
                return INTERSTITIAL_PLACEMENTID;
            }else {
                return hashMapInter.get(channel);
            }
        }else if(ADType.equals(NATIVE_AD)){
            if(hashMapNative.get(channel) == null){
                return NATIVE_PLACEMENTID;
            }else {
                return hashMapNative.get(channel);
            }
        }else if(ADType.equals(BANNER_AD)){
            if(hashMapBanner.get(channel) == null){
                return BANNER_PLACEMENTID;
            }else {
                return hashMapBanner.get(channel);
            }
        }else {
            // Any type string not matched above yields null, so callers must handle a null id.
            return null;
        }
    }

}
