/*
 * Lists the options of one filter group, the group at parent_pos in the shared response, and lets
 * the user toggle each option. Selection is stored on the option objects in that response, and the
 * listener receives the whole response after each toggle. The adapter keeps no copy: row count and
 * texts are read from the response on every call, so parent_pos must index an existing group.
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

public class FilterChildAdapter extends RecyclerView.Adapter<FilterChildAdapter.MyViewHolder> {

    private HboEnabledProductsResponseData dataSet;
    /**
     * Index of the filter group in getFilterList(). It is set once in the constructor.
     */
    int parent_pos;
    private OnItemClickListener mListener;
    public FilterChildAdapter(HboEnabledProductsResponseData data, int pos, OnItemClickListener listener) {


        mListener = listener;
        this.parent_pos = pos;
        this.dataSet = data;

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
                .inflate(R.layout.list_item_single_filter_child_gary, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        TextView txtTitle = holder.txtTitle;
        ImageView tick = holder.tick;

        txtTitle.setText(dataSet.getData().getFunnelOption().getFilterList().get(parent_pos).getFilters_data().get(listPosition).getText());

        // Tick visibility is set both ways because holders are reused and may still show the
        // previous row's state.
        if(dataSet.getData().getFunnelOption().getFilterList().get(parent_pos).getFilters_data().get(listPosition).is_selected()){

            tick.setVisibility(View.VISIBLE);
        }
        else
            tick.setVisibility(View.GONE);

        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle reads the tick rather than the model. The two agree because binding
                // sets the tick from is_selected just above.
                if(tick.getVisibility() == View.GONE){

                    dataSet.getData().getFunnelOption().getFilterList().get(parent_pos).getFilters_data().get(listPosition).setSelected(true);
                    tick.setVisibility(View.VISIBLE);
                    // The listener is called after the model and tick change, so it sees the new
                    // selection. notifyDataSetChanged then rebinds every row from the model.
                    mListener.onItemClick(dataSet);
                    FilterChildAdapter.this.notifyDataSetChanged();

                } else {

                    dataSet.getData().getFunnelOption().getFilterList().get(parent_pos).getFilters_data().get(listPosition).setSelected(false);
                    tick.setVisibility(View.GONE);
                    mListener.onItemClick(dataSet);
                    FilterChildAdapter.this.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: if group parent_pos has five filters_data entries, five rows are shown.
        return dataSet.getData().getFunnelOption().getFilterList().get(parent_pos).getFilters_data().size();
    }

    public interface OnItemClickListener {
        void onItemClick(HboEnabledProductsResponseData dataSet);
    }
}
