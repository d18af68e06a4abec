/*
 * RecyclerView adapter that shows sports rows in two looks. Entries whose nameType is the
 * recommend string use the recommend layout; all others use the hot-sports layout. getItemViewType
 * chooses the type for each bean, onCreateViewHolder inflates the matching layout, and bindData
 * fills in the name and intro and makes a tap open SportsDetailActivity. The list arrives by
 * reference through setData.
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

public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.SportsHolder> {
    private List<SportsListBean> data;
    /**
     * These constants are shared by getItemViewType, onCreateViewHolder and bindData; the holder
     * compares its own getItemViewType against TYPE_HOT.
     */
    private static final int TYPE_RECOMMEND = 1;
    private static final int TYPE_HOT = 2;

    public SportsAdapter() {
    }

    /**
     * Stores the reference without notifying. A later call needs notifyDataSetChanged to update
     * rows already shown.
     */
    public void setData(List<SportsListBean> data) {
        this.data = data;
    }

    @Override
    public SportsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which only ever returns TYPE_RECOMMEND or TYPE_HOT.
        switch (viewType) {
            case TYPE_RECOMMEND:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.hylft_sports_recommend_item_layout, parent, false);
                return new SportsHolder(view1, parent.getContext());
            case TYPE_HOT:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.hylft_hot_sports_item_layout, parent, false);
                return new SportsHolder(view2, parent.getContext());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(SportsHolder holder, int position) {
        // Runs only for positions below getItemCount, which is 0 while data is null.
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact: a bean whose nameType is "今日推荐" gets TYPE_RECOMMEND (1), and
        // any other value gets TYPE_HOT (2).
        if (data.get(position).getNameType().equals("今日推荐")) {
            return TYPE_RECOMMEND;
        } else {
            return TYPE_HOT;
        }
    }

    protected static class SportsHolder extends RecyclerView.ViewHolder {
        private final Context context;

        public SportsHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;

        }

        public void bindData(SportsListBean sportsListBean, int position) {
            // The click target is rebound on every bind, so a reused holder always opens the bean
            // it currently shows.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, SportsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sportsData", sportsListBean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });

            // Only TYPE_HOT rows touch R.id.layout. It is shown at adapter position 1 and
            // explicitly hidden elsewhere, because recycled holders keep their previous visibility.
            if (getItemViewType() == TYPE_HOT) {
                LinearLayout layout = itemView.findViewById(R.id.layout);
                // position is the adapter index from onBindViewHolder. If the row at index 1 is a
                // recommend row, the check is skipped for it, and no row shows the section.
                if (position == 1) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
            }
            // Both layouts must contain item_name and item_des, because these lookups run for
            // either view type.
            TextView name = itemView.findViewById(R.id.item_name);
            name.setText(sportsListBean.getName());
            TextView des = itemView.findViewById(R.id.item_des);
            des.setText(sportsListBean.getIntro());
        }
    }
}
