/*
 * Shows a splash screen for two seconds and then replaces itself with MainActivity. On Lollipop
 * and later it draws the layout under a white status bar with dark icons.
 */
package com.welveria.android.ocean.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welveria.android.ocean.shell.MainActivity;
import com.welveria.android.ocean.R;

public class SplashActivity extends AppCompatActivity {
    private int first = 0;
    /**
     * Created with the activity on the main thread, so the delayed Runnable also runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hylft_activity_splash);
        // The light-status-bar flag only has an effect from API 23; below that, the white bar
        // keeps light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }

        // After 2000 ms the splash opens MainActivity, unless it has been closed by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goMainActivity();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, which here is
        // the single delayed Runnable.
        handler.removeCallbacksAndMessages(null);
    }

    private void goMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // finish takes the splash off the back stack, so pressing Back in MainActivity does not
        // return to it.
        finish();
    }
}
