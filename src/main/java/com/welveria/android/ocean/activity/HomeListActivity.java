/*
 * Lists the entries of one of four ocean categories. onCreate attaches a HomeAdapter to a vertical
 * RecyclerView. initData then parses theme.json, sorts its entries into four lists by nameType,
 * and gives the adapter the list picked by the "type" extra, along with a matching title.
 */
package com.welveria.android.ocean.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.adapter.HomeAdapter;
import com.welveria.android.ocean.shell.bean.SportsListBean;
import com.welveria.android.ocean.shell.util.AssetsJsonFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeListActivity extends AppCompatActivity {
    private RecyclerView recycler;
    private HomeAdapter adapter;
    private TextView title;
    /**
     * The four lists are filled once per onCreate. An entry whose nameType matches none of the
     * four strings is dropped.
     */
    private List<SportsListBean> oceanSecretsList = new ArrayList<>();
    private List<SportsListBean> oceanLifeList = new ArrayList<>();
    private List<SportsListBean> oceanTerrainList = new ArrayList<>();
    private List<SportsListBean> oceanResourcesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hylft_activity_home_list);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeAdapter();
        recycler.setAdapter(adapter);
        title = findViewById(R.id.app_bar_title);
        initData();
    }

    private void initData() {
        // "type" defaults to 0, so an intent without it shows the first category.
        int gridType = getIntent().getIntExtra("type", 0);
        Gson gson = new Gson();
        String themeJson = AssetsJsonFileUtils.getJson(this, "theme.json");
        List<SportsListBean> data = gson.fromJson(themeJson, new TypeToken<List<SportsListBean>>() {
        }.getType());
        // The match is exact: for example, an entry whose nameType equals the second string goes
        // to oceanLifeList, but the same text with a trailing space lands in no list.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getNameType().equals("海洋秘闻")) {
                oceanSecretsList.add(data.get(i));
            } else if (data.get(i).getNameType().equals("海洋生物")) {
                oceanLifeList.add(data.get(i));
            } else if (data.get(i).getNameType().equals("海底地形")) {
                oceanTerrainList.add(data.get(i));
            } else if (data.get(i).getNameType().equals("海洋资源")) {
                oceanResourcesList.add(data.get(i));
            }
        }

        // A type outside 0 to 3 matches no case, so the adapter keeps null data, getItemCount
        // returns 0, and the title stays as the layout sets it.
        switch (gridType) {
            case 0:
                // setData does not notify the adapter. This works only because it runs inside
                // onCreate, before the list is first laid out.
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
