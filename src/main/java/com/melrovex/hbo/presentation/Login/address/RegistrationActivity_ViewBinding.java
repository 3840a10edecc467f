/*
 * Binds the views of a RegistrationActivity layout to fields on that activity and sends clicks
 * from four views to its OnClick method, following ButterKnife's Unbinder contract. The
 * two-argument constructor looks up each view under a root view, casts it where a field receives
 * it, and keeps each clickable view so that unbind can later detach its listener. The unbind
 * method clears the activity's fields and every listener, and it may run only once.
 */
package com.melrovex.hbo.presentation.Login.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  private View imgPhotoView;

  private View imgRemoveImageView;

  private View txtPhotopUploadView;

  private View mButtonSaveAddressView;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under the source root, and the description string
    // is put into that error message.
    view = Utils.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto' and method 'OnClick'");
    target.imgPhoto = Utils.castView(view, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    imgPhotoView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before passing a click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveImage, "field 'imgRemoveImage' and method 'OnClick'");
    target.imgRemoveImage = Utils.castView(view, R.id.imgRemoveImage, "field 'imgRemoveImage'", ImageView.class);
    imgRemoveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPhotopUpload, "field 'txtPhotopUpload' and method 'OnClick'");
    target.txtPhotopUpload = Utils.castView(view, R.id.txtPhotopUpload, "field 'txtPhotopUpload'", TextView.class);
    txtPhotopUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The save button only gets a click handler and no field on the activity, so this binding
    // holds the only reference that lets unbind remove its listener.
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
    RegistrationActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.imgRemoveImage = null;
    target.txtPhotopUpload = null;
    target.toolbar = null;

    // Removing the anonymous listeners stops the views from keeping the activity reachable after
    // unbinding.
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    imgRemoveImageView.setOnClickListener(null);
    imgRemoveImageView = null;
    txtPhotopUploadView.setOnClickListener(null);
    txtPhotopUploadView = null;
    mButtonSaveAddressView.setOnClickListener(null);
    mButtonSaveAddressView = null;
  }
}
