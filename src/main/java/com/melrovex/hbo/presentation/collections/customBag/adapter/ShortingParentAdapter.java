/*
 * Shows one row per sort group in the response's funnel option. Each row has a "Shorting by "
 * title and a nested list of that group's options. Every bind gives the nested RecyclerView a new
 * ShortingChildAdapter for the row's group. When an option is tapped, the selected flag of every
 * option in every group is cleared and then set on the tapped one, so after a tap exactly one
 * option in the whole response is selected. The updated object then goes to this adapter's
 * listener. Neither adapter refreshes its rows after the change.
 */
package com.melrovex.hbo.presentation.collections.customBag.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;

public class ShortingParentAdapter extends RecyclerView.Adapter<ShortingParentAdapter.MyViewHolder> {

    private HboEnabledProductsResponseData dataSet;
    public interface OnItemClickListener {
        void onItemClick(HboEnabledProductsResponseData item);
    }

    private OnItemClickListener mListener;

    public ShortingParentAdapter(HboEnabledProductsResponseData data, OnItemClickListener listener) {
        mListener = listener;
        this.dataSet = data;



    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        RecyclerView recyclerview;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.title);
            this.recyclerview = itemView.findViewById(R.id.sortingList);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_parent_sorting, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView txtTitle = holder.txtTitle;
       RecyclerView recyclerview = holder.recyclerview;

       // The group's name is read by listPosition from the shared sort list.
       txtTitle.setText("Shorting by "+dataSet.getData().getFunnelOption().getSortList().get(listPosition).getName());

        // A new layout manager and child adapter are set on each bind, because a recycled holder
        // may have shown a different group.
        recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext()));

        recyclerview.setAdapter(new ShortingChildAdapter(dataSet, listPosition, new ShortingChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HboEnabledProductsResponseData item,int parentPosition,int childPosition) {

                // All groups are cleared, not just the tapped one, which makes the selection
                // single-choice across groups. Example: with groups price [asc, desc] and name
                // [asc, desc], tapping (1, 0) leaves only name/asc selected.
                for(int i=0;i<item.getData().getFunnelOption().getSortList().size();i++)
                {
                    for(int j=0;j<item.getData().getFunnelOption().getSortList().get(i).getSortData().size();j++)
                    {
                        item.getData().getFunnelOption().getSortList().get(i).getSortData().get(j).setSelected(false);
                    }
                }

                item.getData().getFunnelOption().getSortList().get(parentPosition).getSortData().get(childPosition).setSelected(true);
                // The listener gets the same object that was passed in, now carrying the new
                // flags.
                mListener.onItemClick(item);
            }
        }));


    }

    @Override
    public int getItemCount() {
        return (dataSet.getData().getFunnelOption().getSortList().size());
    }
}
