/*
 * Shows the hosting MainActivity's sports list in a vertical RecyclerView through SportsAdapter,
 * reading the list once when the view is created.
 */
package com.welveria.android.ocean.shell.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welveria.android.ocean.R;
import com.welveria.android.ocean.shell.MainActivity;
import com.welveria.android.ocean.shell.adapter.SportsAdapter;
import com.welveria.android.ocean.shell.bean.SportsListBean;

import java.util.List;

public class SportsFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.hylft_fragment_sports, container, false);
        initView(view);
        return view;
    }

    private void getData(){

    }


    private void initView(View view){
        // The host must be MainActivity. The list reference goes to the adapter as is, so later
        // changes to it need a notify on the adapter.
        List<SportsListBean> data = ((MainActivity)getActivity()).getSportsList();
        RecyclerView sportRecycler= view.findViewById(R.id.recycler);
        sportRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        SportsAdapter adapter= new SportsAdapter();
        sportRecycler.setAdapter(adapter);
        // setData sends no change notice. That works here because the data is in place before the
        // RecyclerView's first layout pass.
        adapter.setData(data);
    }
}
