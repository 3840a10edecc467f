/*
 * Lists the sort options of one sort group, which is picked by parentPos inside a shared
 * HboEnabledProductsResponseData. Each row shows the option's display name, a high-to-low icon
 * when its value is "desc" in any letter case (otherwise low-to-high), and a tick when the option
 * is marked selected. A tap on the title passes the whole shared object and both positions to the
 * listener. This adapter never changes a selection flag or refreshes itself; it only shows the
 * flags as they are at bind time.
 */
package com.melrovex.hbo.presentation.collections.customBag.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;

public class ShortingChildAdapter extends RecyclerView.Adapter<ShortingChildAdapter.MyViewHolder> {

    private HboEnabledProductsResponseData dataSet;
    /**
     * Index of this adapter's group in the funnel option's sort list. It is fixed at construction
     * and used in every lookup below.
     */
    int parentPos;
    public interface OnItemClickListener {
        void onItemClick(HboEnabledProductsResponseData item, int parentPosition,int childPosition);
    }

    private OnItemClickListener mListener;

    public ShortingChildAdapter(HboEnabledProductsResponseData data, int parentPos, OnItemClickListener listener) {
        mListener = listener;
        this.dataSet = data;
        this.parentPos = parentPos;



    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        ImageView tick;
        ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.title);
            this.tick = itemView.findViewById(R.id.tick);
            this.icon = itemView.findViewById(R.id.icon);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_single_sorting, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView txtTitle = holder.txtTitle;
        ImageView tick = holder.tick;
        ImageView icon = holder.icon;

        // Each bind walks the full chain from the response data, so a null anywhere along it
        // throws here.
        txtTitle.setText(dataSet.getData().getFunnelOption().getSortList().get(parentPos).getSortData().get(listPosition).getDisplay_name());

        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the shared response object, not the single option, so the listener can
                // change flags across all groups.
                mListener.onItemClick(dataSet,parentPos,listPosition);

            }
        });




            // Any value other than "desc", including "asc", gets the low-to-high icon. A null
            // value throws.
            if(dataSet.getData().getFunnelOption().getSortList().get(parentPos).getSortData().get(listPosition).getValue().equalsIgnoreCase("desc")) {
                icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.high_to_low));
            }else
            icon.setImageDrawable(ContextCompat.getDrawable(icon.getContext(), R.drawable.low_to_high));

            if(dataSet.getData().getFunnelOption().getSortList().get(parentPos).getSortData().get(listPosition).getSelected()) {
                tick.setVisibility(View.VISIBLE);
            }else
            tick.setVisibility(View.GONE);



    }

    @Override
    public int getItemCount() {
        // The row count is the size of this group's option list, read fresh on each call.
        return (dataSet.getData().getFunnelOption().getSortList().get(parentPos).getSortData().size());
    }
}
