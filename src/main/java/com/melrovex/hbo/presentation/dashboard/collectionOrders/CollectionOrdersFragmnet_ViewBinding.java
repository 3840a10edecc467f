/*
 * Links each annotated field of the fragment to the view with its id in the inflated layout, and
 * clears those fields again on unbind. Each lookup is required, so a missing id or a view of the
 * wrong type fails during binding, and the error names the field.
 */
package com.melrovex.hbo.presentation.dashboard.collectionOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class CollectionOrdersFragmnet_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private CollectionOrdersFragmnet target;

  @UiThread
  public CollectionOrdersFragmnet_ViewBinding(CollectionOrdersFragmnet target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.mButtonBuyNow = Utils.findRequiredViewAsType(source, R.id.mButtonBuyNow, "field 'mButtonBuyNow'", Button.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    target.txtNoProducts = Utils.findRequiredViewAsType(source, R.id.txtNoProducts, "field 'txtNoProducts'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.error_segment = Utils.findRequiredViewAsType(source, R.id.error_segment, "field 'error_segment'", RelativeLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", Button.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.laytoolBar = Utils.findRequiredView(source, R.id.laytoolBar, "field 'laytoolBar'");
  }

  /**
   * Clears target before the fields, so a second call throws instead of running twice. Nulling the
   * fields lets the fragment release views from a destroyed layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionOrdersFragmnet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mButtonBuyNow = null;
    target.txtInfo = null;
    target.txtNoProducts = null;
    target.imgBanner = null;
    target.toolbar = null;
    target.error_segment = null;
    target.retry = null;
    target.laytoolBar = null;
  }
}
