package com.melrovex.hbo.presentation.helpers.ExpandableRecyclerview;

import android.view.View;

/**
 * Interface used to describe a view that contains a collapsed and expanded state.
 * Any view implemented this interface will be wrapped by {@link ExpandableHolder}.
 *
 */

public interface ExpandableView<T extends View>
{
	/**
	 * binds the views for the expandable content
	 * @param expanded is the view currently expanded
	 */
	void bindViews(boolean expanded);

	/**
	 * binds the expanded state content
	 * @param content {@link T}
	 */
	void bindExpandedState(T content);

	/**
	 * return the view in collapsed state
	 * @return View in Collapsed State
	 */
	View getCollapsedStateView();

	/**
	 * return the view in expanded state
	 * @return ExpandableView View in Expanded State
	 */
	View getExpandedStateView();

	/**
	 * get container expandable view
	 * @return container View
	 */
	View getContainer();
}
