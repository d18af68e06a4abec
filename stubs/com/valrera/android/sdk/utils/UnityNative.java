/*
 * Stand-in for the maker's account bridge, which cannot be had here: it is not the real SDK. It
 * keeps the bound WeChat account in memory for as long as the process lives.
 */
package com.valrera.android.sdk.utils;

public class UnityNative {

    private static String userWxName;
    private static String userWxAvatar;

    public static boolean hasRegister() {
        return userWxName != null;
    }

    public static String getUserWxName() {
        return userWxName;
    }

    public static String getUserWxAvatar() {
        return userWxAvatar;
    }

    /**
     * Binds the WeChat account on this device; false when it has none.
     */
    public static boolean onRegisterWx() {
        userWxName = WxHandler.getWxNickname();
        userWxAvatar = WxHandler.getWxAvatar();
        return hasRegister();
    }

    public static void onUnRegisterWx() {
        userWxName = null;
        userWxAvatar = null;
    }
}
