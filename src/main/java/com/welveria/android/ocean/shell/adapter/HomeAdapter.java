/*
 * Shows a list of SportsListBean items as RecyclerView rows, and each row opens
 * SportsDetailActivity with its bean. The list comes from setData, and getItemCount reports zero
 * until it is set. Every row uses the same item layout, with its LinearLayout block hidden and a
 * shortened title for one name type.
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

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {

    private List<SportsListBean> data;

    /**
     * Only stores the reference and sends no change notice, so it must be called before the first
     * layout or be followed by a notify call.
     */
    public void setData(List<SportsListBean> data){
        this.data= data;
    }

    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.hylft_hot_sports_item_layout, parent,false);
        return new HomeHolder(view,parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHolder holder, int position) {
        holder.bindData(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    protected static class HomeHolder extends  RecyclerView.ViewHolder{

        private final Context context;

        public HomeHolder(@NonNull View itemView,Context context) {
            super(itemView);
            this.context= context;
        }

        public void bindData(SportsListBean bean,int position){
            // The listener is replaced on every bind, so a recycled holder opens the bean it shows
            // now. The bean goes into the extras under "sportsData".
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, SportsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sportsData", bean);
                intent.putExtras(bundle);
                context.startActivity(intent);

            });
            LinearLayout layout= itemView.findViewById(R.id.layout);
            // Hidden on every bind. SportsAdapter uses the same layout and shows this block for
            // one row.
            layout.setVisibility(View.GONE);
            TextView itemName=itemView.findViewById(R.id.item_name);
            // For the "海洋秘闻" type, the title is cut before the first full-width bracket, so a name
            // "Reef（deep）" shows as "Reef". getNameType must not return null here.
            if(bean.getNameType().equals("海洋秘闻") && bean.getName().contains("（")){
                itemName.setText(bean.getName().substring(0,bean.getName().indexOf("（")));
            }else {
                itemName.setText(bean.getName());
            }
            TextView itemIntro= itemView.findViewById(R.id.item_des);
            itemIntro.setText(bean.getIntro());
        }
    }
}
