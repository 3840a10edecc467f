/*
 * An expandable row built from one plain view, which serves as the container and as both the
 * collapsed and expanded view.
 */
package com.melrovex.hbo.presentation.helpers.ExpandableRecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A single view that is its own container, collapsed and expanded state.
 */
public class SimpleItemView extends View implements ExpandableView<SimpleItemView>
{
	public SimpleItemView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	@Override
	public void bindViews(boolean expanded)
	{
		// Expansion is shown only through the activated state, which drawable state lists can
		// style.
		setActivated(expanded);
	}

	@Override
	public void bindExpandedState(SimpleItemView content)
	{
	}

	@Override
	public View getCollapsedStateView()
	{
		return this;
	}

	@Override
	public View getExpandedStateView()
	{
		return this;
	}

	@Override
	public View getContainer()
	{
		return this;
	}
}
