/*
 * Binds the number field, the login button and the register text of MobNumberActivity, and routes
 * login taps to onProceed. The constructor looks up each view by id and casts it; unbind clears
 * the fields, detaches the listener, and throws if called twice.
 */
package com.melrovex.hbo.presentation.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class MobNumberActivity_ViewBinding implements Unbinder {
  private MobNumberActivity target;

  /**
   * Kept so that unbind can remove the click listener from the login button.
   */
  private View mButtonLoginView;

  @UiThread
  public MobNumberActivity_ViewBinding(MobNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobNumberActivity_ViewBinding(final MobNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mmMobile = Utils.findRequiredViewAsType(source, R.id.mEdittextEmailuserOrGuestUser, "field 'mmMobile'", EditText.class);
    // The single lookup is reused for both the field and the click handler, and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.mButtonLogin, "field 'mButtonLogin' and method 'onProceed'");
    target.mButtonLogin = Utils.castView(view, R.id.mButtonLogin, "field 'mButtonLogin'", Button.class);
    mButtonLoginView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts at most one OTP
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProceed(clicked);
      }
    });
    target.txtRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'txtRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmMobile = null;
    target.mButtonLogin = null;
    target.txtRegister = null;

    // Detaching the listener releases the anonymous class, which refers to the activity.
    mButtonLoginView.setOnClickListener(null);
    mButtonLoginView = null;
  }
}
