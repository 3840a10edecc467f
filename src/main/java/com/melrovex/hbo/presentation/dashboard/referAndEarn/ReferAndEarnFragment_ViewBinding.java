/*
 * Connects ReferAndEarnFragment to its layout. The constructor finds the referral code text and
 * the refer button in the source view, stores them in the fragment's fields, and routes button
 * clicks to the fragment's OnClick through a debouncing listener. unbind clears those fields and
 * the listener, and it can run only once.
 */
package com.melrovex.hbo.presentation.dashboard.referAndEarn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class ReferAndEarnFragment_ViewBinding implements Unbinder {
  private ReferAndEarnFragment target;

  /**
   * Kept separately so that unbind can still remove the click listener after the fragment's button
   * field is cleared.
   */
  private View referFriendView;

  @UiThread
  public ReferAndEarnFragment_ViewBinding(final ReferAndEarnFragment target, View source) {
    this.target = target;

    target.txtReferalCode = Utils.findRequiredViewAsType(source, R.id.txtReferalCode, "field 'txtReferalCode'", TextView.class);
    View view;
    target.referFriendBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.referFriendBtn, "field 'referFriendBtn' and method 'OnClick'"), R.id.referFriendBtn, "field 'referFriendBtn'", TextView.class);
    referFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferAndEarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReferalCode = null;
    target.referFriendBtn = null;

    referFriendView.setOnClickListener(null);
    referFriendView = null;
  }
}
