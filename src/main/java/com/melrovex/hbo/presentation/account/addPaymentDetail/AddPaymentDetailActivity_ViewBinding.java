/*
 * Wires AddPaymentDetailActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's field. For the submit button, the collapse icon and the four preset
 * amount views, it also sets a debouncing click listener that calls the matching activity method.
 * Those clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind clears every activity field and listener, and it may run only once.
 */
package com.melrovex.hbo.presentation.account.addPaymentDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class AddPaymentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private AddPaymentDetailActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View addBankDetailsView;
  private View imgCollapseView;
  private View txt10000View;
  private View txt1000View;
  private View txt2000View;
  private View txt5000View;

  @UiThread
  public AddPaymentDetailActivity_ViewBinding(AddPaymentDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPaymentDetailActivity_ViewBinding(final AddPaymentDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the field when the id is missing or the
    // view has another type.
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", EditText.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", EditText.class);
    target.txtTransactionId = Utils.findRequiredViewAsType(source, R.id.txtTransactionId, "field 'txtTransactionId'", EditText.class);
    // Found first as a plain View, so that one reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.addBankDetails, "field 'addBankDetails' and method 'onClicks'");
    target.addBankDetails = Utils.castView(view, R.id.addBankDetails, "field 'addBankDetails'", Button.class);
    addBankDetailsView = view;
    // The debouncing listener drops a click that comes right after another one, which keeps a
    // quick double tap from calling onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCollapse, "field 'imgCollapse' and method 'oncollapse'");
    target.imgCollapse = Utils.castView(view, R.id.imgCollapse, "field 'imgCollapse'", ImageView.class);
    imgCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.oncollapse(clicked);
      }
    });
    target.layPaymentInfo = Utils.findRequiredViewAsType(source, R.id.layPaymentInfo, "field 'layPaymentInfo'", LinearLayout.class);
    // All four preset views route to onAmount, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.txt10000, "field 'txt10000' and method 'onAmount'");
    target.txt10000 = Utils.castView(view, R.id.txt10000, "field 'txt10000'", TextView.class);
    txt10000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAmount(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt1000, "field 'txt1000' and method 'onAmount'");
    target.txt1000 = Utils.castView(view, R.id.txt1000, "field 'txt1000'", TextView.class);
    txt1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAmount(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt2000, "field 'txt2000' and method 'onAmount'");
    target.txt2000 = Utils.castView(view, R.id.txt2000, "field 'txt2000'", TextView.class);
    txt2000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAmount(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt5000, "field 'txt5000' and method 'onAmount'");
    target.txt5000 = Utils.castView(view, R.id.txt5000, "field 'txt5000'", TextView.class);
    txt5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAmount(clicked);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaymentDetailActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.txtAmount = null;
    target.txtDate = null;
    target.txtTransactionId = null;
    target.addBankDetails = null;
    target.imgCollapse = null;
    target.layPaymentInfo = null;
    target.txt10000 = null;
    target.txt1000 = null;
    target.txt2000 = null;
    target.txt5000 = null;
    target.spinner = null;
    target.toolbar = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views would otherwise keep it reachable.
    addBankDetailsView.setOnClickListener(null);
    addBankDetailsView = null;
    imgCollapseView.setOnClickListener(null);
    imgCollapseView = null;
    txt10000View.setOnClickListener(null);
    txt10000View = null;
    txt1000View.setOnClickListener(null);
    txt1000View = null;
    txt2000View.setOnClickListener(null);
    txt2000View = null;
    txt5000View.setOnClickListener(null);
    txt5000View = null;
  }
}
