/*
 * Fixed page addresses that MineFragment passes to WebViewActivity for its three links.
 */
package com.welveria.android.ocean.shell.constant;

public class Constant {
    public static String feedbackUrl = "http://api.feedback.example/msg/index";
    public static String serviceUrl = "http://web.app.example/oceanapp/service.html";
    public static String privacyUrl = "http://web.app.example/oceanapp/privacy.html";
}
