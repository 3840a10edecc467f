/*
 * Binds the error screen's OK button, toolbar and message view into ErrorResponseActivity fields
 * by id, and clears them again in unbind(). No listeners are set here, because the activity
 * attaches its own OK click handler in setUpViews.
 */
package com.melrovex.hbo.presentation.UnAuthorization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.helpers.customViews.MelrovexButton;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewRegular;

public class ErrorResponseActivity_ViewBinding implements Unbinder {
  private ErrorResponseActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be in place
   * before construction, or the required lookups throw.
   */
  @UiThread
  public ErrorResponseActivity_ViewBinding(ErrorResponseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorResponseActivity_ViewBinding(ErrorResponseActivity target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", MelrovexButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", ProximaNovaTextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorResponseActivity target = this.target;
    // target is nulled right after this check, so a second unbind() throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.toolbar = null;
    target.txtMessage = null;
  }
}
