/*
 * Connects FaqActivity's view fields to the views in its layout, and later disconnects them. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * activity's layout has been set. Each lookup is required and fails if the id is missing or the
 * view has a different type. unbind nulls the fields so that the activity no longer holds the
 * views.
 */
package com.melrovex.hbo.presentation.Help.FAQ;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class FaqActivity_ViewBinding implements Unbinder {
  private FaqActivity target;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.faqWebView = Utils.findRequiredViewAsType(source, R.id.faqWebView, "field 'faqWebView'", WebView.class);
    target.error_back_english = Utils.findRequiredViewAsType(source, R.id.error_back_english, "field 'error_back_english'", RelativeLayout.class);
    target.error_back_hindi = Utils.findRequiredViewAsType(source, R.id.error_back_hindi, "field 'error_back_hindi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.faqWebView = null;
    target.error_back_english = null;
    target.error_back_hindi = null;
  }
}
