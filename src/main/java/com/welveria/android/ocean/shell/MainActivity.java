/*
 * Hosts the three main tab pages and, on the first launch, a privacy dialog shown over a
 * background layout. A RadioGroup drives the pager, and each button maps to one fragment index. A
 * stored "isFirst" counter decides whether the dialog appears. Accepting saves the counter so
 * later launches skip the dialog, while declining ends the process. At the end of onCreate the
 * sports and banner lists are parsed from asset JSON with Gson, and fragments can read them
 * through the two getters.
 */
package com.welveria.android.ocean.shell;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.shell.activity.WebViewActivity;
import com.welveria.android.ocean.shell.base.BaseFragmentPagerAdapter;
import com.welveria.android.ocean.shell.bean.BannerListBean;
import com.welveria.android.ocean.shell.bean.SportsListBean;
import com.welveria.android.ocean.shell.constant.Constant;
import com.welveria.android.ocean.shell.dialog.PrivateDialog;
import com.welveria.android.ocean.shell.fragment.HomeFragment;
import com.welveria.android.ocean.shell.fragment.MineFragment;
import com.welveria.android.ocean.shell.fragment.SportsFragment;
import com.welveria.android.ocean.shell.util.AssetsJsonFileUtils;
import com.welveria.android.ocean.shell.util.SPUtils;
import com.welveria.android.ocean.shell.view.NoScrollVP;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private NoScrollVP viewPager;
    private boolean isBannerStart = false;
    /**
     * Holds the value read from "isFirst". sureClick increments it before saving, so a first
     * launch stores 0 → 1 and every later launch reads 1 and skips the dialog.
     */
    private int first = 1;
    /**
     * Both lists stay null until initData runs at the end of onCreate, and the getters return
     * these same list objects.
     */
    private List<SportsListBean> sportsList;
    private List<BannerListBean> bannerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hylft_activity_main);
        // Runs after setContentView because showPrivateDialog looks up frame_layout, which would
        // be null before the layout is inflated.
        showPrivateDialog();

        viewPager = findViewById(R.id.view_pager);
        // A limit of 2 covers both neighbours of the middle page, so with three pages every
        // fragment stays attached and switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);

        List<Fragment> fragmentList = new ArrayList<>();// 可添加fragment的集合，会依次绑定到viewpager
        fragmentList.add(new HomeFragment());// 对应首页fragment
        fragmentList.add(new SportsFragment());
        fragmentList.add(new MineFragment());// 对应我的fragment

        // The order of fragmentList fixes the page indices 0, 1 and 2 that the radio listener
        // below relies on.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);


        RadioGroup group = findViewById(R.id.rg_tab);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Passing false jumps straight to the page with no scroll animation; any checkedId
                // other than the three tab ids leaves the page unchanged.
                if (checkedId == R.id.rb_1) {
                    viewPager.setCurrentItem(0,false);
                } else if (checkedId == R.id.rb_2) {
                    viewPager.setCurrentItem(1,false);
                } else if (checkedId == R.id.rb_3) {
                    viewPager.setCurrentItem(2,false);
                }
            }
        });

        initData();
    }


    private void initData() {

        Gson gson = new Gson();
        String json = AssetsJsonFileUtils.getJson(this, "sports.json");

        // The anonymous TypeToken subclass keeps the generic type List<SportsListBean>, which
        // erasure would otherwise lose, so Gson builds SportsListBean elements instead of generic
        // maps.
        sportsList = gson.fromJson(json, new TypeToken<List<SportsListBean>>() {
        }.getType());
        // This call dereferences the list, so sports.json must parse to a non-null list or
        // onCreate fails here.
        Log.d("sportsList  : ", sportsList.toString());

        json = AssetsJsonFileUtils.getJson(this, "banner.json");

        bannerList = gson.fromJson(json, new TypeToken<List<BannerListBean>>() {
        }.getType());
    }


    private void showPrivateDialog() {

        // The dialog is shown only when the stored value is 0, which is also the default when
        // nothing is stored, so it shows on the first launch.
        first = SPUtils.getInstance(MainActivity.this).getInt("isFirst",0); //未保存时默认值为0

        FrameLayout bgLayout = findViewById(R.id.frame_layout);

        // 0 is also the default when nothing has been saved, so a fresh install takes this branch.
        if (first == 0) {
            bgLayout.setVisibility(View.VISIBLE);
            //显示隐私弹窗
            PrivateDialog.getInstance().showConnectDialog(this);
            // The dialog comes from a shared getInstance() object, and the listener is attached to
            // that same object right after it is shown.
            PrivateDialog.getInstance().setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                @Override
                public void cancelClick() {
                    // System.exit(0) ends the process before anything is saved, so "isFirst" stays
                    // 0 and the dialog returns on the next launch.
                    PrivateDialog.getInstance().dismiss();
                    MainActivity.this.finish();
                    System.exit(0);
                }

                @Override
                public void sureClick() {
                    // Saving the incremented field instead of a literal 1 makes the stored value
                    // depend on first still being 0 here, which the enclosing if guarantees.
                    first++;
                    SPUtils.getInstance(MainActivity.this).save("isFirst", first);

                    bgLayout.setVisibility(View.GONE);

                    PrivateDialog.getInstance().dismiss();

                    // Records acceptance a second time, as a boolean preference; the isBannerStart
                    // field of this activity is not changed.
                    SPUtils.getInstance(MainActivity.this).save("isBannerStart", true);

                }

                @Override
                public void userClick() {
                    // Only sureClick and cancelClick dismiss the dialog, so it is still showing
                    // when the user returns from this page. Type 0 makes WebViewActivity show the
                    // privacy title, and type 1 below shows the terms title.
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl", Constant.privacyUrl);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }

                @Override
                public void termsClick() {
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl", Constant.serviceUrl);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        } else {
            bgLayout.setVisibility(View.GONE);
        }

    }

    public List<SportsListBean> getSportsList() {
        return sportsList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }
}
