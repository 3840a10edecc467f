package com.melrovex.hbo.presentation.helpers.ExpandableRecyclerview;

/**
 * Extension of holder type set for SimpleExpandableRecyclerView
 *
 */

public class SimpleItemHolder extends ExpandableHolder<SimpleItemView, SimpleItemView>
{
	/**
	 * One SimpleItemView serves as both the content type and its expandable wrapper.
	 */
	public SimpleItemHolder(SimpleItemView view)
	{
		super(view);
	}


}
