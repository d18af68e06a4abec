/*
 * Opens the page given in the "webUrl" extra inside a WebView. The integer "type" extra chooses
 * the title bar text. The settings turn on JavaScript, DOM storage and wide-viewport scaling, and
 * a custom client keeps http(s) links in this same view.
 */
package com.welveria.android.ocean.shell.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welveria.android.ocean.R;

public class WebViewActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hylft_activity_web_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.this.finish();
            }
        });

        // Types 0, 1 and 2 map to the privacy, terms and feedback titles. MainActivity sends 0 or
        // 1, and any other value keeps the layout's own title.
        int type = getIntent().getIntExtra("type",0);
        TextView title = findViewById(R.id.app_bar_title);
        switch (type) {
            case 0:
                title.setText("隐私政策");
                break;
            case 1:
                title.setText("用户协议");
                break;
            case 2:
                title.setText("意见反馈");
                break;

        }
        String webUrl = getIntent().getStringExtra("webUrl");

        WebView webView = findViewById(R.id.web_view);

        // WebView加载web资源
        webView.loadUrl(webUrl);

        // It is declared final because the anonymous WebViewClient below reads it in
        // onReceivedSslError.
        final WebSettings webSettings = webView.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 适配手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 启用加载网络图片
        webSettings.setBlockNetworkImage(false);

        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to handle the URL itself. Any URL
                // containing "http" is loaded again here, while others, such as custom schemes,
                // are dropped without any action.
                if (url.contains("http") || url.contains("https")) {
                    webView.loadUrl(url);
                }
                return true;
            }

            // 证书错误时不放开混合内容模式，也不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The setter exists only from Lollipop on, hence the check.
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            }
        });

    }


}
