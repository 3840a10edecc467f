/*
 * Builds the rows of the account options list, reusing a recycled row whenever the list passes one
 * in.
 */
package com.melrovex.hbo.presentation.dashboard.myAccount.Adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovex.hbo.R;

/**
 * One account option a row: its label beside its icon, paired by index.
 */
public class CustomList extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] labels;
    /**
     * Must hold at least as many entries as labels: the row count comes from labels, and getView
     * reads imageIds at the same position.
     */
    private final Integer[] imageIds;

    public CustomList(Activity context, String[] labels, Integer[] imageIds) {
        super(context, R.layout.list_item_account_option, labels);
        this.context = context;
        this.labels = labels;
        this.imageIds = imageIds;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the recycled row when given; otherwise it inflates the same layout that was
        // passed to the superclass.
        View row = view != null ? view : context.getLayoutInflater().inflate(R.layout.list_item_account_option, parent, false);
        ((TextView) row.findViewById(R.id.txt)).setText(labels[position]);
        ((ImageView) row.findViewById(R.id.img)).setImageResource(imageIds[position]);
        return row;
    }
}
