/*
 * Stand-in for the maker's WeChat sign-in handler, which cannot be had here: it is not the real
 * SDK. This device has no WeChat account until a test's own call puts one here with setWxAccount.
 */
package com.valrera.android.sdk.utils;

public class WxHandler {

    private static String wxNickname;
    private static String wxAvatar;

    public interface WXLoginResultCallback {
        void onWxBindSuccess();

        void onWxBindError(String errMsg);
    }

    /**
     * Puts a WeChat account on this device; a null nickname takes it away again.
     */
    public static void setWxAccount(String nickname, String avatar) {
        wxNickname = nickname;
        wxAvatar = avatar;
    }

    static String getWxNickname() {
        return wxNickname;
    }

    static String getWxAvatar() {
        return wxAvatar;
    }
}
