/*
 * Stand-in for the maker's business SDK, which cannot be had here: it is not the real SDK. Binding
 * goes through the WeChat stand-in in com.valrera.android.sdk.utils.
 */
package com.valrera.android.xsbusi;

import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.WxHandler;

public class XSBusiSdk {

    public static void wxBind(WxHandler.WXLoginResultCallback callback) {
        if (UnityNative.onRegisterWx()) {
            callback.onWxBindSuccess();
        } else {
            callback.onWxBindError("WeChat is not installed on this device");
        }
    }
}
