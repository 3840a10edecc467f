/*
 * Binds twelve views from a SaleReportActivity layout into fields of that activity and later
 * releases them. A constructor looks up each view by id under a root view and casts it to the
 * field's type. unbind nulls those same fields and forgets the activity. The constructor must run
 * before unbind, and each instance can be unbound only once.
 */
package com.melrovex.hbo.presentation.dashboard.saleReportListing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;

public class SaleReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private SaleReportActivity target;

  @UiThread
  public SaleReportActivity_ViewBinding(SaleReportActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleReportActivity_ViewBinding(SaleReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted field name is used only in that error message.
    target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", LinearLayout.class);
    target.txtPaymentDue = Utils.findRequiredViewAsType(source, R.id.txtPaymentDue, "field 'txtPaymentDue'", TextView.class);
    target.txtPaymentEarning = Utils.findRequiredViewAsType(source, R.id.txtPaymentEarning, "field 'txtPaymentEarning'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.layError = Utils.findRequiredViewAsType(source, R.id.layError, "field 'layError'", RelativeLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layDue = Utils.findRequiredViewAsType(source, R.id.layDue, "field 'layDue'", CardView.class);
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_back, "field 'loading_back'", RelativeLayout.class);
    target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
    // The id is list while the field is recyclerView, so renaming either side means changing this
    // line too.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.btnPayNow = null;
    target.layHeader = null;
    target.txtPaymentDue = null;
    target.txtPaymentEarning = null;
    target.txtMessage = null;
    target.layError = null;
    target.layMain = null;
    target.toolbar = null;
    target.layDue = null;
    target.loading_back = null;
    target.animation_view = null;
    target.recyclerView = null;
  }
}
