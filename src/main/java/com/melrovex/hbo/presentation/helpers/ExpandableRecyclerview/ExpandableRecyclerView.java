package com.melrovex.hbo.presentation.helpers.ExpandableRecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView of expandable rows; a subclass supplies the row view used for measuring.
 */
public abstract class ExpandableRecyclerView<V extends View, EV extends ExpandableView<V>, H extends ExpandableHolder<V, EV>> extends RecyclerView
{
	public ExpandableRecyclerView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	protected abstract EV createMeasurableView(Context context, ViewGroup parent);
}
