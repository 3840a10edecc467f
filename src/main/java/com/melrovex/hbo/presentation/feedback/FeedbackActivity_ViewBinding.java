/*
 * Wires FeedbackActivity's layout views into its fields and routes taps on the submit button to
 * onSubmitFeedback, then undoes all of it on unbind. The two-argument constructor does the lookups
 * against a given source view; the one-argument form searches the activity window's decor view, so
 * the layout must already be in the window when it runs.
 */
package com.melrovex.hbo.presentation.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnAddFeedbackView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, naming the quoted
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtFeedbackText = Utils.findRequiredViewAsType(source, R.id.edtFeedbackText, "field 'edtFeedbackText'", EditText.class);
    target.txtThanks = Utils.findRequiredViewAsType(source, R.id.txtThanks, "field 'txtThanks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAddFeedback, "field 'btnAddFeedback' and method 'onSubmitFeedback'");
    target.btnAddFeedback = Utils.castView(view, R.id.btnAddFeedback, "field 'btnAddFeedback'", Button.class);
    // Kept so unbind can still detach the click listener after the target's fields have been
    // cleared.
    btnAddFeedbackView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // submit the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtFeedbackText = null;
    target.txtThanks = null;
    target.btnAddFeedback = null;

    btnAddFeedbackView.setOnClickListener(null);
    btnAddFeedbackView = null;
  }
}
