/*
 * Fills each row of a tutorial video list with a title, a description and a YouTube thumbnail, in
 * the language picked by the mode string. A tap on a card goes to the caller's listener and marks
 * that row as the one showing the play overlay. onBindViewHolder reads the row's TutorialsVideos
 * item and picks the English or Hindi getters by mode. Every tap also triggers a full rebind so
 * that only one row shows the overlay at a time.
 */
package com.melrovex.hbo.presentation.Help.Tutorial.Adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.Tutorial.TutorialsVideos;
import com.melrovex.hbo.util.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TutorialVideoListAdapter extends RecyclerView.Adapter<TutorialVideoListAdapter.MyViewHolder> {
    /**
     * Compared case-insensitively against "eng" and "hin" while binding; any other value sets no
     * text or image for the row.
     */
    String mode;
    private ArrayList<TutorialsVideos> dataSet;
    private OnItemClickListener mListener;
    /**
     * Index of the row whose play overlay is visible; -1 matches no row, since positions start at
     * 0, so no overlay shows until a tap or a caller-supplied index.
     */
    private int lastClickedPosition = -1;

    public TutorialVideoListAdapter(ArrayList<TutorialsVideos> dataSet, String mode, OnItemClickListener listener, int lastClickedPosition) {
        this.mListener = listener;
        this.dataSet = dataSet;
        this.mode = mode;
        this.lastClickedPosition = lastClickedPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tutorial_video, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        TextView txtTitle = holder.txtTitle;
        TextView txtDes = holder.txtDes;
        ImageView imgThumb = holder.imgThumb;
        CardView card_view = holder.card_view;
        FrameLayout play_overlay = holder.play_overlay;

        if (mode.equalsIgnoreCase("eng")) {
            txtTitle.setText(dataSet.get(listPosition).getTitle().getEnglishTitel());
            txtDes.setText(dataSet.get(listPosition).getDescription().getEnglishDes());
            String imageUrl = "http://img.youtube.com/vi/" + dataSet.get(listPosition).getLinks().getEnglishLink() + "/0.jpg";
            Picasso.with(txtTitle.getContext())
                    .load(imageUrl)
                    .into(imgThumb);
        } else if (mode.equalsIgnoreCase("hin")) {
            txtTitle.setText(dataSet.get(listPosition).getTitle().getHindiTitle());
            txtDes.setText(dataSet.get(listPosition).getDescription().getHindiDes());
            String imageUrl = "http://img.youtube.com/vi/" + dataSet.get(listPosition).getLinks().getHindiLink() + "/0.jpg";
            LogUtils.logE("IMAGE URL: " + imageUrl);
            Picasso.with(txtTitle.getContext())
                    .load(imageUrl)
                    .into(imgThumb);
        }

        // listPosition is captured at bind time, and the listener must be non-null. After
        // reporting the tap, the adapter stores the index and rebinds every row, so the overlay
        // moves from the old row to the new one.
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(dataSet, listPosition, mode);
                lastClickedPosition = listPosition;
                notifyDataSetChanged();
            }
        });

        // Both branches set visibility explicitly, because a recycled holder may still show the
        // overlay from the row it last displayed.
        if (lastClickedPosition == listPosition) {
            play_overlay.setVisibility(View.VISIBLE);
        } else {
            play_overlay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Receives the whole list, the tapped index and the mode string, so the caller can pick the
     * video link in the same language.
     */
    public interface OnItemClickListener {
        void onItemClick(ArrayList<TutorialsVideos> tutorialsVideos, int itemPosition, String lang);
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat the
     * findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, txtDes;
        ImageView imgThumb;
        CardView card_view;
        FrameLayout play_overlay;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            this.txtDes = (TextView) itemView.findViewById(R.id.txtDes);
            this.imgThumb = (ImageView) itemView.findViewById(R.id.imgThumb);
            this.card_view = (CardView) itemView.findViewById(R.id.card_view);
            this.play_overlay = (FrameLayout) itemView.findViewById(R.id.play_overlay);
        }
    }
}
