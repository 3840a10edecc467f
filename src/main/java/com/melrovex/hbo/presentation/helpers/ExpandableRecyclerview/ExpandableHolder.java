package com.melrovex.hbo.presentation.helpers.ExpandableRecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder/wrapper for ExpandableRecyclerView. This type of view holder needs an ExpandableView
 */


public class ExpandableHolder<V extends View, EV extends ExpandableView<V>> extends RecyclerView.ViewHolder
{

	private EV view;

	public ExpandableHolder(EV v)
	{
		// The container becomes the holder's item view. The wrapper itself is kept so getView()
		// returns it.
		super(v.getContainer());
		view = v;
	}

	public EV getView()
	{
		return view;
	}
}
