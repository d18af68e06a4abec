/*
 * RecyclerView adapter that shows SportsListBean rows as a name and an intro. It uses the
 * hot-sports item layout with its extra section hidden. The caller supplies the list through
 * setData, and tapping a row opens SportsDetailActivity with that row's bean as the "sportsData"
 * extra.
 */
package com.welveria.android.ocean.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.activity.SportsDetailActivity;
import com.welveria.android.ocean.shell.bean.SportsListBean;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {

    /**
     * Stays null until setData is called; getItemCount returns 0 in that state, so
     * onBindViewHolder never reads it.
     */
    private List<SportsListBean> data;

    public HomeAdapter() {
    }

    /**
     * Keeps the caller's list by reference and does not notify. Calling it after rows are already
     * shown needs a separate notifyDataSetChanged to refresh them.
     */
    public void setData(List<SportsListBean> data) {
        this.data = data;
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hylft_hot_sports_item_layout, parent, false);
        // The holder keeps the parent's context so it can start the detail activity from a click.
        return new HomeHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, int position) {
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected static class HomeHolder extends RecyclerView.ViewHolder {
        private final Context context;

        public HomeHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        public void bindData(SportsListBean sportsListBean, int position) {
            // The listener is set again on every bind, so a recycled holder opens the bean of its
            // current row, not the one it first showed.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, SportsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sportsData", sportsListBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });

            LinearLayout layout = itemView.findViewById(R.id.layout);
            // This adapter always hides that section, including on holders reused from earlier
            // binds.
            layout.setVisibility(View.GONE);

            TextView name = itemView.findViewById(R.id.item_name);
            if (sportsListBean.getNameType().equals("海洋秘闻") && sportsListBean.getName().contains("（")) {
                name.setText(sportsListBean.getName().substring(0, sportsListBean.getName().indexOf("（")));
            } else {
                name.setText(sportsListBean.getName());
            }
            TextView des = itemView.findViewById(R.id.item_des);
            des.setText(sportsListBean.getIntro());
        }
    }
}
