/*
 * Lists the filter groups of a response by name and marks the selected group with a tick. A tap
 * clears the selected flag on every group, sets it on the tapped group, reports the response and
 * position to the listener, and then redraws all rows. Groups are read from the shared response
 * each time, so flags changed elsewhere appear after a redraw.
 */
package com.melrovex.hbo.presentation.collections.customBag.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;

public class FilterParentAdapter extends RecyclerView.Adapter<FilterParentAdapter.MyViewHolder> {

    private HboEnabledProductsResponseData dataSet;
    private OnItemClickListener mListener;

    public FilterParentAdapter(HboEnabledProductsResponseData data, OnItemClickListener listener) {

        dataSet = data;
        mListener = listener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        ImageView tick;
        public MyViewHolder(View itemView) {

            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.title);
            this.tick = itemView.findViewById(R.id.tick);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_single_filter_parent_white, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        TextView txtTitle = holder.txtTitle;
        ImageView tick = holder.tick;

        txtTitle.setText(dataSet.getData().getFunnelOption().getFilterList().get(listPosition).getName());

        // Both branches are needed because reused holders keep the tick state of the row they last
        // showed.
        if(dataSet.getData().getFunnelOption().getFilterList().get(listPosition).getSelected()){
            tick.setVisibility(View.VISIBLE);
        }
        else if(!dataSet.getData().getFunnelOption().getFilterList().get(listPosition).getSelected()){
            tick.setVisibility(View.GONE);
        }



        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Clearing all groups first makes the choice single-select. For example, tapping
                // group 2 after group 0 leaves only group 2 set.
                for(int i = 0; i<dataSet.getData().getFunnelOption().getFilterList().size(); i++){
                    dataSet.getData().getFunnelOption().getFilterList().get(i).setSelected(false);
                }
                dataSet.getData().getFunnelOption().getFilterList().get(listPosition).setSelected(true);
                // The position is an index into getFilterList(), the same list that
                // FilterChildAdapter indexes with parent_pos.
                mListener.onItemClick(dataSet, listPosition);
                FilterParentAdapter.this.notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return dataSet.getData().getFunnelOption().getFilterList().size();
    }

    public interface OnItemClickListener {
        void onItemClick(HboEnabledProductsResponseData dataSet, int pos);
    }
}
