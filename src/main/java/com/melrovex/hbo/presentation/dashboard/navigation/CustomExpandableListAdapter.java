/*
 * Feeds an ExpandableListView for the navigation drawer: group rows come from a list of titles,
 * and child rows come from a map keyed by those titles. Every child lookup first takes the title
 * at the group position and then the list stored under it. Each title in the list must therefore
 * be a key in the map, or getChild and getChildrenCount throw a NullPointerException. Both view
 * methods reuse recycled rows and reset the badge or icon on every call, and a few titles, matched
 * by their text, get arrow or new icons.
 */
package com.melrovex.hbo.presentation.dashboard.navigation;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovex.hbo.R;

import java.util.LinkedHashMap;
import java.util.List;

public class CustomExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> mExpandableListTitle;
    /**
     * Holds the caller's map itself, not a copy; titles from mExpandableListTitle are looked up
     * here as keys.
     */
    private LinkedHashMap<String, List<String>> mExpandableListDetail;
    private LayoutInflater mLayoutInflater;

    public CustomExpandableListAdapter(Context context, List<String> expandableListTitle,
                                       LinkedHashMap<String, List<String>> expandableListDetail) {
        this.mContext = context;
        this.mExpandableListTitle = expandableListTitle;
        this.mExpandableListDetail = expandableListDetail;
        // The inflater is fetched once from the context and reused for every row.
        mLayoutInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Two-step lookup: with titles ["Home", "Reports"], group position 1 yields "Reports", and
        // the result is the child at expandedListPosition in the list mapped to "Reports".
        return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition))
                .get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Child ids repeat across groups, since the first child of every group is 0; hasStableIds
        // returns false, so the list does not rely on them being unique.
        return expandedListPosition;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final String expandedListText = (String) getChild(listPosition, expandedListPosition);
        // A non-null convertView is a recycled row, so only a missing row is inflated; with a null
        // parent, the layout root's own layout params are not applied.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_item_nav_expand, null);
        }
        TextView expandedListTextView = (TextView) convertView
                .findViewById(R.id.expandedListItem);

        View newBadge = convertView
                .findViewById(R.id.isNew);
        // The badge is set in both branches because a recycled row may still carry the visibility
        // from the item it showed before; it appears only for a child whose trimmed text equals
        // "Sales Report", ignoring case.
        if (expandedListText.trim().equalsIgnoreCase("Sales Report")){
            newBadge.setVisibility(View.VISIBLE);
            newBadge.setBackground(ContextCompat.getDrawable(mContext,R.drawable.new_icon));
        }else{
            newBadge.setVisibility(View.GONE);
        }
        expandedListTextView.setText(expandedListText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return this.mExpandableListDetail.get(this.mExpandableListTitle.get(listPosition))
                .size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.mExpandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.mExpandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.list_group_nav, null);
        }
        TextView listTitleTextView = (TextView) convertView
                .findViewById(R.id.listTitle);
        ImageView imageView = (ImageView) convertView
                .findViewById(R.id.imgExpandinLogo);
        listTitleTextView.setText(listTitle);

        // Hidden first so that a recycled group row never keeps the icon from a previous title;
        // each match below turns it back on.
        imageView.setVisibility(View.GONE);

        // These are exact, case-sensitive matches: "OBA" and "HBO" show an up arrow while expanded
        // and a down arrow while collapsed.
        if (listTitle.equals("OBA")) {
            if (isExpanded) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.pending_transaction_up_arraow));
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.pending_payment_arrow_down));
            }
        }
        if (listTitle.equals("HBO")) {
            if (isExpanded) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.pending_transaction_up_arraow));
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.pending_payment_arrow_down));
            }
        }

        // Checked last, with trimming and ignoring case, so for " my wallet " the new icon
        // replaces anything set above.
        if (listTitle.trim().equalsIgnoreCase("My Wallet")) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.new_icon));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Every child row reports itself as selectable, which lets the list deliver child click
        // events.
        return true;
    }
}
