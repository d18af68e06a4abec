/*
 * Shows one banner entry's name and intro on a detail screen, reusing the sports detail layout.
 * The entry arrives as the Serializable extra "bannerData", and the back view finishes the
 * activity.
 */
package com.welveria.android.ocean.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.shell.bean.BannerListBean;

public class BannerDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hylft_activity_sports_detail);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.app_bar_title);
        TextView des = findViewById(R.id.detail_des);
        BannerListBean bannerData = (BannerListBean) getIntent().getSerializableExtra("bannerData");
        // Without the extra, both TextViews keep whatever text the layout defines.
        if (bannerData != null) {
            title.setText(bannerData.getName());
            des.setText(bannerData.getIntro());
        }
    }
}
