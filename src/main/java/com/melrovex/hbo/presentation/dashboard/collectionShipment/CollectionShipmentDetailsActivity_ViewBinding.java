/*
 * Connects CollectionShipmentDetailsActivity's three bound fields to their views by id, and clears
 * them again on unbind.
 */
package com.melrovex.hbo.presentation.dashboard.collectionShipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class CollectionShipmentDetailsActivity_ViewBinding implements Unbinder {
  private CollectionShipmentDetailsActivity target;

  @UiThread
  public CollectionShipmentDetailsActivity_ViewBinding(CollectionShipmentDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionShipmentDetailsActivity_ViewBinding(CollectionShipmentDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.Shipmentlist = Utils.findRequiredViewAsType(source, R.id.list, "field 'Shipmentlist'", RecyclerView.class);
    target.error_back_english = Utils.findRequiredViewAsType(source, R.id.error_back_english, "field 'error_back_english'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionShipmentDetailsActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Shipmentlist = null;
    target.error_back_english = null;
    target.toolbar = null;
  }
}
