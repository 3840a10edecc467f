/*
 * Binds the toolbar, the OK button and the message text of ApprovalPendingActivity, and routes OK
 * taps to its onClick. The constructor looks up and casts each view and attaches the click
 * listener. unbind clears the fields and detaches the listener, and a second call throws.
 */
package com.melrovex.hbo.presentation.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.helpers.customViews.MelrovexButton;

public class ApprovalPendingActivity_ViewBinding implements Unbinder {
  private ApprovalPendingActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View btnOkView;

  @UiThread
  public ApprovalPendingActivity_ViewBinding(ApprovalPendingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalPendingActivity_ViewBinding(final ApprovalPendingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a MelrovexButton before it is assigned.
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", MelrovexButton.class);
    btnOkView = view;
    // ButterKnife's debouncing listener drops extra taps that arrive in quick succession, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalPendingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnOk = null;
    target.txtMessage = null;

    // Detaching the listener stops the button from holding the anonymous class, which refers to
    // the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
