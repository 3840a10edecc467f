/*
 * Binds the product detail screen's view fields to its layout and attaches its one click handler,
 * which opens the cart. The constructor looks up each id under the source root and assigns the
 * view to its field. The cart container is first found as a plain view, so the same object can be
 * cast into its field, given a click listener and kept in cartView. unbind may run only once per
 * binding: it clears target, nulls every field and detaches that listener.
 */
package com.melrovex.hbo.presentation.collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

import me.relex.circleindicator.CircleIndicator;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the cart container; the activity's own
   * field for it is nulled separately.
   */
  private View cartView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Field names and ids differ in places: viewPager binds to image_gallery, circleIndicator to
    // indicator, and scrollView to scrollview. The ids are what must exist in the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_gallery, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.product_attribute_container = Utils.findRequiredViewAsType(source, R.id.product_attribute_container, "field 'product_attribute_container'", ViewGroup.class);
    target.layCheckout = Utils.findRequiredViewAsType(source, R.id.layCheckout, "field 'layCheckout'", LinearLayout.class);
    target.product_price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'product_price'", TextView.class);
    target.product_discount_percentage = Utils.findRequiredViewAsType(source, R.id.product_discount_percentage, "field 'product_discount_percentage'", TextView.class);
    target.product_discounted_price = Utils.findRequiredViewAsType(source, R.id.product_discounted_price, "field 'product_discounted_price'", TextView.class);
    target.txtSku = Utils.findRequiredViewAsType(source, R.id.txtSku, "field 'txtSku'", TextView.class);
    target.txtEan = Utils.findRequiredViewAsType(source, R.id.txtEan, "field 'txtEan'", TextView.class);
    target.txtProductId = Utils.findRequiredViewAsType(source, R.id.txtProductId, "field 'txtProductId'", TextView.class);
    target.product_title = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'product_title'", TextView.class);
    // mButtonBuyNow and mButtonBuyShare are bound as LinearLayout, not Button, so the layout must
    // declare these ids as LinearLayout or a subclass, or the type check fails.
    target.mButtonBuyNow = Utils.findRequiredViewAsType(source, R.id.mButtonBuyNow, "field 'mButtonBuyNow'", LinearLayout.class);
    target.mButtonBuyShare = Utils.findRequiredViewAsType(source, R.id.mButtonBuyShare, "field 'mButtonBuyShare'", LinearLayout.class);
    target.mButtonBuyNowTxt = Utils.findRequiredViewAsType(source, R.id.mButtonBuyNowTxt, "field 'mButtonBuyNowTxt'", TextView.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.layShare, "field 'layShare'", CardView.class);
    target.layBuy = Utils.findRequiredViewAsType(source, R.id.layBuy, "field 'layBuy'", CardView.class);
    target.mImageViewSimilar = Utils.findRequiredViewAsType(source, R.id.mImageViewSimilar, "field 'mImageViewSimilar'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.imgFb = Utils.findRequiredViewAsType(source, R.id.imgFb, "field 'imgFb'", ImageView.class);
    target.imgInsta = Utils.findRequiredViewAsType(source, R.id.imgInsta, "field 'imgInsta'", ImageView.class);
    target.product_size_values = Utils.findRequiredViewAsType(source, R.id.product_size_values, "field 'product_size_values'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.error_segment = Utils.findRequiredViewAsType(source, R.id.error_segment, "field 'error_segment'", RelativeLayout.class);
    target.layProductInfo = Utils.findRequiredViewAsType(source, R.id.layProductInfo, "field 'layProductInfo'", LinearLayout.class);
    target.imgCopy = Utils.findRequiredViewAsType(source, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", Button.class);
    target.btncheckout = Utils.findRequiredViewAsType(source, R.id.btncheckout, "field 'btncheckout'", Button.class);
    // This lookup checks only that the view is present. Its description names both the field and
    // navigateToCart, so a missing view's error points at both uses.
    View view = Utils.findRequiredView(source, R.id.mRelativeLayoutCart, "field 'mRelativeLayoutCart' and method 'navigateToCart'");
    // The type is checked against RelativeLayout on the view already found, with no second search.
    target.mRelativeLayoutCart = Utils.castView(view, R.id.mRelativeLayoutCart, "field 'mRelativeLayoutCart'", RelativeLayout.class);
    cartView = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap calls navigateToCart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the final target parameter rather than this.target, so the call still
        // reaches the activity until unbind removes this listener.
        target.navigateToCart();
      }
    });
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.mImageCartCount = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'mImageCartCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Guards against a second unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circleIndicator = null;
    target.product_attribute_container = null;
    target.layCheckout = null;
    target.product_price = null;
    target.product_discount_percentage = null;
    target.product_discounted_price = null;
    target.txtSku = null;
    target.txtEan = null;
    target.txtProductId = null;
    target.product_title = null;
    target.mButtonBuyNow = null;
    target.mButtonBuyShare = null;
    target.mButtonBuyNowTxt = null;
    target.layShare = null;
    target.layBuy = null;
    target.mImageViewSimilar = null;
    target.imgShare = null;
    target.imgFb = null;
    target.imgInsta = null;
    target.product_size_values = null;
    target.toolbar = null;
    target.error_segment = null;
    target.layProductInfo = null;
    target.imgCopy = null;
    target.btnAddToCart = null;
    target.btncheckout = null;
    target.mRelativeLayoutCart = null;
    target.retry = null;
    target.scrollView = null;
    target.mImageCartCount = null;

    // Detaching the listener frees the cart view's hold on the anonymous listener, which holds the
    // activity. This must happen before cartView is nulled, or the view can no longer be reached.
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
