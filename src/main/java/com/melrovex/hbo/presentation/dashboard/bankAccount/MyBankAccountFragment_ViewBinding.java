/*
 * Connects the fragment's view fields to views in its inflated layout and routes six clickable
 * views to the fragment's OnClick. The constructor looks up each id in the given root view, casts
 * it to the field's type and stores it on the fragment, keeping its own reference to each
 * clickable view. unbind then clears every field and listener. A binding is one-shot: calling
 * unbind a second time throws, and the fragment's fields stay null until a new binding is made.
 */
package com.melrovex.hbo.presentation.dashboard.bankAccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class MyBankAccountFragment_ViewBinding implements Unbinder {
  private MyBankAccountFragment target;

  /**
   * Clickable views kept here so unbind can remove their listeners after the fragment's fields are
   * cleared.
   */
  private View txtUploadPanView;
  private View txtEditView;
  private View txtUploadCancelChqView;
  private View imgRemoveImagePanView;
  private View addBankDetailsView;
  private View imgRemoveCancelChqView;

  /**
   * Each lookup throws with the field's name if the id is missing or the view has the wrong type,
   * so a layout change fails when binding runs rather than on first use.
   */
  @UiThread
  public MyBankAccountFragment_ViewBinding(final MyBankAccountFragment target, View source) {
    this.target = target;

    View view;
    target.txtIfsc = Utils.findRequiredViewAsType(source, R.id.txtIfsc, "field 'txtIfsc'", EditText.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", EditText.class);
    // Each clickable view is first found as a plain View, so that same reference can take the
    // listener, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.txtUploadPan, "field 'txtUploadPan' and method 'OnClick'");
    target.txtUploadPan = Utils.castView(view, R.id.txtUploadPan, "field 'txtUploadPan'", TextView.class);
    txtUploadPanView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not, for
    // example, open the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEdit, "field 'txtEdit' and method 'OnClick'");
    target.txtEdit = Utils.castView(view, R.id.txtEdit, "field 'txtEdit'", TextView.class);
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUploadCancelChq, "field 'txtCancelChq' and method 'OnClick'");
    target.txtCancelChq = Utils.castView(view, R.id.txtUploadCancelChq, "field 'txtCancelChq'", TextView.class);
    txtUploadCancelChqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.imgPhotoPan = Utils.findRequiredViewAsType(source, R.id.imgPhotoPan, "field 'imgPhotoPan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgRemoveImagePan, "field 'imgRemoveImagePan' and method 'OnClick'");
    target.imgRemoveImagePan = Utils.castView(view, R.id.imgRemoveImagePan, "field 'imgRemoveImagePan'", ImageView.class);
    imgRemoveImagePanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.layImagePan = Utils.findRequiredViewAsType(source, R.id.layImagePan, "field 'layImagePan'", CardView.class);
    target.imgCancelChq = Utils.findRequiredViewAsType(source, R.id.imgCancelChq, "field 'imgCancelChq'", ImageView.class);
    target.layKyc = Utils.findRequiredViewAsType(source, R.id.layKyc, "field 'layKyc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addBankDetails, "field 'addBankDetails' and method 'OnClick'");
    target.addBankDetails = Utils.castView(view, R.id.addBankDetails, "field 'addBankDetails'", Button.class);
    addBankDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveCancelChq, "field 'imgRemoveCancelChq' and method 'OnClick'");
    target.imgRemoveCancelChq = Utils.castView(view, R.id.imgRemoveCancelChq, "field 'imgRemoveCancelChq'", ImageView.class);
    imgRemoveCancelChqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.layImageCancelChq = Utils.findRequiredViewAsType(source, R.id.layImageCancelChq, "field 'layImageCancelChq'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankAccountFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view tree while the fragment instance itself may live on.
    target.txtIfsc = null;
    target.txtName = null;
    target.txtNumber = null;
    target.txtUploadPan = null;
    target.txtEdit = null;
    target.txtCancelChq = null;
    target.imgPhotoPan = null;
    target.imgRemoveImagePan = null;
    target.layImagePan = null;
    target.imgCancelChq = null;
    target.layKyc = null;
    target.addBankDetails = null;
    target.imgRemoveCancelChq = null;
    target.layImageCancelChq = null;

    // Listener removal uses this object's own view references, which are still set after the
    // fragment's fields were cleared.
    txtUploadPanView.setOnClickListener(null);
    txtUploadPanView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    txtUploadCancelChqView.setOnClickListener(null);
    txtUploadCancelChqView = null;
    imgRemoveImagePanView.setOnClickListener(null);
    imgRemoveImagePanView = null;
    addBankDetailsView.setOnClickListener(null);
    addBankDetailsView = null;
    imgRemoveCancelChqView.setOnClickListener(null);
    imgRemoveCancelChqView = null;
  }
}
