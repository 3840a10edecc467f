/*
 * Connects the views of a RegisterHboActivity layout to that activity's fields and sends two
 * clicks to its OnClick method. The constructor looks up each required id under a root view,
 * assigns the typed view to the matching target field, and attaches debouncing click listeners to
 * the info icon and the save button. It keeps those two views so unbind can detach them later.
 * unbind undoes this exactly once: it nulls every field it assigned, removes both listeners and
 * rejects a second call.
 */
package com.melrovex.hbo.presentation.Login.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class RegisterHboActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound and is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private RegisterHboActivity target;

  /**
   * The info icon view, kept apart from target.imgInfo so unbind can still clear its listener
   * after that field is nulled.
   */
  private View imgInfoView;

  /**
   * Kept only so unbind can remove the click listener, since the save button is bound for its
   * click and has no field on the activity.
   */
  private View mButtonSaveAddressView;

  @UiThread
  public RegisterHboActivity_ViewBinding(RegisterHboActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterHboActivity_ViewBinding(final RegisterHboActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout that drops one of these ids fails here and not later.
    target.layHboData = Utils.findRequiredViewAsType(source, R.id.layHboData, "field 'layHboData'", LinearLayout.class);
    target.laySellerInfo = Utils.findRequiredViewAsType(source, R.id.laySellerInfo, "field 'laySellerInfo'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.radioGroupMarried = Utils.findRequiredViewAsType(source, R.id.radioGroupMarried, "field 'radioGroupMarried'", RadioGroup.class);
    target.radioGroupChild = Utils.findRequiredViewAsType(source, R.id.radioGroupChild, "field 'radioGroupChild'", RadioGroup.class);
    target.radioGroupSelling = Utils.findRequiredViewAsType(source, R.id.radioGroupSelling, "field 'radioGroupSelling'", RadioGroup.class);
    target.layScroll = Utils.findRequiredViewAsType(source, R.id.layScroll, "field 'layScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.imgInfo, "field 'imgInfo' and method 'OnClick'");
    target.imgInfo = Utils.castView(view, R.id.imgInfo, "field 'imgInfo'", ImageView.class);
    imgInfoView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.userTypeList = Utils.findRequiredViewAsType(source, R.id.userTypeList, "field 'userTypeList'", RecyclerView.class);
    // Both listeners forward the clicked view, so OnClick tells the info icon and the save button
    // apart by id.
    view = Utils.findRequiredView(source, R.id.mButtonSaveAddressButton, "method 'OnClick'");
    mButtonSaveAddressView = view;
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
    RegisterHboActivity target = this.target;
    // A second unbind throws here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layHboData = null;
    target.laySellerInfo = null;
    target.toolbar = null;
    target.radioGroupGender = null;
    target.radioGroupMarried = null;
    target.radioGroupChild = null;
    target.radioGroupSelling = null;
    target.layScroll = null;
    target.imgInfo = null;
    target.spinner = null;
    target.userTypeList = null;

    // Listeners are removed after the fields are nulled, and the stored views are dropped so the
    // binding holds no reference into the window.
    imgInfoView.setOnClickListener(null);
    imgInfoView = null;
    mButtonSaveAddressView.setOnClickListener(null);
    mButtonSaveAddressView = null;
  }
}
