/*
 * Binds the pager and indicator of LoginScreenActivity and routes taps on the login and register
 * texts to its onClicks method. The two clickable views are kept so that unbind can detach their
 * listeners. unbind throws if called after the bindings are already cleared.
 */
package com.melrovex.hbo.presentation.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

import me.relex.circleindicator.CircleIndicator;

public class LoginScreenActivity_ViewBinding implements Unbinder {
  private LoginScreenActivity target;

  /**
   * These views have no field on the activity; they are kept only so that unbind can remove their
   * listeners.
   */
  private View txtLoginView;
  private View txtRegisterView;

  @UiThread
  public LoginScreenActivity_ViewBinding(LoginScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginScreenActivity_ViewBinding(final LoginScreenActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_gallery, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    // The description string names the method that needs the view; it appears in the exception if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.txtLogin, "method 'onClicks'");
    txtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    // The same method handles both texts and tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.txtRegister, "method 'onClicks'");
    txtRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.viewPager = null;
    target.circleIndicator = null;

    // Removing the listeners breaks the link from the views to the anonymous classes, which hold
    // the activity.
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
  }
}
