/*
 * Binds the views of TransactionDetailActivity. The constructor looks up each annotated field's
 * view by id under a root view and casts it to the field's type, and unbind later sets every one
 * of those fields back to null. The string passed with each lookup names the field, for use in the
 * error raised when a required view is missing.
 */
package com.melrovex.hbo.presentation.account.transactionDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  private TransactionDetailActivity target;

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    // With no root given, the search covers the activity window's decor view, so the activity's
    // layout has to be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target, View source) {
    this.target = target;

    target.txtTrTitle = Utils.findRequiredViewAsType(source, R.id.txtTrTitle, "field 'txtTrTitle'", TextView.class);
    target.txtTrAmount = Utils.findRequiredViewAsType(source, R.id.txtTrAmount, "field 'txtTrAmount'", TextView.class);
    target.txtTrDate = Utils.findRequiredViewAsType(source, R.id.txtTrDate, "field 'txtTrDate'", TextView.class);
    target.txtTrId = Utils.findRequiredViewAsType(source, R.id.txtTrId, "field 'txtTrId'", TextView.class);
    target.txtTrStatus = Utils.findRequiredViewAsType(source, R.id.txtTrStatus, "field 'txtTrStatus'", TextView.class);
    target.txtTrPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtTrPaymentMode, "field 'txtTrPaymentMode'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any repeated call hits the check above.
    this.target = null;

    target.txtTrTitle = null;
    target.txtTrAmount = null;
    target.txtTrDate = null;
    target.txtTrId = null;
    target.txtTrStatus = null;
    target.txtTrPaymentMode = null;
    target.imgStatus = null;
    target.toolbar = null;
  }
}
