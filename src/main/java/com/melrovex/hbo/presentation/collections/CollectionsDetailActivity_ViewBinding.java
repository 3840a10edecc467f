/*
 * Connects the collections detail screen's view fields to the views in its layout, and later
 * clears them. The one-argument constructor uses the activity's window decor view as the root and
 * hands off to the two-argument one. That constructor looks up each id under the root and assigns
 * the view to the matching field. unbind undoes this once, and the held target reference marks
 * whether the bindings are still live.
 */
package com.melrovex.hbo.presentation.collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class CollectionsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a second call can be
   * detected.
   */
  private CollectionsDetailActivity target;

  @UiThread
  public CollectionsDetailActivity_ViewBinding(CollectionsDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionsDetailActivity_ViewBinding(CollectionsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here rather than at first use.
    target.txtNoProducts = Utils.findRequiredViewAsType(source, R.id.txtNoProducts, "field 'txtNoProducts'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.error_segment = Utils.findRequiredViewAsType(source, R.id.error_segment, "field 'error_segment'", RelativeLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", Button.class);
    target.layNoResults = Utils.findRequiredViewAsType(source, R.id.layNoResults, "field 'layNoResults'", LinearLayout.class);
    target.layCTAShare = Utils.findRequiredViewAsType(source, R.id.layCTAShare, "field 'layCTAShare'", RelativeLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.imgFb = Utils.findRequiredViewAsType(source, R.id.imgFb, "field 'imgFb'", ImageView.class);
    target.imgInsta = Utils.findRequiredViewAsType(source, R.id.imgInsta, "field 'imgInsta'", ImageView.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", LinearLayout.class);
    target.txtCountText = Utils.findRequiredViewAsType(source, R.id.txtCountText, "field 'txtCountText'", TextView.class);
    target.shareNow = Utils.findRequiredViewAsType(source, R.id.shareNow, "field 'shareNow'", ImageView.class);
    target.shareWhatsapp = Utils.findRequiredViewAsType(source, R.id.shareWhatsapp, "field 'shareWhatsapp'", ImageView.class);
    target.shareFaceBook = Utils.findRequiredViewAsType(source, R.id.shareFaceBook, "field 'shareFaceBook'", ImageView.class);
    target.layParent = Utils.findRequiredViewAsType(source, R.id.layParent, "field 'layParent'", RelativeLayout.class);
    target.txtSold = Utils.findRequiredViewAsType(source, R.id.txtSold, "field 'txtSold'", TextView.class);
    target.mButtonBuyNow = Utils.findRequiredViewAsType(source, R.id.mButtonBuyNow, "field 'mButtonBuyNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionsDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any field access after
    // unbind sees null.
    target.txtNoProducts = null;
    target.toolbar = null;
    target.error_segment = null;
    target.retry = null;
    target.layNoResults = null;
    target.layCTAShare = null;
    target.imgShare = null;
    target.imgFb = null;
    target.imgInsta = null;
    target.layShare = null;
    target.txtCountText = null;
    target.shareNow = null;
    target.shareWhatsapp = null;
    target.shareFaceBook = null;
    target.layParent = null;
    target.txtSold = null;
    target.mButtonBuyNow = null;
  }
}
