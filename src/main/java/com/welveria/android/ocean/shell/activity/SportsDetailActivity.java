/*
 * Shows one sports or theme item passed in the "sportsData" serializable extra, with its name as
 * the title and its intro as the body. For items of one category, any bracketed suffix is cut off
 * the displayed name.
 */
package com.welveria.android.ocean.shell.activity;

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
            public void onClick(View view) {
                SportsDetailActivity.this.finish();
            }
        });

        TextView title = findViewById(R.id.app_bar_title);
        TextView detail_des = findViewById(R.id.detail_des);

       SportsListBean sportsData = (SportsListBean) getIntent().getSerializableExtra("sportsData");
       if (sportsData != null) {
           // Only this category is trimmed. For a name such as "A（B）", indexOf returns 1 and
           // substring(0, 1) gives "A". A name that starts with "（" ends up as an empty title.
           if (sportsData.getNameType().equals("海洋秘闻")){
               if (sportsData.getName().contains("（"))
               title.setText(sportsData.getName().substring(0, sportsData.getName().indexOf("（")));
               else
                   title.setText(sportsData.getName());

           }else
            title.setText(sportsData.getName());
           // The intro is set for every category, whatever the title handling above did.
           detail_des.setText(sportsData.getIntro());
       }
    }
}
