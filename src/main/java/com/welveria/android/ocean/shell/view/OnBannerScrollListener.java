package com.welveria.android.ocean.shell.view;

/**
 * Told each pager position that the banner settles on.
 */
public interface OnBannerScrollListener {
    void onBannerScrollListener(int position);
}
