package com.melrovex.hbo.presentation.dashboard.spotAndEarn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

/**
 * Binds SportAndEarnFragment's fields and click handler to views under the fragment's root view.
 */
public class SportAndEarnFragment_ViewBinding implements Unbinder {
  private SportAndEarnFragment target;

  /**
   * Keeps the submit view so unbind can remove its click listener.
   */
  private View txtSubmitChirpView;

  @UiThread
  public SportAndEarnFragment_ViewBinding(final SportAndEarnFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view type does not match the field type.
    target.edtChirp = Utils.findRequiredViewAsType(source, R.id.edtChirp, "field 'edtChirp'", EditText.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtRedeem = Utils.findRequiredViewAsType(source, R.id.txtRedeem, "field 'txtRedeem'", TextView.class);
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txtTerms, "field 'txtTerms'", TextView.class);
    target.txtSpotting = Utils.findRequiredViewAsType(source, R.id.txtSpotting, "field 'txtSpotting'", TextView.class);
    target.txtChirping = Utils.findRequiredViewAsType(source, R.id.txtChirping, "field 'txtChirping'", TextView.class);
    target.txtTitleChirping = Utils.findRequiredViewAsType(source, R.id.txtTitleChirping, "field 'txtTitleChirping'", TextView.class);
    target.txtTitleSpotting = Utils.findRequiredViewAsType(source, R.id.txtTitleSpotting, "field 'txtTitleSpotting'", TextView.class);
    target.txtTitleTerms = Utils.findRequiredViewAsType(source, R.id.txtTitleTerms, "field 'txtTitleTerms'", TextView.class);
    target.txtTitleRules = Utils.findRequiredViewAsType(source, R.id.txtTitleRules, "field 'txtTitleRules'", TextView.class);
    target.txtTitleBenifit = Utils.findRequiredViewAsType(source, R.id.txtTitleBenifit, "field 'txtTitleBenifit'", TextView.class);
    target.txtBenifit = Utils.findRequiredViewAsType(source, R.id.txtBenifit, "field 'txtBenifit'", TextView.class);
    // The description names the handler method so a missing view produces a readable error.
    view = Utils.findRequiredView(source, R.id.txtSubmitChirp, "method 'OnClick'");
    txtSubmitChirpView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so one tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportAndEarnFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment holding views after they are destroyed.
    target.edtChirp = null;
    target.txtAmount = null;
    target.txtRedeem = null;
    target.txtTerms = null;
    target.txtSpotting = null;
    target.txtChirping = null;
    target.txtTitleChirping = null;
    target.txtTitleSpotting = null;
    target.txtTitleTerms = null;
    target.txtTitleRules = null;
    target.txtTitleBenifit = null;
    target.txtBenifit = null;

    // Removes the listener so the view no longer refers back to the fragment.
    txtSubmitChirpView.setOnClickListener(null);
    txtSubmitChirpView = null;
  }
}
