package com.welveria.android.ocean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.welveria.android.ocean.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as the launcher does, and follows the pages it opens.
 */
final class Launch {

    private Launch() {
    }

    /**
     * Launches SplashActivity and, after its 2 s, the page it opens.
     */
    static ActivityController<com.welveria.android.ocean.shell.MainActivity> app() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        return Robolectric.buildActivity(com.welveria.android.ocean.shell.MainActivity.class,
                opened(splash, com.welveria.android.ocean.shell.MainActivity.class)).setup();
    }

    /**
     * The intent of the last page that the given one opened, which must be of the given class.
     */
    static Intent opened(Activity from, Class<? extends Activity> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(page.getName())) {
            throw new AssertionError("expected " + page.getSimpleName() + " to open, got " + intent);
        }
        return intent;
    }

    /**
     * Opens the page that the given one opened last.
     */
    static <T extends Activity> T follow(Activity from, Class<T> page) {
        return Robolectric.buildActivity(page, opened(from, page)).setup().get();
    }

    /**
     * Lets the given time pass while the view is drawn once a frame, as a screen would; a scroll
     * animation moves on only when its view is drawn.
     */
    static void frames(View view, long millis) {
        View parent = (View) view.getParent();
        Canvas canvas = new Canvas(Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888));
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            idle(16);
            parent.draw(canvas);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
