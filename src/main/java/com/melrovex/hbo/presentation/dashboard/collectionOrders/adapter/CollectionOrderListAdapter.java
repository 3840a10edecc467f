/*
 * Lists a user's collections (bags) with name, bag ID, order date, price range, status and
 * contents, and reports taps back to the host. Binding reads one entry from dataSet by position
 * and writes it into a MyViewHolder. A tap on the row reports the entry with "all_product". The
 * return button is made visible only when return_status is 2, and a tap on it reports the entry
 * with "rtb". Because getItemViewType returns the position, RecyclerView reuses a holder only for
 * the position it was built for.
 */
package com.melrovex.hbo.presentation.dashboard.collectionOrders.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.collectionHistory.CollectionsHistoryResponseData;
import com.melrovex.hbo.util.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;

public class CollectionOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mListener;
    private ArrayList<CollectionsHistoryResponseData.collections> dataSet;
    CollectionsHistoryResponseData.collections product;

    public CollectionOrderListAdapter(ArrayList<CollectionsHistoryResponseData.collections> dataSet, OnItemClickListener mListener) {
        this.mListener = mListener;
        this.dataSet = dataSet;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This local shadows the product field, and the lambdas below capture this per-position
        // value.
        CollectionsHistoryResponseData.collections product = dataSet.get(position);
        // Any exception while filling the row is caught and printed, leaving the row with whatever
        // was set before the failure.
        try {
            ((MyViewHolder) holder).name.setText(product.getCollectionName());
            ((MyViewHolder) holder).txtEan.setText(((MyViewHolder) holder).name.getContext().getString(R.string.bag_id, product.getUserCollectionId()));
            ((MyViewHolder) holder).txtQty.setText(((MyViewHolder) holder).name.getContext().getString(R.string.bag_contains, product.getQty()));
            ((MyViewHolder) holder).txtDate.setText(((MyViewHolder) holder).name.getContext().getString(R.string.ordered_on, product.getOrderedAt()));
            ((MyViewHolder) holder).discounted_price.setText(((MyViewHolder) holder).name.getContext().getString(R.string.price_range, product.getPriceRange()));
            // The image is loaded only for a non-null, non-empty URL; otherwise the image view is
            // left untouched.
            if (product.getImageUrl() != null && product.getImageUrl().length() != 0) {
                Picasso.with(((MyViewHolder) holder).name.getContext()).load(product.getImageUrl()).into(((MyViewHolder) holder).image);
            }

            ((MyViewHolder) holder).layItem.setOnClickListener(view -> mListener.onItemClick(product, "all_product"));
            ((MyViewHolder) holder).txtIsreturned.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).txtIsreturned.setText(product.getStatus());

            // Each branch shows the status text, and only return_status 2 also makes initReturn
            // visible.
            if (product.getReturn_status() == 1) {
                ((MyViewHolder) holder).txtIsreturned.setText(product.getStatus());
            } else if (product.getReturn_status() == 2) {
                ((MyViewHolder) holder).txtIsreturned.setText(product.getStatus());
                ((MyViewHolder) holder).initReturn.setVisibility(View.VISIBLE);
            } else if (product.getReturn_status() == 3) {
                ((MyViewHolder) holder).txtIsreturned.setText(product.getStatus());
            }

            ((MyViewHolder) holder).initReturn.setOnClickListener(view -> mListener.onItemClick(product, "rtb"));

            // The contents text replaces the bag_contains text set on txtQty above. For example,
            // {Shirt=2, Cap=1} yields "Shirt : 2\nCap : 1 " in the map's own iteration order. An
            // empty map leaves txtQty empty.
            Map<String, String> contents = product.getBagContains();
            String contentLines = "";
            // c counts entries from 0, so it equals size - 1 on the last entry, which is how that
            // entry is recognised.
            int c = -1;
            // one "key : value" line per bag entry; the last entry ends with a space instead of a line break
            for (String key : contents.keySet()) {
                c++;
                // Each key and value is logged through LogUtils.logE before being appended.
                LogUtils.logE("KEY:* " + key);
                LogUtils.logE("VAL:* " + contents.get(key));
                contentLines = contentLines + key + " : " + contents.get(key) + (contents.size() - 1 == c ? " " : "\n");
            }
            ((MyViewHolder) holder).txtQty.setText(contentLines);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_collection_purchased, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One row per collection, counted from the list the caller passed in.
        return dataSet.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, discounted_price, txtQty, txtEan, txtIsreturned, txtReturn, initReturn, txtDate;
        ImageView image;
        LinearLayout layItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.layItem = itemView.findViewById(R.id.layItem);
            this.txtQty = itemView.findViewById(R.id.txtQty);
            this.discounted_price = itemView.findViewById(R.id.discounted_price);
            this.name = itemView.findViewById(R.id.name);
            this.txtDate = itemView.findViewById(R.id.txtDate);
            this.txtEan = itemView.findViewById(R.id.txtEan);
            this.txtReturn = itemView.findViewById(R.id.txtReturn);
            this.txtIsreturned = itemView.findViewById(R.id.txtIsreturned);
            this.initReturn = itemView.findViewById(R.id.initReturn);
        }
    }

    /**
     * The item ID is just the position, so it changes when items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type. onCreateViewHolder ignores
     * viewType, so every type uses the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * viewType tells the host which control was tapped: "all_product" for the row, "rtb" for the
     * return button.
     */
    public interface OnItemClickListener {
        void onItemClick(CollectionsHistoryResponseData.collections item, String viewType);

    }

}
