package com.melrovex.hbo.presentation.helpers.ExpandableRecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melrovex.hbo.R;

/**
 * Basic ExpandableRecyclerView implementation that represents an expandable list of items.
 */

public class SimpleExpandableRecyclerView extends ExpandableRecyclerView<SimpleItemView, SimpleItemView, SimpleItemHolder>
{

	/**
	 * Creates the view from XML attributes.
	 * @param context context object
	 * @param attributeSet set of attributes
	 */
	public SimpleExpandableRecyclerView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}


	/**
	 * Creates View from Xml file
	 * @param context context for inflation of view
	 * @param parent parent ViewGroup used for layout params; the view is not attached
	 * @return view to be used for measuring
	 */
	@Override
	protected SimpleItemView createMeasurableView(Context context, ViewGroup parent)
	{
		// attachToRoot is false, so the parent supplies only layout params. The cast throws
		// ClassCastException if list_item_faq's root is not a SimpleItemView.
		return (SimpleItemView) LayoutInflater.from(context).inflate(R.layout.list_item_faq, parent, false);
	}
}
