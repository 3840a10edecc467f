/*
 * Connects CheckoutActivity's view fields to their layout views and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each id in source. Each lookup fails if a view is missing or has the wrong type. unbind nulls
 * every field and works only once per binding.
 */
package com.melrovex.hbo.presentation.dashboard.checkoutCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // Writes straight to the activity's fields, so those fields must stay at least
    // package-visible.
    target.lay_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'lay_content'", ScrollView.class);
    target.lay_error_back = Utils.findRequiredViewAsType(source, R.id.error_back, "field 'lay_error_back'", RelativeLayout.class);
    target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
    target.btn_checkout = Utils.findRequiredViewAsType(source, R.id.checkout, "field 'btn_checkout'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cartList = Utils.findRequiredViewAsType(source, R.id.cartList, "field 'cartList'", RecyclerView.class);
    target.txt_subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'txt_subtotal'", TextView.class);
    target.txt_delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'txt_delivery'", TextView.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'txt_discount'", TextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.total, "field 'txt_total'", TextView.class);
    target.add_something = Utils.findRequiredViewAsType(source, R.id.add_something, "field 'add_something'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_content = null;
    target.lay_error_back = null;
    target.animation_view = null;
    target.btn_checkout = null;
    target.toolbar = null;
    target.cartList = null;
    target.txt_subtotal = null;
    target.txt_delivery = null;
    target.txt_discount = null;
    target.txt_total = null;
    target.add_something = null;
  }
}
