/*
 * Shows a list of collections, one row per entry, with name, price range, bag id, earning figure,
 * item quantities and an image, and passes a tapped row's item to a caller-supplied listener. The
 * constructor keeps the list it is given by reference and reads it on every bind and count.
 * Changes to that list therefore show only after the caller notifies the adapter. Each holder
 * finds its child views once, and each bind refills them.
 */
package com.melrovex.hbo.presentation.collections.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.util.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;

/**
 * Recycler view adapter for {@link RecyclerView} to display a list of collections
 */

public class CollectionsListAdapter extends RecyclerView.Adapter<CollectionsListAdapter.MyViewHolder> {
    private ArrayList<CollectionsResponseData.collections> dataSet;

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(CollectionsResponseData.collections item);
    }

    /**
     * Caches the child view lookups, so binding a recycled row does not search the view tree
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textName;
        TextView discounted_price,txtEan,txtPriceRange,txtQty;
        ImageView imgCollection;
        LinearLayout layItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imgCollection = itemView.findViewById(R.id.imgCollection);
            this.textName = itemView.findViewById(R.id.textName);
            this.layItem = itemView.findViewById(R.id.layItem);
            this.txtQty = itemView.findViewById(R.id.txtQty);
            this.discounted_price = itemView.findViewById(R.id.discounted_price);
            this.txtEan = itemView.findViewById(R.id.txtEan);
            this.txtPriceRange = itemView.findViewById(R.id.txtPriceRange);
        }
    }

    public CollectionsListAdapter(ArrayList<CollectionsResponseData.collections> data,OnItemClickListener listener) {
        this.mListener=listener;
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_participent, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        TextView textViewName = holder.textName;
        ImageView imageViewIcon = holder.imgCollection;
        // String concatenation turns a null value into the text "null" instead of throwing; the
        // same holds for the other text set this way below.
        textViewName.setText(""+dataSet.get(listPosition).getCollectionName());
        holder.txtPriceRange.setText(""+dataSet.get(listPosition).getPriceRange());
        holder.txtEan.setText("Bag id "+dataSet.get(listPosition).getCollectionId());
        // Any exception in this block is printed and swallowed. The steps after the failing one
        // are skipped, and that row keeps whatever its recycled views last showed for them.
        try{
            holder.layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(dataSet.get(listPosition));
                }
            });
            holder.discounted_price.setText(""+dataSet.get(listPosition).getEarningPotential());

            Map<String,String> map =  dataSet.get(listPosition).getBagContains();
            // count starts at -1, so the first pass makes it 0. With entries Shirt→2 then Cap→1,
            // the first pass appends "Shirt : 2\n". On the second pass count equals size-1, so it
            // appends "Cap : 1 ".
            int count = -1;
            String qty = "";
            for(String key : map.keySet()) {
                count = count + 1;
                LogUtils.logE("KEY:* " + key);
                LogUtils.logE("VAL:* " + map.get(key));

                // One key : value line per entry in the map's iteration order; the last ends with a space.
                qty = qty+key+" : "+map.get(key)+((map.size() - 1 == count) ? " " : "\n");
            }

            holder.txtQty.setText(qty);

            // Picasso loads the image into the row's image view using the row's context, and the
            // load is not awaited before the bind returns.
            Picasso.with(textViewName.getContext()).load(dataSet.get(listPosition).getImageUrl()).into(imageViewIcon);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The row count is read from the caller's list each time, so it follows that list's
        // current size.
        return dataSet.size();
    }
}
