/*
 * Checks the mine tab in MainActivity. Its agreement entries open WebViewActivity with a set type,
 * URL and title, and the account controls appear only once the device brand is set. Sign-in runs
 * through WxHandler and UnityNative, whose static state is cleared before each test so no test
 * sees another's account. The test runs with native graphics, so bitmaps hold real pixels for the
 * avatar checks.
 */
package com.welveria.android.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valrera.android.sdk.utils.WxHandler;
import com.valrera.android.sdk.utils.UnityNative;
import com.welveria.android.ocean.shell.MainActivity;
import com.welveria.android.ocean.shell.activity.WebViewActivity;
import com.welveria.android.ocean.shell.constant.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    @Before
    public void signedOutWithoutWeChat() {
        // Both calls are static, so they reset registration and the supplied account for every
        // test.
        UnityNative.onUnRegisterWx();
        WxHandler.setWxAccount(null, null);
    }

    @Test
    public void agreementsOpenTheirPagesAndAccountControlsAreHiddenOffVivo() {
        View mine = mineTab();
        MainActivity main = (MainActivity) mine.getContext();
        // With the default build brand, the logout and unregister controls are hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.logout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.unRegister).getVisibility());

        int[] entries = {R.id.user_agreement, R.id.privacy_agreement, R.id.feedback};
        // types, urls and titles line up with entries by index: the user agreement uses type 1,
        // the privacy page 0 and feedback 2.
        int[] types = {1, 0, 2};
        String[] urls = {Constant.serviceUrl, Constant.privacyUrl, Constant.feedbackUrl};
        String[] titles = {"用户协议", "隐私政策", "意见反馈"};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            Intent intent = Launch.opened(main, WebViewActivity.class);
            assertEquals(types[i], intent.getIntExtra("type", -1));
            assertEquals(urls[i], intent.getStringExtra("webUrl"));
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.app_bar_title)).getText().toString());
            WebView web = page.findViewById(R.id.web_view);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            if (i == 0) {
                // A link on the page loads in the same view.
                assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/next"));
                assertEquals("https://example.org/next", shadowOf(web).getLastLoadedUrl());
                // A certificate error lets no insecure content into the page.
                shadowOf(web).getWebViewClient().onReceivedSslError(web, null,
                        new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, urls[i]));
                assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
            }
            page.findViewById(R.id.back).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void weChatSignInShowsTheAccountAndBothSignOutsClearIt() throws Exception {
        // With the brand set, the account controls show, and before sign-in both sign-outs answer
        // with the not-logged-in toast.
        ShadowBuild.setBrand("vivo");
        View mine = mineTab();
        TextView name = mine.findViewById(R.id.userName);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("点击登录", name.getText().toString());
        mine.findViewById(R.id.logout).performClick();
        assertEquals("您还未进行登录", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.unRegister).performClick();
        assertEquals("您还未进行登录", ShadowToast.getTextOfLatestToast());

        // No WeChat on the device: binding fails.
        mine.findViewById(R.id.loginSpan).performClick();
        // idle(0) runs the posted work so that the failure toast appears. With no account
        // supplied, binding fails.
        Launch.idle(0);
        assertEquals("登录失败，请重试", ShadowToast.getTextOfLatestToast());

        // A real image file lets sign-in load an avatar: a 64 by 64 all-red PNG written to the
        // cache.
        WxHandler.setWxAccount("小海豚", squareImage(mine).getPath());
        mine.findViewById(R.id.loginSpan).performClick();
        Launch.idle(1000);
        assertEquals("小海豚", name.getText().toString());
        // The square avatar is shown round, in a white ring.
        Bitmap avatar = loaded(mine.findViewById(R.id.userAvatar));
        int side = avatar.getWidth();
        // The corner lies outside the round shape and stays transparent. The top middle falls on
        // the ring and must read near white, with 0xe0 leaving room for anti-aliasing, and the
        // centre keeps the source red.
        assertEquals(Color.TRANSPARENT, avatar.getPixel(0, 0));
        int ring = avatar.getPixel(side / 2, 0);
        assertTrue(Color.alpha(ring) > 0xe0 && Color.green(ring) > 0xe0 && Color.blue(ring) > 0xe0);
        assertEquals(Color.RED, avatar.getPixel(side / 2, side / 2));

        mine.findViewById(R.id.logout).performClick();
        // Results appear within a second, and both logout and unRegister put the name back to the
        // sign-in prompt.
        Launch.idle(1000);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", name.getText().toString());

        mine.findViewById(R.id.loginSpan).performClick();
        Launch.idle(1000);
        assertEquals("小海豚", name.getText().toString());
        mine.findViewById(R.id.unRegister).performClick();
        Launch.idle(1000);
        assertEquals("已注销用户", ShadowToast.getTextOfLatestToast());
        assertEquals("点击登录", name.getText().toString());
    }

    @Test
    public void leavingWithinASecondOfSigningInOrOutIsNoCrash() {
        ShadowBuild.setBrand("vivo");
        WxHandler.setWxAccount("小海豚", null);
        ActivityController<MainActivity> app = Launch.app();
        mineTab(app.get()).findViewById(R.id.loginSpan).performClick();
        // The activity is destroyed right after the tap, and the delayed work still runs in the
        // following idle second without a crash.
        app.pause().stop().destroy();
        Launch.idle(1000);

        app = Launch.app();
        mineTab(app.get()).findViewById(R.id.logout).performClick();
        app.pause().stop().destroy();
        Launch.idle(1000);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // The second run's logout must also clear the UnityNative registration.
        assertFalse(UnityNative.hasRegister());
    }

    private static View mineTab() {
        return mineTab(Launch.app().get());
    }

    private static View mineTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.rb_3)).setChecked(true);
        // Index 2 is the third tab's fragment, and checking its radio button first makes that tab
        // the one shown.
        return main.getSupportFragmentManager().getFragments().get(2).getView();
    }

    private static File squareImage(View view) throws IOException {
        Bitmap square = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        File file = new File(view.getContext().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Waits for Glide, which decodes on its own threads, to show the image.
     */
    private static Bitmap loaded(ImageView view) throws InterruptedException {
        // The loop polls up to 100 times, 50 ms apart, about 5 s. Each idle(0) runs the
        // main-thread posts that deliver Glide's result.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            Launch.idle(0);
        }
        // If no bitmap arrived in time, the test fails here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
