/*
 * The first constructor binds against the activity window's decor view, so it must run after
 * setContentView. The second looks up each view by id, checks its type and assigns it to the
 * field. unbind clears the stored target and then every field. A second unbind throws.
 */
package com.melrovex.hbo.presentation.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;

/**
 * Butter Knife binder for CategoryDetailsActivity. It copies views from the inflated layout into the
 * annotated fields, and unbind() nulls them again.
 */
public class CategoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from binding until unbind; it doubles as the guard against unbinding twice.
   */
  private CategoryDetailsActivity target;

  @UiThread
  public CategoryDetailsActivity_ViewBinding(CategoryDetailsActivity target) {
    // The decor view covers the whole window, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetailsActivity_ViewBinding(CategoryDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field, given in the string argument, when the
    // id is absent or the view has another type.
    target.empty_back = Utils.findRequiredViewAsType(source, R.id.empty_back, "field 'empty_back'", RelativeLayout.class);
    target.empty_back_start = Utils.findRequiredViewAsType(source, R.id.empty_back_start, "field 'empty_back_start'", RelativeLayout.class);
    target.orientation = Utils.findRequiredViewAsType(source, R.id.orientation, "field 'orientation'", ImageView.class);
    // Field names do not always match ids: recyclerView comes from R.id.list, sort_text from
    // R.id.sorting_text and retry from R.id.retry_again.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_back, "field 'loading_back'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sort_text = Utils.findRequiredViewAsType(source, R.id.sorting_text, "field 'sort_text'", TextView.class);
    target.filter_text = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filter_text'", TextView.class);
    target.sort_text_with_logo = Utils.findRequiredViewAsType(source, R.id.sort_text_with_logo, "field 'sort_text_with_logo'", TextView.class);
    target.filter_text_with_logo = Utils.findRequiredViewAsType(source, R.id.filter_text_with_logo, "field 'filter_text_with_logo'", TextView.class);
    target.sortingButton = Utils.findRequiredViewAsType(source, R.id.sortingButton, "field 'sortingButton'", LinearLayout.class);
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.filterButton, "field 'filterButton'", LinearLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry_again, "field 'retry'", Button.class);
    target.error_segment = Utils.findRequiredViewAsType(source, R.id.error_segment, "field 'error_segment'", RelativeLayout.class);
    target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binder no longer holds the activity even
    // while the fields are being nulled.
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.empty_back = null;
    target.empty_back_start = null;
    target.orientation = null;
    target.recyclerView = null;
    target.loading_back = null;
    target.toolbar = null;
    target.sort_text = null;
    target.filter_text = null;
    target.sort_text_with_logo = null;
    target.filter_text_with_logo = null;
    target.sortingButton = null;
    target.filterButton = null;
    target.retry = null;
    target.error_segment = null;
    target.animation_view = null;
  }
}
