/*
 * Shows one banner item's name as the title and its intro as the body, taking the item from the
 * "bannerData" serializable extra and reusing the sports detail layout.
 */
package com.welveria.android.ocean.shell.activity;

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
            public void onClick(View view) {
                BannerDetailActivity.this.finish();
            }
        });

        TextView title = findViewById(R.id.app_bar_title);
        TextView detail_des = findViewById(R.id.detail_des);

        // If the extra is missing the cast gives null, and both TextViews keep whatever text the
        // layout defines.
        BannerListBean bannerData = (BannerListBean) getIntent().getSerializableExtra("bannerData");
        if (bannerData != null) {
            title.setText(bannerData.getName());
            detail_des.setText(bannerData.getIntro());
        }
    }
}
