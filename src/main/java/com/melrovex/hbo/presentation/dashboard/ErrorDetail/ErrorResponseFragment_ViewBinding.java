/*
 * Connects the three ButterKnife fields of ErrorResponseFragment to views in an inflated layout,
 * and disconnects them again. The constructor looks up each id in the source view and stores the
 * typed result in the matching field. unbind clears those fields, and it can only do so once.
 */
package com.melrovex.hbo.presentation.dashboard.ErrorDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.helpers.customViews.MelrovexButton;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewBold;

public class ErrorResponseFragment_ViewBinding implements Unbinder {
  private ErrorResponseFragment target;

  @UiThread public ErrorResponseFragment_ViewBinding(ErrorResponseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", MelrovexButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", ProximaNovaTextViewBold.class);
  }

  @Override @CallSuper public void unbind() {
    ErrorResponseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails at the check above
    // instead of running again.
    this.target = null;

    target.btnOk = null;
    target.toolbar = null;
    target.txtMessage = null;
  }
}
