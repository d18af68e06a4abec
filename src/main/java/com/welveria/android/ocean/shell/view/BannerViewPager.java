package com.welveria.android.ocean.shell.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveria.android.ocean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping banner: one page per title, with a copy of the last page before the first and of the
 * first after the last, so title i sits at pager position i + 1. Settling on a copy jumps, without
 * animation, to the page it copies.
 */
public class BannerViewPager extends ViewPager {

    /**
     * Time between two pages while auto-scroll runs.
     */
    private static final long INTERVAL = 3000;

    private final List<View> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnBannerItemClickListener itemClickListener;
    private OnBannerScrollListener scrollListener;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1);
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A copy is reported once the jump to the page it copies selects that page.
                if (position == loop(position) && scrollListener != null) {
                    scrollListener.onBannerScrollListener(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int position = getCurrentItem();
                if (state == SCROLL_STATE_IDLE && position != loop(position)) {
                    setCurrentItem(loop(position), false);
                }
            }
        });
    }

    /**
     * The position of the page that the given position shows: itself, or for a copy the page it
     * copies.
     */
    private int loop(int position) {
        int count = pages.size() - 2;
        if (position == 0) {
            return count;
        } else if (position == count + 1) {
            return 1;
        }
        return position;
    }

    public void setTitles(List<String> titles) {
        pages.clear();
        int count = titles.size();
        for (int i = 0; i < count + 2; i++) {
            TextView page = new TextView(getContext());
            page.setText(titles.get((i + count - 1) % count));
            page.setGravity(Gravity.CENTER);
            page.setTextColor(Color.WHITE);
            page.setTextSize(22);
            page.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hylft_banner));
            final int position = i;
            page.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(loop(position));
                }
            });
            pages.add(page);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(1, false);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The page shown now is reported at once, so the listener always knows a position.
     */
    public void setOnBannerScrollListener(OnBannerScrollListener listener) {
        scrollListener = listener;
        listener.onBannerScrollListener(getCurrentItem());
    }

    /**
     * Moves on one page every INTERVAL until stop().
     */
    public void start() {
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, INTERVAL);
    }

    public void stop() {
        handler.removeCallbacks(autoScroll);
    }
}
