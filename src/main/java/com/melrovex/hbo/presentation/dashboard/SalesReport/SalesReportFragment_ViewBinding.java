/*
 * Connects the five text fields of SalesReportFragment to views in its inflated layout, and clears
 * them again on unbind. Each lookup is by resource id, with the result cast to TextView. The
 * constructor must run before shoSalesReport writes to these fields.
 */
package com.melrovex.hbo.presentation.dashboard.SalesReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class SalesReportFragment_ViewBinding implements Unbinder {
  private SalesReportFragment target;

  @UiThread public SalesReportFragment_ViewBinding(SalesReportFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a TextView. The quoted
    // name identifies the field in that exception.
    target.txtEarnings = Utils.findRequiredViewAsType(source, R.id.txtEarnings, "field 'txtEarnings'", TextView.class);
    target.txtSold = Utils.findRequiredViewAsType(source, R.id.txtSold, "field 'txtSold'", TextView.class);
    target.txtTotalSales = Utils.findRequiredViewAsType(source, R.id.txtTotalSales, "field 'txtTotalSales'", TextView.class);
    target.txtPaymentDue = Utils.findRequiredViewAsType(source, R.id.txtPaymentDue, "field 'txtPaymentDue'", TextView.class);
    target.txtLastPayment = Utils.findRequiredViewAsType(source, R.id.txtLastPayment, "field 'txtLastPayment'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    SalesReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind call hit the IllegalStateException above.
    this.target = null;

    // Dropping these references stops the fragment from holding views of a layout that has been
    // torn down.
    target.txtEarnings = null;
    target.txtSold = null;
    target.txtTotalSales = null;
    target.txtPaymentDue = null;
    target.txtLastPayment = null;
  }
}
