/*
 * Drives the home tab through Launch. The banner is checked for its looping page layout, its timed
 * auto-advance that halts while paused, arrow-button wrapping, and taps that open
 * BannerDetailActivity. Each category entry must open HomeListActivity with its index as type, and
 * a row opens SportsDetailActivity. Banner pages are found by their laid-out position, because
 * BannerViewPager keeps its page views private.
 */
package com.welveria.android.ocean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welveria.android.ocean.shell.MainActivity;
import com.welveria.android.ocean.shell.activity.BannerDetailActivity;
import com.welveria.android.ocean.shell.activity.HomeListActivity;
import com.welveria.android.ocean.shell.activity.SportsDetailActivity;
import com.welveria.android.ocean.shell.view.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * In pager terms, position 0 holds BANNERS[2], positions 1 to 3 hold the entries in order, and
     * position 4 holds BANNERS[0].
     */
    private static final String[] BANNERS = {"走进深蓝", "珊瑚礁的世界", "保护海洋"};

    @Test
    public void bannerLoopsAdvancesWhileResumedAndOpensTheTappedEntry() {
        ActivityController<MainActivity> app = Launch.app();
        MainActivity main = app.get();
        BannerViewPager banner = main.findViewById(R.id.banner_viewpager);
        // One page per entry, with a copy of the last before the first and of the first after it.
        assertEquals(BANNERS.length + 2, banner.getAdapter().getCount());
        // setTitles leaves the pager on position 1, the first real page.
        assertEquals(1, banner.getCurrentItem());
        assertEquals(BANNERS[2], title(banner, 0));
        assertEquals(BANNERS[0], title(banner, 1));
        assertEquals(BANNERS[1], title(banner, 2));
        // A tap on a copy opens the entry it copies.
        page(banner, 0).performClick();
        assertEquals(BANNERS[2], text(Launch.follow(main, BannerDetailActivity.class), R.id.app_bar_title));

        // Auto-scroll steps every 3000 ms, so 3.5 s of frames gives one step, from 1 to 2. Drawing
        // each frame lets the smooth scroll finish.
        Launch.frames(banner, 3500);
        assertEquals(2, banner.getCurrentItem());
        app.pause();
        // The test expects the activity to stop the banner on pause, so no step happens even over
        // 10 s.
        Launch.idle(10000);
        assertEquals(2, banner.getCurrentItem());
        app.resume();
        Launch.frames(banner, 3500);
        // Only now is position 4 within the pager's offscreen range, so its copy can be read.
        assertEquals(3, banner.getCurrentItem());
        assertEquals(BANNERS[0], title(banner, 4));

        // From the last entry, right wraps to the first, and left from there back to the last,
        // each within the 3 s before the banner moves on by itself.
        main.findViewById(R.id.right_scroll).performClick();
        Launch.frames(banner, 500);
        // Right from 3 scrolls to copy 4, and on settling the pager jumps without animation to 1.
        // Left from 1 then goes to copy 0 and jumps to 3.
        assertEquals(1, banner.getCurrentItem());
        main.findViewById(R.id.left_scroll).performClick();
        Launch.frames(banner, 500);
        assertEquals(3, banner.getCurrentItem());
        main.findViewById(R.id.left_scroll).performClick();
        Launch.frames(banner, 500);
        assertEquals(2, banner.getCurrentItem());

        page(banner, 2).performClick();
        BannerDetailActivity detail = Launch.follow(main, BannerDetailActivity.class);
        assertEquals(BANNERS[1], text(detail, R.id.app_bar_title));
        assertEquals("珊瑚礁由珊瑚虫分泌的石灰质骨骼堆积而成，为大量海洋生物提供栖息之所。", text(detail, R.id.detail_des));
    }

    @Test
    public void eachCategoryListsItsEntriesAndOpensTheirDetails() {
        MainActivity main = Launch.app().get();
        int[] entries = {R.id.ocean_secrets, R.id.ocean_life, R.id.ocean_terrain, R.id.ocean_resources};
        String[] titles = {"海洋秘闻", "海洋生物", "海底地形", "海洋资源"};
        // The entry's index is its type extra, 0 to 3 in the order of entries. opened() takes each
        // started intent off the queue, so the next click is checked on its own.
        for (int type = 0; type < entries.length; type++) {
            main.findViewById(entries[type]).performClick();
            assertEquals(type, Launch.opened(main, HomeListActivity.class).getIntExtra("type", -1));
        }

        main.findViewById(R.id.ocean_secrets).performClick();
        HomeListActivity list = Launch.follow(main, HomeListActivity.class);
        assertEquals(titles[0], text(list, R.id.app_bar_title));
        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        View first = recycler.getLayoutManager().findViewByPosition(0);
        // A 海洋秘闻 name is cut before its first "（".
        assertEquals("百慕大三角", ((TextView) first.findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.layout).getVisibility());
        assertEquals("海底古城", ((TextView) recycler.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.item_name)).getText().toString());

        first.performClick();
        SportsDetailActivity detail = Launch.follow(list, SportsDetailActivity.class);
        assertEquals("百慕大三角", text(detail, R.id.app_bar_title));
        assertEquals("位于北大西洋的一片海域，流传着许多船只和飞机失踪的传说。", text(detail, R.id.detail_des));
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());

        main.findViewById(R.id.ocean_life).performClick();
        list = Launch.follow(main, HomeListActivity.class);
        assertEquals(titles[1], text(list, R.id.app_bar_title));
        recycler = list.findViewById(R.id.recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("蓝鲸", ((TextView) recycler.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.item_name)).getText().toString());
    }

    /**
     * The laid-out page at the given pager position; the current page is the one scrolled to.
     */
    private static View page(BannerViewPager banner, int position) {
        // Pages lie one pager width apart, and the current page's left edge equals scrollX. For
        // example, with current 2, width 100 and scrollX 200, page 0 sits at 200 + (0 - 2) * 100 =
        // 0.
        int left = banner.getScrollX() + (position - banner.getCurrentItem()) * banner.getWidth();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == left) {
                return banner.getChildAt(i);
            }
        }
        // Only pages within the pager's offscreen limit of the current one are children, so
        // farther positions fail here.
        throw new AssertionError("page " + position + " is not laid out");
    }

    private static String title(BannerViewPager banner, int position) {
        return ((TextView) page(banner, position)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
