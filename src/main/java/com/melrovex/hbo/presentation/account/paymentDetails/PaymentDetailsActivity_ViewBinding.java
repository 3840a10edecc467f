/*
 * Binds PaymentDetailsActivity's six annotated view fields to views looked up by id, and clears
 * them again in unbind. Each lookup goes through findRequiredViewAsType, whose field description
 * names the field when a view is missing or has the wrong type.
 */
package com.melrovex.hbo.presentation.account.paymentDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewBold;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  private PaymentDetailsActivity target;

  @UiThread
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, which is why the activity declares them without private.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.layNoTransactions = Utils.findRequiredViewAsType(source, R.id.layNoTransactions, "field 'layNoTransactions'", RelativeLayout.class);
    target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btnPayNow, "field 'btnPayNow'", LinearLayout.class);
    target.btnPayOff = Utils.findRequiredViewAsType(source, R.id.btnPayOff, "field 'btnPayOff'", LinearLayout.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", ProximaNovaTextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.layNoTransactions = null;
    target.btnPayNow = null;
    target.btnPayOff = null;
    target.txtMessage = null;
  }
}
