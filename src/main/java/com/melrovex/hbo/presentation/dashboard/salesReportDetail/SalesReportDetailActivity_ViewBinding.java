/*
 * Binds eight views from a SalesReportDetailActivity layout to the activity's fields and releases
 * them on unbind. Lookups run under a root view, which is the window's decor view when none is
 * given. unbind clears the same fields and may run only once per instance.
 */
package com.melrovex.hbo.presentation.dashboard.salesReportDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class SalesReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which turns a second call into an error.
   */
  private SalesReportDetailActivity target;

  @UiThread
  public SalesReportDetailActivity_ViewBinding(SalesReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesReportDetailActivity_ViewBinding(SalesReportDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has a different
    // class.
    target.tableDealer = Utils.findRequiredViewAsType(source, R.id.tableDealer, "field 'tableDealer'", TableLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtSRId = Utils.findRequiredViewAsType(source, R.id.txtSRId, "field 'txtSRId'", TextView.class);
    target.txtSRDate = Utils.findRequiredViewAsType(source, R.id.txtSRDate, "field 'txtSRDate'", TextView.class);
    target.txtPaymentDue = Utils.findRequiredViewAsType(source, R.id.txtPaymentDue, "field 'txtPaymentDue'", TextView.class);
    target.txtPaymentEarn = Utils.findRequiredViewAsType(source, R.id.txtPaymentEarn, "field 'txtPaymentEarn'", TextView.class);
    target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
    // The field recyclerView maps to the id list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesReportDetailActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding its views after unbinding.
    target.tableDealer = null;
    target.toolbar = null;
    target.txtSRId = null;
    target.txtSRDate = null;
    target.txtPaymentDue = null;
    target.txtPaymentEarn = null;
    target.btnPayNow = null;
    target.recyclerView = null;
  }
}
