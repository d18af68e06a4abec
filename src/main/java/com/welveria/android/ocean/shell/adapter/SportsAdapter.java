/*
 * Lists SportsListBean items with two row layouts, picked by name type, and opens
 * SportsDetailActivity with the tapped bean. getItemViewType decides the type for each position,
 * onCreateViewHolder inflates the matching layout, and bindData uses the holder's type to decide
 * whether to toggle an extra block. The list is set by setData and read on each call, so its size
 * must not change without a notify.
 */
package com.welveria.android.ocean.shell.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.shell.activity.SportsDetailActivity;
import com.welveria.android.ocean.shell.bean.SportsListBean;

import java.util.List;

public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.SportsHolder> {

    private List<SportsListBean> data;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and bindData.
     */
    private static final int TYPE_RECOMMEND = 1;
    private static final int TYPE_HOT = 2;
    /**
     * Stores the reference only, with no notify call. SportsFragment calls it right after
     * setAdapter and before the first layout.
     */
    public void setData(List<SportsListBean> data){
        this.data= data;
    }

    @NonNull
    @Override
    public SportsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        SportsHolder sportsHolder = null;
        // getItemViewType only returns TYPE_RECOMMEND or TYPE_HOT, so a holder is always created
        // here.
        switch (viewType) {
            case TYPE_RECOMMEND:
                view=LayoutInflater.from(parent.getContext()).inflate(R.layout.hylft_sports_recommend_item_layout, parent,false);
                sportsHolder = new SportsHolder(view,parent.getContext());
                break;
            case TYPE_HOT:
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.hylft_hot_sports_item_layout, parent,false);
                sportsHolder = new SportsHolder(view,parent.getContext());
                break;
        }
        return sportsHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SportsHolder holder, int position) {
        holder.bindData(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    /**
     * Only a name type exactly equal to "今日推荐" gets the recommend layout, and every other value
     * gets the hot layout. This is not reached when data is null, since the item count is then
     * zero.
     */
    @Override
    public int getItemViewType(int position) {
        if(data.get(position).getNameType().equals("今日推荐")){
            return TYPE_RECOMMEND;
        }else{
            return TYPE_HOT;
        }
    }

    protected static class SportsHolder extends RecyclerView.ViewHolder{

        private final Context context;

        public SportsHolder(@NonNull View itemView,Context context) {
            super(itemView);
            this.context= context;
        }

        public void bindData(SportsListBean bean,int position){
            // Set anew on each bind, so a recycled holder opens the bean it shows now.
            itemView.setOnClickListener(v->{
                Intent intent= new Intent(context, SportsDetailActivity.class);
                Bundle bundle= new Bundle();
                bundle.putSerializable("sportsData", bean);
               intent.putExtras(bundle);
               context.startActivity(intent);
           });
            // getItemViewType() here is the holder's own type, fixed when onCreateViewHolder made
            // it. Recommend rows skip this block entirely.
            if(getItemViewType() ==TYPE_HOT){
                LinearLayout layout= itemView.findViewById(R.id.layout);
                // Only the hot row at adapter position 1 shows the block, e.g. the first hot row
                // when position 0 is the recommend row. The else branch matters because holders
                // are reused: one that showed the block at position 1 would keep showing it
                // elsewhere.
                if(position==1){
                    layout.setVisibility(View.VISIBLE);
                }else{
                    layout.setVisibility(View.GONE);
                }
            }
            TextView itemName=itemView.findViewById(R.id.item_name);
            itemName.setText(bean.getName());
            TextView itemIntro= itemView.findViewById(R.id.item_des);
            itemIntro.setText(bean.getIntro());
        }
    }
}
