package com.melrovex.hbo.presentation.Help.FAQ.Adapters;

import android.support.v7.widget.RecyclerView;

import com.melrovex.hbo.presentation.helpers.ExpandableRecyclerview.SimpleItemHolder;

/**
 * Adapter type for the FAQ's expandable list of SimpleItemView rows.
 */
public abstract class SimpleAdapter extends RecyclerView.Adapter<SimpleItemHolder> {
}
