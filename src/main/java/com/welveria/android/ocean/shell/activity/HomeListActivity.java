/*
 * Lists the themed items of one category. It parses theme.json from assets and splits the items
 * into four lists by their nameType. The integer "type" extra then picks which list goes to the
 * RecyclerView adapter and which heading goes to the title bar. The adapter and the title view
 * must both exist before initData runs, because it writes to both.
 */
package com.welveria.android.ocean.shell.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.shell.adapter.HomeAdapter;
import com.welveria.android.ocean.shell.bean.SportsListBean;
import com.welveria.android.ocean.shell.util.AssetsJsonFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeListActivity extends AppCompatActivity {


   private HomeAdapter adapter;
   private TextView title;

    /**
     * Each list gets items whose nameType equals its category string exactly. Because they are
     * instance fields that initData fills once per onCreate, a recreated activity parses the file
     * again from scratch.
     */
    private List<SportsListBean> oceanSecretsList = new ArrayList<>();// 海洋秘闻
    private List<SportsListBean> oceanLifeList = new ArrayList<>();// 海洋生物
    private List<SportsListBean> oceanTerrainList = new ArrayList<>();// 海底地形
    private List<SportsListBean> oceanResourcesList = new ArrayList<>();// 海洋资源


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hylft_activity_home_list);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeListActivity.this.finish();
            }
        });

        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeAdapter();
        recycler.setAdapter(adapter);
        title = findViewById(R.id.app_bar_title);

        initData();

    }

    private void initData() {

        // If no "type" extra is passed, the default 0 selects the first category.
        int type  = getIntent().getIntExtra("type",0);

        Gson gson = new Gson();
        String json = AssetsJsonFileUtils.getJson(this, "theme.json");
        List<SportsListBean> themeList = gson.fromJson(json, new TypeToken<List<SportsListBean>>() {
        }.getType());

        // Every item needs a non-null nameType, since equals is called on it. An item whose
        // nameType matches none of the four strings goes into no list and is never shown.
        for (int i = 0; i < themeList.size(); i++) {
            if (themeList.get(i).getNameType().equals("海洋秘闻")) {
                oceanSecretsList.add(themeList.get(i));
            } else if (themeList.get(i).getNameType().equals("海洋生物")) {
                oceanLifeList.add(themeList.get(i));
            } else if (themeList.get(i).getNameType().equals("海底地形")) {
                oceanTerrainList.add(themeList.get(i));
            } else if (themeList.get(i).getNameType().equals("海洋资源")) {
                oceanResourcesList.add(themeList.get(i));
            }

        }


        // For example, type 2 shows the terrain list under its heading. Any value outside 0–3 sets
        // no data on the adapter and leaves the layout's own title text.
        switch (type){
            case 0:
                adapter.setData(oceanSecretsList);
                title.setText("海洋秘闻");
                break;
            case 1:
                adapter.setData(oceanLifeList);
                title.setText("海洋生物");
                break;
            case 2:
                adapter.setData(oceanTerrainList);
                title.setText("海底地形");
                break;
            case 3:
                adapter.setData(oceanResourcesList);
                title.setText("海洋资源");
                break;
        }


    }


}
