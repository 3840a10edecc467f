/*
 * Connects MySalesFragmnet's @BindView fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id in source and assigns the result to the matching
 * fragment field; ButterKnife's lookup throws an exception naming the field if a view is absent or
 * of a different type. unbind sets those fields to null so the fragment no longer holds the views,
 * and a second call throws because target has already been cleared.
 */
package com.melrovex.hbo.presentation.dashboard.mySales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class MySalesFragmnet_ViewBinding implements Unbinder {
  private MySalesFragmnet target;

  @UiThread
  public MySalesFragmnet_ViewBinding(MySalesFragmnet target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.mButtonBuyNow = Utils.findRequiredViewAsType(source, R.id.mButtonBuyNow, "field 'mButtonBuyNow'", Button.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    target.txtNoProducts = Utils.findRequiredViewAsType(source, R.id.txtNoProducts, "field 'txtNoProducts'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.error_segment = Utils.findRequiredViewAsType(source, R.id.error_segment, "field 'error_segment'", RelativeLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", Button.class);
    // laytoolBar is declared as a plain View, so it is looked up without a type check.
    target.laytoolBar = Utils.findRequiredView(source, R.id.laytoolBar, "field 'laytoolBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MySalesFragmnet target = this.target;
    // Clearing target first makes unbind single-use: the next call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mButtonBuyNow = null;
    target.txtInfo = null;
    target.txtNoProducts = null;
    target.imgBanner = null;
    target.toolbar = null;
    target.error_segment = null;
    target.retry = null;
    target.laytoolBar = null;
  }
}
