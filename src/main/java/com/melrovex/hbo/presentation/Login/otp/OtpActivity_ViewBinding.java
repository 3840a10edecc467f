/*
 * Looks up each view of the OTP screen by id in a root view, stores it in the matching field of an
 * OtpActivity, and connects the resend and confirm views to the activity's onResendClick and
 * onConfirmClick handlers. The constructor does all of the binding at once. unbind() later clears
 * every field and removes both click listeners, and it may be called only once per instance. Every
 * lookup is required, so a layout missing any of these ids fails during construction instead of
 * leaving a null field behind.
 */
package com.melrovex.hbo.presentation.Login.otp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.helpers.customViews.MelrovexButton;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewBold;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewRegular;

public class OtpActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which nulls it so that a second unbind() can be detected.
   */
  private OtpActivity target;

  /**
   * Kept so unbind() can remove the resend click listener. confirmView does the same for the
   * confirm button.
   */
  private View resendActionView;

  private View confirmView;

  /**
   * Searches from the window's decor view, so every id must exist somewhere in the activity's
   * window. The activity's layout must already be set, or the required lookups throw.
   */
  @UiThread
  public OtpActivity_ViewBinding(OtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.footerMessage = Utils.findRequiredViewAsType(source, R.id.footer_message, "field 'footerMessage'", ProximaNovaTextViewRegular.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timerText'", ProximaNovaTextViewRegular.class);
    // The view is fetched untyped first because it has two uses: it is cast for the resendAction
    // field and kept in resendActionView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.resend_action, "field 'resendAction' and method 'onResendClick'");
    target.resendAction = Utils.castView(view, R.id.resend_action, "field 'resendAction'", ProximaNovaTextViewBold.class);
    resendActionView = view;
    // Debounced so that a fast double tap does not fire onResendClick twice; the confirm button
    // below is guarded the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", MelrovexButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClick();
      }
    });
    // Each digit is bound twice: otpN gets the EditText, and otpInputN gets the TextInputLayout
    // with the matching otp_inputN id.
    target.otp1 = Utils.findRequiredViewAsType(source, R.id.otp1, "field 'otp1'", EditText.class);
    target.otp2 = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'otp2'", EditText.class);
    target.otp3 = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'otp3'", EditText.class);
    target.otp4 = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'otp4'", EditText.class);
    target.otpInput1 = Utils.findRequiredViewAsType(source, R.id.otp_input1, "field 'otpInput1'", TextInputLayout.class);
    target.otpInput2 = Utils.findRequiredViewAsType(source, R.id.otp_input2, "field 'otpInput2'", TextInputLayout.class);
    target.otpInput3 = Utils.findRequiredViewAsType(source, R.id.otp_input3, "field 'otpInput3'", TextInputLayout.class);
    target.otpInput4 = Utils.findRequiredViewAsType(source, R.id.otp_input4, "field 'otpInput4'", TextInputLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorText'", TextView.class);
    // Bound as a plain View because no cast type is requested for the progress container.
    target.progressLayout = Utils.findRequiredView(source, R.id.progress_container, "field 'progressLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpActivity target = this.target;
    // Because target is cleared right after this check, a second call always lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.footerMessage = null;
    target.contactNumber = null;
    target.timerText = null;
    target.resendAction = null;
    target.confirm = null;
    target.otp1 = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;
    target.otpInput1 = null;
    target.otpInput2 = null;
    target.otpInput3 = null;
    target.otpInput4 = null;
    target.errorText = null;
    target.progressLayout = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbinding.
    resendActionView.setOnClickListener(null);
    resendActionView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
