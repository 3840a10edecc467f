/*
 * Connects MyEarningFragment's four view fields to their views through ButterKnife's Unbinder. The
 * constructor looks up the list, the total text, the loading overlay and the animation view in the
 * source and stores them on the fragment. unbind nulls all of them.
 */
package com.melrovex.hbo.presentation.dashboard.myEarning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;

public class MyEarningFragment_ViewBinding implements Unbinder {
  private MyEarningFragment target;

  @UiThread
  public MyEarningFragment_ViewBinding(MyEarningFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the error; later fields are not set once one throws.
    target.earningList = Utils.findRequiredViewAsType(source, R.id.earningList, "field 'earningList'", RecyclerView.class);
    target.total_earning = Utils.findRequiredViewAsType(source, R.id.total_earning, "field 'total_earning'", TextView.class);
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_back, "field 'loading_back'", RelativeLayout.class);
    target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEarningFragment target = this.target;
    // target is cleared on the first unbind, so calling it twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earningList = null;
    target.total_earning = null;
    target.loading_back = null;
    target.animation_view = null;
  }
}
