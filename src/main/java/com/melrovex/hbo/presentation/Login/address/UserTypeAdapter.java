/*
 * Shows a list of user types as coloured cards, and a click makes the tapped entry the only
 * selected one. Binding styles each row by its position: a selected row gets a solid colour, white
 * text and a visible tick, and an unselected row gets a light background drawable, grey text and a
 * hidden tick. A click writes the selected flags into the caller's list, redraws every row and
 * hands the list and the chosen user type to the listener. The list passed to the constructor is
 * kept and changed in place, so the caller sees each flag change.
 */
package com.melrovex.hbo.presentation.Login.address;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.config.ConfigData;

import java.util.ArrayList;

public class UserTypeAdapter extends RecyclerView.Adapter<UserTypeAdapter.MyViewHolder> {
    /**
     * The caller's list itself, and the selected flags of its elements are rewritten on every
     * click.
     */
    private ArrayList<ConfigData.Data.UserTypes> dataSet;
    int parentPos;
    /**
     * Holds the user type of the last selected row bound or clicked, and stays empty until one is.
     */
    String userType = "";
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(ArrayList<ConfigData.Data.UserTypes> userTypesArrayList, String typseString);
    }


    /**
     * Finds the four child views once per inflated row, so binding does not search the layout
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, desc;
        ImageView tick;
        RelativeLayout back;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtTitle = (TextView) itemView.findViewById(R.id.title);
            this.desc = (TextView) itemView.findViewById(R.id.desc);
            this.tick = (ImageView) itemView.findViewById(R.id.tick);
            this.back = (RelativeLayout) itemView.findViewById(R.id.back);
        }
    }

    public UserTypeAdapter(ArrayList<ConfigData.Data.UserTypes> data, OnItemClickListener listener) {
        this.mListener = listener;
        this.dataSet = data;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.use_type_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView txtTitle = holder.txtTitle;
        TextView desc = holder.desc;
        RelativeLayout back = holder.back;
        ImageView tick = holder.tick;
        if (dataSet.get(listPosition).getSelected()) {
            userType = dataSet.get(listPosition).getUserType();
            tick.setVisibility(View.VISIBLE);
            // Colours are chosen by position only for rows 0 to 4; a row at position 5 or above
            // keeps the background and text colours its recycled view had from an earlier binding,
            // for example the light green of an unselected row 0.
            if (listPosition == 0) {
                back.setBackgroundColor(ContextCompat.getColor(back.getContext(), R.color.green_400));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
            } else if (listPosition == 1) {
                back.setBackgroundColor(ContextCompat.getColor(back.getContext(), R.color.primary_87));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
            } else if (listPosition == 2) {
                back.setBackgroundColor(ContextCompat.getColor(back.getContext(), R.color.color_cb224a));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
            } else if (listPosition == 3) {
                back.setBackgroundColor(ContextCompat.getColor(back.getContext(), R.color.calendar_strip));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
            } else if (listPosition == 4) {
                back.setBackgroundColor(ContextCompat.getColor(back.getContext(), R.color.peach));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.white));
            }
        } else {
            // Unselected rows use background drawables rather than plain colours, so each position
            // gets its own light background.
            tick.setVisibility(View.GONE);
            if (listPosition == 0) {
                back.setBackground(ContextCompat.getDrawable(back.getContext(), R.drawable.light_green_background));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
            } else if (listPosition == 1) {
                back.setBackground(ContextCompat.getDrawable(back.getContext(), R.drawable.light_blue_background));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
            } else if (listPosition == 2) {
                back.setBackground(ContextCompat.getDrawable(back.getContext(), R.drawable.light_red_background));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
            } else if (listPosition == 3) {
                back.setBackground(ContextCompat.getDrawable(back.getContext(), R.drawable.yellow_light_background));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
            } else if (listPosition == 4) {
                back.setBackground(ContextCompat.getDrawable(back.getContext(), R.drawable.orange_light_background));
                txtTitle.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
                desc.setTextColor(ContextCompat.getColor(back.getContext(), R.color.grey_40));
            }
        }

        // Text is set on every bind, so recycled views never show another entry's title or
        // description.
        txtTitle.setText(dataSet.get(listPosition).getTitel());
        desc.setText(dataSet.get(listPosition).getDescription());

        // Each bind attaches a new listener that captures the position at bind time, and this
        // stays correct because notifyDataSetChanged rebinds every row after each click.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one allows at most one selected
                // entry after any click.
                for (int i = 0; i < dataSet.size(); i++) {
                    dataSet.get(i).setSelected(false);
                }
                dataSet.get(listPosition).setSelected(true);
                // Rebinding all rows lets the previously selected card return to its light style
                // and hide its tick.
                notifyDataSetChanged();
                userType = dataSet.get(listPosition).getUserType();
                // The listener gets the whole updated list along with the chosen type, not just
                // the position.
                mListener.onItemClick(dataSet, userType);

            }

        });

    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

}
