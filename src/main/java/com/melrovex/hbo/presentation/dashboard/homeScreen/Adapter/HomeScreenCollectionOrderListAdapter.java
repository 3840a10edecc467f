/*
 * Shows collection bags in a RecyclerView, one card per entry of the list passed in, and reports
 * taps on a card to the supplied listener. onCreateViewHolder inflates the card layout, and
 * MyViewHolder looks up the card's child views once. onBindViewHolder then fills those views from
 * the entry at the bound position and starts a left-to-right slide on the card each time it binds.
 * The adapter keeps the caller's list object itself, so getItemCount and each bind read whatever
 * that list holds at that moment.
 */
package com.melrovex.hbo.presentation.dashboard.homeScreen.Adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.homepage.HomepageResponseData;
import com.melrovex.hbo.util.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class HomeScreenCollectionOrderListAdapter extends RecyclerView.Adapter<HomeScreenCollectionOrderListAdapter.MyViewHolder> {

    /**
     * Entries shown, indexed by adapter position; this is the same list object the constructor
     * received.
     */
    private ArrayList<HomepageResponseData.collections> dataSet;
    /**
     * Reloaded on every bind, so this holds only the most recently started animation.
     */
    private Animation animLeftToRight;
    private OnItemClickListener mListener;

    /**
     * Holds the card's child views so a bind can reach them without searching the view tree again
     * for each row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtEan, txtQty, name, discounted_price, txtDate,
                txtReturn, txtIsreturned, txtPriceRange;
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

        }
    }

    /**
     * Neither argument is checked: a null list fails at the first getItemCount, and a null
     * listener fails only when a card is tapped.
     */
    public HomeScreenCollectionOrderListAdapter(ArrayList<HomepageResponseData.collections> data, OnItemClickListener listener) {
        mListener = listener;
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_layout_collection_home, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        // A fresh animation is loaded and started on every bind, so a card slides in again each
        // time it scrolls back into view.
        animLeftToRight = AnimationUtils.loadAnimation(holder.layItem.getContext(), R.anim.left_to_right);
        holder.layItem.startAnimation(animLeftToRight);

        final HomepageResponseData.collections product = dataSet.get(listPosition);
        // Any exception while binding is printed and swallowed. The fields after the failing line
        // then keep whatever the recycled holder last showed.
        try {
            holder.name.setText(product.getCollectionName());
            // bag_id, bag_contains and ordered_on are format strings, filled with the collection
            // id, quantity and order date.
            holder.txtEan.setText(holder.name.getContext().
                    getString(R.string.bag_id, product.getCollectionId()));
            holder.txtQty.setText(holder.name.getContext().
                    getString(R.string.bag_contains, product.getQty()));
            holder.txtDate.setText(holder.name.getContext().getString(R.string.ordered_on, product.getOrderedAt()));

            // Concatenating with an empty string turns the earning value into text, whatever its
            // type.
            holder.discounted_price.setText("" + product.getEarningPotential());
            // The click reports the entry and the position captured when this holder was bound.
            holder.layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(product, listPosition);
                }
            });
            // The status text is set, but the view stays hidden.
            holder.txtIsreturned.setVisibility(View.GONE);
            holder.txtIsreturned.setText(product.getStatus());

            // A bag with no contents map lists nothing, as an empty map does.
            Map<String, String> contents = product.getBagContains() != null ? product.getBagContains() : Collections.<String, String>emptyMap();
            // index counts entries seen so far; starting at -1 makes the first entry 0 and the
            // last equal size - 1, which picks the trailing space.
            int index = -1;
            String contentLines = "";
            // One "key : value" line per entry in the map's iteration order; the last ends with a
            // space. For example, {A=2, B=3} gives "A : 2\nB : 3 ".
            for (String key : contents.keySet()) {
                index = index + 1;
                LogUtils.logE("KEY:* " + key);
                LogUtils.logE("VAL:* " + contents.get(key));
                contentLines = contentLines + key + " : " + contents.get(key) +
                        ((contents.size() - 1 == index) ? " " : "\n");
            }

            // This replaces the bag_contains quantity text set above, so the card shows the
            // content lines instead; an empty map leaves the field blank.
            holder.txtQty.setText(contentLines);

            // A null or empty URL shows the placeholder.
            if (!TextUtils.isEmpty(product.getThumbUrl()))
                Picasso.with(holder.name.getContext()).load(product.getThumbUrl()).
                        into(holder.image);
            else
                holder.image.setImageDrawable(ContextCompat.getDrawable(holder.image.getContext(), R.drawable.ic_placeholder));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Receives the tapped entry together with its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(HomepageResponseData.collections item, int position);

    }
}
