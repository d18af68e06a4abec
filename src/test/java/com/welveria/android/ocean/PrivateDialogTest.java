package com.welveria.android.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.welveria.android.ocean.activity.SplashActivity;
import com.welveria.android.ocean.shell.dialog.PrivateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivateDialogTest {

    /**
     * Declining ends the app (System.exit) in MainActivity, so the dialog is driven here with a
     * listener of the test's own. The dialog is shared and keeps its decline time, so the decline
     * comes early on the clock, before any later test's launch.
     */
    @Test
    public void declineIsReportedAndNoDialogShowsForHalfASecondAfter() {
        Activity host = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Launch.idle(500);
        List<String> taps = new ArrayList<>();
        PrivateDialog dialog = PrivateDialog.getInstance().setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
            @Override
            public void sureClick() {
                taps.add("sure");
            }

            @Override
            public void cancelClick() {
                taps.add("cancel");
            }

            @Override
            public void userClick() {
                taps.add("user");
            }

            @Override
            public void termsClick() {
                taps.add("terms");
            }
        });
        dialog.showConnectDialog(host);
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(shown.isShowing());
        assertEquals(List.of("cancel"), taps);

        Launch.idle(400);
        dialog.showConnectDialog(host);
        assertSame(shown, ShadowDialog.getLatestDialog());
        Launch.idle(100);
        dialog.showConnectDialog(host);
        assertNotSame(shown, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The next test's launch closes the shared dialog, so none is left half drawn.
        dialog.dismiss();
    }
}
