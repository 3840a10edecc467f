/*
 * Binds the fragment's view fields by id when constructed and clears them in unbind; each binding
 * object can be unbound only once.
 */
package com.melrovex.hbo.presentation.dashboard.referalOrders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class ReferalOrdersFragment_ViewBinding implements Unbinder {
  private ReferalOrdersFragment target;

  @UiThread
  public ReferalOrdersFragment_ViewBinding(ReferalOrdersFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.mButtonBuyNow = Utils.findRequiredViewAsType(source, R.id.mButtonBuyNow, "field 'mButtonBuyNow'", Button.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    target.txtNoProducts = Utils.findRequiredViewAsType(source, R.id.txtNoProducts, "field 'txtNoProducts'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up untyped because the field is declared as a plain View.
    target.laytoolBar = Utils.findRequiredView(source, R.id.laytoolBar, "field 'laytoolBar'");
    target.txtInfoBar = Utils.findRequiredViewAsType(source, R.id.txtInfoBar, "field 'txtInfoBar'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferalOrdersFragment target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding holds no reference to the fragment, then each view field is
    // nulled to release the views.
    this.target = null;

    target.recyclerView = null;
    target.mButtonBuyNow = null;
    target.txtInfo = null;
    target.txtNoProducts = null;
    target.imgBanner = null;
    target.toolbar = null;
    target.laytoolBar = null;
    target.txtInfoBar = null;
  }
}
