/*
 * Builds the home screen: a banner pager filled from the hosting MainActivity's banner list, arrow
 * buttons that step it, and four category entries that open HomeListActivity. The pager reports
 * its position through the scroll listener into curPosition, which the arrows read to move one
 * page back or forward. Tapping a banner opens BannerDetailActivity with that banner's bean. The
 * pager is started in onResume and stopped in onPause.
 */
package com.welveria.android.ocean.shell.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.shell.MainActivity;
import com.welveria.android.ocean.shell.activity.BannerDetailActivity;
import com.welveria.android.ocean.shell.activity.HomeListActivity;
import com.welveria.android.ocean.shell.bean.BannerListBean;
import com.welveria.android.ocean.shell.view.BannerViewPager;
import com.welveria.android.ocean.shell.view.OnBannerItemClickListener;
import com.welveria.android.ocean.shell.view.OnBannerScrollListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    private BannerViewPager bannerViewPager;
    /**
     * Last position reported by the pager's scroll listener; 0 until the first report.
     */
    private int curPosition = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hylft_fragment_home, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {
        // The host must be MainActivity, and its banner list must be non-null when the view is
        // created. The same list feeds the titles and the click lookup, so their order matches.
        List<BannerListBean> data = ((MainActivity) getActivity()).getBannerList();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titles.add(data.get(i).getName());
        }
        bannerViewPager = v.findViewById(R.id.banner_viewpager);
        bannerViewPager.setTitles(titles);
        // Rounds the pager's corners with a 30 px radius. An outline alone does not cut the
        // drawing, so setClipToOutline below is what clips the content.
        bannerViewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        bannerViewPager.setClipToOutline(true);
        bannerViewPager.setOnBannerItemClickListener( new OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                Bundle bundle = new Bundle();
                // Pager positions run one ahead of list indexes, so position 1 opens data.get(0).
                bundle.putSerializable("bannerData", data.get(position-1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        bannerViewPager.setOnBannerScrollListener(new OnBannerScrollListener() {
            @Override
            public void onBannerScrollListener(int position) {
                curPosition = position;
            }
        });
        v.findViewById(R.id.left_scroll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps from the last reported position rather than asking the pager. After a
                // report of 3, the left arrow goes to 2 and the right one to 4. Bounds are left to
                // BannerViewPager.
                bannerViewPager.setCurrentItem(curPosition - 1);
            }
        });
        v.findViewById(R.id.right_scroll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerViewPager.setCurrentItem(curPosition + 1);
            }
        });

        // Each category passes a fixed "type" to HomeListActivity: 0 here, then 1, 2 and 3 for the
        // next three entries.
        v.findViewById(R.id.ocean_secrets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeListActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        v.findViewById(R.id.ocean_life).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        v.findViewById(R.id.ocean_terrain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        v.findViewById(R.id.ocean_resources).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeListActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() and stop() are paired with resume and pause, so whatever the pager runs after
        // start() is halted whenever the fragment is paused.
        bannerViewPager.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerViewPager.stop();
    }
}
