/*
 * Checks the first-launch consent flow from launch to relaunch. The dialog appears over an
 * overlay, and its two inline links each open WebViewActivity with their own type and URL.
 * Confirming hides the dialog and overlay and stores two settings, and a second launch then shows
 * no dialog.
 */
package com.welveria.android.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.welveria.android.ocean.shell.MainActivity;
import com.welveria.android.ocean.shell.activity.WebViewActivity;
import com.welveria.android.ocean.shell.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void firstLaunchAsksForConsentAndAgreeingIsRemembered() {
        MainActivity main = Launch.app().get();
        View overlay = main.findViewById(R.id.frame_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(dialog.isShowing());

        TextView message = dialog.findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        // Characters 42 to 48 and 49 to 53 of the message are the two link texts, so any change in
        // the wording before them moves these ranges and fails the test.
        assertEquals("《隐私政策》", text.subSequence(42, 48).toString());
        assertEquals("用户协议", text.subSequence(49, 53).toString());

        link(text, 42, 48).onClick(message);
        // Each link tap must start WebViewActivity at once, with type 0 for the privacy page and 1
        // for the terms, read back from the started intent.
        Intent privacy = Launch.opened(main, WebViewActivity.class);
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals(Constant.privacyUrl, privacy.getStringExtra("webUrl"));
        link(text, 49, 53).onClick(message);
        Intent terms = Launch.opened(main, WebViewActivity.class);
        assertEquals(1, terms.getIntExtra("type", -1));
        assertEquals(Constant.serviceUrl, terms.getStringExtra("webUrl"));

        dialog.findViewById(R.id.dialog_confirg).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, overlay.getVisibility());
        // Reads the same file name that SPUtils uses, so these two keys pin what confirming
        // stores.
        SharedPreferences stored = main.getSharedPreferences("ocean_sp", Context.MODE_PRIVATE);
        assertEquals(1, stored.getInt("isFirst", 0));
        assertTrue(stored.getBoolean("isBannerStart", false));

        MainActivity again = Launch.app().get();
        // The latest dialog is still the one from the first launch, which proves the second launch
        // opened none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, again.findViewById(R.id.frame_layout).getVisibility());
    }

    /**
     * The one link that covers exactly the given characters.
     */
    private static ClickableSpan link(Spanned text, int start, int end) {
        // getSpans returns every span touching the range, so the start and end checks require
        // exactly one link covering exactly these characters.
        ClickableSpan[] spans = text.getSpans(start, end, ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(end, text.getSpanEnd(spans[0]));
        return spans[0];
    }
}
