/*
 * Checks the launch path and the tab pager. SplashActivity sets a white status bar and opens
 * MainActivity only once 2 s have passed. In MainActivity the three radio buttons select pager
 * pages 0 to 2, while a swipe leaves the NoScrollVP where it is.
 */
package com.welveria.android.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioButton;

import com.welveria.android.ocean.activity.SplashActivity;
import com.welveria.android.ocean.shell.MainActivity;
import com.welveria.android.ocean.shell.fragment.HomeFragment;
import com.welveria.android.ocean.shell.fragment.MineFragment;
import com.welveria.android.ocean.shell.fragment.SportsFragment;
import com.welveria.android.ocean.shell.view.NoScrollVP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashShowsWhiteStatusBarThenOpensMainAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Color.WHITE, splash.getWindow().getStatusBarColor());

        // At 1900 ms nothing has started yet. The further 100 ms reaches the 2 s mark, when
        // MainActivity must open and the splash be finishing.
        Launch.idle(1900);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        Launch.idle(100);
        Launch.opened(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsSwitchPagesAndSwipesDoNotTurnThePager() {
        MainActivity main = Launch.app().get();
        NoScrollVP pager = main.findViewById(R.id.view_pager);
        // instantiateItem on a FragmentPagerAdapter returns the fragment at that position, which
        // checks the fragment order behind the three tabs.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof HomeFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof SportsFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof MineFragment);
        assertEquals(0, pager.getCurrentItem());

        ((RadioButton) main.findViewById(R.id.rb_2)).setChecked(true);
        assertEquals(1, pager.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.rb_3)).setChecked(true);
        assertEquals(2, pager.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.rb_1)).setChecked(true);
        assertEquals(0, pager.getCurrentItem());

        swipeLeft(pager);
        Launch.idle(1000);
        // NoScrollVP turns down every touch event, so a second after the swipe the pager is still
        // on page 0.
        assertEquals(0, pager.getCurrentItem());
    }

    private static void swipeLeft(NoScrollVP pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() - 10;
        // dispatchTouchEvent returns false only when neither the pager nor a child takes the down
        // event.
        assertFalse(pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)));
        for (int i = 1; i <= 5; i++) {
            // Five moves step from 10 px inside the right edge toward x = 0 in equal fifths, 10 ms
            // apart, a drag that a plain ViewPager would turn into a page change.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * x / 5, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 0, y, 0));
    }
}
