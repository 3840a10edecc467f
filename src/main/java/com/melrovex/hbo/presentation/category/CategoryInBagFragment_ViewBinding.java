package com.melrovex.hbo.presentation.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

/**
 * Butter Knife binder for CategoryInBagFragment. It copies views from the inflated layout into the
 * annotated fields, and unbind() nulls them again.
 */
public class CategoryInBagFragment_ViewBinding implements Unbinder {
  private CategoryInBagFragment target;

  @UiThread
  public CategoryInBagFragment_ViewBinding(CategoryInBagFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryInBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
