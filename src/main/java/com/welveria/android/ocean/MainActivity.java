/*
 * Runs the app's main three-tab screen and a consent prompt that appears only until the user
 * accepts it. onCreate first reads the stored "isFirst" counter to decide whether to cover the
 * screen and show PrivateDialog. It then puts HomeFragment, SportsFragment and MineFragment into a
 * non-swiping pager and switches between them from a RadioGroup. Last, it parses sports.json and
 * banner.json from assets into lists. Other code reads these lists through getSportsList and
 * getBannerList.
 */
package com.welveria.android.ocean;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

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
    /**
     * Mirrors the persisted "isFirst" value: 0 means consent has not been accepted yet, and
     * sureClick raises it to 1 before saving it.
     */
    private int first = 0;
    private List<SportsListBean> sportsList;
    private List<BannerListBean> bannerList;
    private boolean isBannerStart = false;
    private NoScrollVP viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hylft_activity_main);
        showPrivateDialog();

        viewPager = findViewById(R.id.view_pager);
        // With three pages, a limit of 2 keeps every tab alive once it is created, so switching
        // tabs does not rebuild the fragments.
        viewPager.setOffscreenPageLimit(2);

        List<Fragment> fragmentList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);
        SportsFragment sportsFragment = new SportsFragment();
        fragmentList.add(sportsFragment);
        MineFragment mineFragment = new MineFragment();
        fragmentList.add(mineFragment);
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        RadioGroup rgTab = findViewById(R.id.rg_tab);
        // Each radio id maps to a fixed pager index, and passing false makes the switch instant,
        // with no scroll animation. An id not listed here leaves the current page unchanged.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_2:
                        viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_3:
                        viewPager.setCurrentItem(2, false);
                        break;
                }
            }
        });
        // Parsing runs last, so both lists are set before onCreate returns; until then the getters
        // return null.
        initData();
    }

    /**
     * The TypeToken keeps the generic List element type at runtime, so Gson builds SportsListBean
     * and BannerListBean objects rather than plain maps.
     */
    private void initData() {
        Gson gson = new Gson();
        String sportsJson = AssetsJsonFileUtils.getJson(this, "sports.json");
        sportsList = gson.fromJson(sportsJson, new TypeToken<List<SportsListBean>>() {}.getType());
        Log.d("sportsList  : ", sportsList.toString());

        String bannerJson = AssetsJsonFileUtils.getJson(this, "banner.json");
        bannerList = gson.fromJson(bannerJson, new TypeToken<List<BannerListBean>>() {}.getType());

    }

    /**
     * Reads "isFirst" with a default of 0, so a fresh install always gets the overlay and the
     * dialog; any later value only hides the overlay.
     */
    private void showPrivateDialog() {
        first = SPUtils.getInstance(MainActivity.this).getInt("isFirst", 0);
        FrameLayout bgLayout = findViewById(R.id.frame_layout);
        if (first == 0) {
            bgLayout.setVisibility(View.VISIBLE);
            PrivateDialog.getInstance().showConnectDialog(MainActivity.this);
            PrivateDialog.getInstance().setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
                @Override
                public void cancelClick() {
                    // Declining closes the dialog, finishes the activity and ends the process with
                    // System.exit(0), so the app cannot be used without accepting.
                    PrivateDialog.getInstance().dismiss();
                    finish();
                    System.exit(0);
                }

                @Override
                public void sureClick() {
                    // Accepting moves first from 0 to 1 and persists it, so the next launch takes
                    // the else branch. It also stores "isBannerStart" as true in preferences.
                    first++;
                    SPUtils.getInstance(MainActivity.this).save("isFirst", first);
                    bgLayout.setVisibility(View.GONE);
                    PrivateDialog.getInstance().dismiss();
                    SPUtils.getInstance(MainActivity.this).save("isBannerStart", true);
                }

                @Override
                public void userClick() {
                    // The privacy link opens WebViewActivity with type 0. The dialog stays open
                    // underneath, so the user comes back to it.
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("webUrl", Constant.privacyUrl);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }

                @Override
                public void termsClick() {
                    // The terms link uses the same screen with type 1 and the service URL.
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

    /**
     * Returns the parsed list itself, not a copy, so changes made by a caller are visible to every
     * reader.
     */
    public List<SportsListBean> getSportsList() {
        return sportsList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }
}
