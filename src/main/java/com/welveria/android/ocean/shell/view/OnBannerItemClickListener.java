package com.welveria.android.ocean.shell.view;

/**
 * Told the pager position of a tapped banner page.
 */
public interface OnBannerItemClickListener {
    void onItemClick(int position);
}
