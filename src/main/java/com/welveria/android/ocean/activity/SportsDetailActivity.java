/*
 * Shows one SportsListBean, passed as the Serializable extra "sportsData": its name as the title
 * and its intro as the body. The back view finishes the activity.
 */
package com.welveria.android.ocean.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.shell.bean.SportsListBean;

public class SportsDetailActivity extends AppCompatActivity {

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
        SportsListBean sportsData = (SportsListBean) getIntent().getSerializableExtra("sportsData");
        if (sportsData != null) {
            // Only for the first category, a name containing a full-width opening parenthesis is
            // cut just before it: "X（Y）" becomes "X". HomeAdapter rows trim names the same way.
            if (sportsData.getNameType().equals("海洋秘闻") && sportsData.getName().contains("（")) {
                title.setText(sportsData.getName().substring(0, sportsData.getName().indexOf("（")));
            } else {
                title.setText(sportsData.getName());
            }
            des.setText(sportsData.getIntro());
        }
    }
}
