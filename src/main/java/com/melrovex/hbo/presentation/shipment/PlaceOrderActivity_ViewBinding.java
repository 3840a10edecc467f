/*
 * Connects PlaceOrderActivity's nine annotated fields to views in its layout and clears them
 * again. The one-argument constructor binds against the window's decor view, the two-argument one
 * fills each field by id, and unbind nulls the same nine fields; one binder can unbind only once.
 */
package com.melrovex.hbo.presentation.shipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

/**
 * Butter Knife binder for PlaceOrderActivity. It copies views from the inflated layout into the
 * annotated fields, and unbind() nulls them again.
 */
public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // The decor view must already hold the content layout, so this runs after setContentView or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // quoted field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bagId = Utils.findRequiredViewAsType(source, R.id.bagId, "field 'bagId'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price_and_qty = Utils.findRequiredViewAsType(source, R.id.price_and_qty, "field 'price_and_qty'", TextView.class);
    target.discounted_price = Utils.findRequiredViewAsType(source, R.id.discounted_price, "field 'discounted_price'", TextView.class);
    // The field buyNow is bound to the id mButtonBuyNow, so renaming either one means changing
    // this line.
    target.buyNow = Utils.findRequiredViewAsType(source, R.id.mButtonBuyNow, "field 'buyNow'", Button.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // target is cleared before the fields, so a second call finds null and throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bagId = null;
    target.image = null;
    target.name = null;
    target.price_and_qty = null;
    target.discounted_price = null;
    target.buyNow = null;
    target.txtQty = null;
    target.txtDescription = null;
  }
}
