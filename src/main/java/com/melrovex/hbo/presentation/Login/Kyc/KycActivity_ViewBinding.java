/*
 * Connects a KycActivity to its layout: the constructor looks up each view by ID inside a root
 * view, stores it in the matching field of the activity, and for the upload labels, the
 * remove-image icons and the upload button attaches a debouncing click listener that forwards to
 * the activity's OnClick. The click-source views are also kept in this object's own fields, which
 * unbind uses to detach the listeners after nulling the activity's fields. The binding is
 * one-shot: construct it once and call unbind at most once, since a second unbind throws
 * IllegalStateException.
 */
package com.melrovex.hbo.presentation.Login.Kyc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class KycActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private KycActivity target;

  /**
   * Each of these View fields keeps a view that received a click listener, so unbind can remove
   * that listener later; plain View is enough because only setOnClickListener is called on them.
   */
  private View txtUploadAdhView;

  private View txtUploadAdhBackView;

  private View txtUploadPanView;

  private View txtUploadOthView;

  private View txtUploadGstView;

  private View txtUploadLoiView;

  private View txtUploadAgreementView;

  private View imgRemoveImageAdhView;

  private View imgRemoveImageAdhBackView;

  private View imgRemoveImagePanView;

  private View imgRemoveImageOthView;

  private View imgRemoveImageGstView;

  private View imgRemoveImageLoiView;

  private View imgRemoveImageAgreementView;

  /**
   * The upload button has a listener but no field on the activity, so this is the only reference
   * the binding keeps to it.
   */
  private View uploadKycView;

  @UiThread
  public KycActivity_ViewBinding(KycActivity target) {
    // Uses the window's decor view as the search root, so IDs are found anywhere in the activity's
    // window, including the toolbar; the content must already be set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KycActivity_ViewBinding(final KycActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the ID is absent from
    // source or the view is not of the given class, and the quoted text only names the field in
    // that error; a layout missing any one ID aborts binding at that view, with earlier fields
    // already assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtAdh = Utils.findRequiredViewAsType(source, R.id.edtAdh, "field 'edtAdh'", EditText.class);
    target.edtPan = Utils.findRequiredViewAsType(source, R.id.edtPan, "field 'edtPan'", EditText.class);
    target.edtOth = Utils.findRequiredViewAsType(source, R.id.edtOth, "field 'edtOth'", EditText.class);
    target.edtGst = Utils.findRequiredViewAsType(source, R.id.edtGst, "field 'edtGst'", EditText.class);
    target.edtLoi = Utils.findRequiredViewAsType(source, R.id.edtLoi, "field 'edtLoi'", EditText.class);
    target.edtAgreement = Utils.findRequiredViewAsType(source, R.id.edtAgreement, "field 'edtAgreement'", EditText.class);
    // The lay* fields are LinearLayout containers bound by reference only, with no listener.
    target.layAdh = Utils.findRequiredViewAsType(source, R.id.layAdh, "field 'layAdh'", LinearLayout.class);
    target.layPan = Utils.findRequiredViewAsType(source, R.id.layPan, "field 'layPan'", LinearLayout.class);
    target.layGst = Utils.findRequiredViewAsType(source, R.id.layGst, "field 'layGst'", LinearLayout.class);
    target.layOth = Utils.findRequiredViewAsType(source, R.id.layOth, "field 'layOth'", LinearLayout.class);
    target.layLoi = Utils.findRequiredViewAsType(source, R.id.layLoi, "field 'layLoi'", LinearLayout.class);
    target.layAgreement = Utils.findRequiredViewAsType(source, R.id.layAgreement, "field 'layAgreement'", LinearLayout.class);
    // Clickable views are found once as a plain View and then cast, because the same instance
    // serves as the activity field, the listener host and the reference kept for unbind; the
    // description names both the field and the method so a lookup error mentions both uses.
    view = Utils.findRequiredView(source, R.id.txtUploadAdh, "field 'txtUploadAdh' and method 'OnClick'");
    target.txtUploadAdh = Utils.castView(view, R.id.txtUploadAdh, "field 'txtUploadAdh'", TextView.class);
    txtUploadAdhView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click, on this or any other debouncing listener, has run, so a quick double tap
    // does not call OnClick twice; the clicked view is passed on so OnClick can tell the buttons
    // apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The back-side label repeats the same lookup, cast, keep and listen sequence; all seven
    // upload labels share one OnClick handler.
    view = Utils.findRequiredView(source, R.id.txtUploadAdhBack, "field 'txtUploadAdhBack' and method 'OnClick'");
    target.txtUploadAdhBack = Utils.castView(view, R.id.txtUploadAdhBack, "field 'txtUploadAdhBack'", TextView.class);
    txtUploadAdhBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUploadPan, "field 'txtUploadPan' and method 'OnClick'");
    target.txtUploadPan = Utils.castView(view, R.id.txtUploadPan, "field 'txtUploadPan'", TextView.class);
    txtUploadPanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUploadOth, "field 'txtUploadOth' and method 'OnClick'");
    target.txtUploadOth = Utils.castView(view, R.id.txtUploadOth, "field 'txtUploadOth'", TextView.class);
    txtUploadOthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUploadGst, "field 'txtUploadGst' and method 'OnClick'");
    target.txtUploadGst = Utils.castView(view, R.id.txtUploadGst, "field 'txtUploadGst'", TextView.class);
    txtUploadGstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUploadLoi, "field 'txtUploadLoi' and method 'OnClick'");
    target.txtUploadLoi = Utils.castView(view, R.id.txtUploadLoi, "field 'txtUploadLoi'", TextView.class);
    txtUploadLoiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtUploadAgreement, "field 'txtUploadAgreement' and method 'OnClick'");
    target.txtUploadAgreement = Utils.castView(view, R.id.txtUploadAgreement, "field 'txtUploadAgreement'", TextView.class);
    txtUploadAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The CardView containers and photo ImageViews are bound for display only and get no listener,
    // so unbind simply nulls them.
    target.layImageAdh = Utils.findRequiredViewAsType(source, R.id.layImageAdh, "field 'layImageAdh'", CardView.class);
    target.layImageAdhBack = Utils.findRequiredViewAsType(source, R.id.layImageAdhBack, "field 'layImageAdhBack'", CardView.class);
    target.layImagePan = Utils.findRequiredViewAsType(source, R.id.layImagePan, "field 'layImagePan'", CardView.class);
    target.layImageOth = Utils.findRequiredViewAsType(source, R.id.layImageOth, "field 'layImageOth'", CardView.class);
    target.layImageGst = Utils.findRequiredViewAsType(source, R.id.layImageGst, "field 'layImageGst'", CardView.class);
    target.layImageLoi = Utils.findRequiredViewAsType(source, R.id.layImageLoi, "field 'layImageLoi'", CardView.class);
    target.layImageAgreement = Utils.findRequiredViewAsType(source, R.id.layImageAgreement, "field 'layImageAgreement'", CardView.class);
    target.imgPhotoAdh = Utils.findRequiredViewAsType(source, R.id.imgPhotoAdh, "field 'imgPhotoAdh'", ImageView.class);
    target.imgPhotoAdhBack = Utils.findRequiredViewAsType(source, R.id.imgPhotoAdhBack, "field 'imgPhotoAdhBack'", ImageView.class);
    target.imgPhotoOth = Utils.findRequiredViewAsType(source, R.id.imgPhotoOth, "field 'imgPhotoOth'", ImageView.class);
    target.imgPhotoPan = Utils.findRequiredViewAsType(source, R.id.imgPhotoPan, "field 'imgPhotoPan'", ImageView.class);
    target.imgPhotoGst = Utils.findRequiredViewAsType(source, R.id.imgPhotoGst, "field 'imgPhotoGst'", ImageView.class);
    target.imgPhotoLoi = Utils.findRequiredViewAsType(source, R.id.imgPhotoLoi, "field 'imgPhotoLoi'", ImageView.class);
    target.imgPhotoAgreement = Utils.findRequiredViewAsType(source, R.id.imgPhotoAgreement, "field 'imgPhotoAgreement'", ImageView.class);
    // The remove icons use the same OnClick entry point as the upload labels, so the handler must
    // separate remove clicks from upload clicks by view ID.
    view = Utils.findRequiredView(source, R.id.imgRemoveImageAdh, "field 'imgRemoveImageAdh' and method 'OnClick'");
    target.imgRemoveImageAdh = Utils.castView(view, R.id.imgRemoveImageAdh, "field 'imgRemoveImageAdh'", ImageView.class);
    imgRemoveImageAdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveImageAdhBack, "field 'imgRemoveImageAdhBack' and method 'OnClick'");
    target.imgRemoveImageAdhBack = Utils.castView(view, R.id.imgRemoveImageAdhBack, "field 'imgRemoveImageAdhBack'", ImageView.class);
    imgRemoveImageAdhBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveImagePan, "field 'imgRemoveImagePan' and method 'OnClick'");
    target.imgRemoveImagePan = Utils.castView(view, R.id.imgRemoveImagePan, "field 'imgRemoveImagePan'", ImageView.class);
    imgRemoveImagePanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveImageOth, "field 'imgRemoveImageOth' and method 'OnClick'");
    target.imgRemoveImageOth = Utils.castView(view, R.id.imgRemoveImageOth, "field 'imgRemoveImageOth'", ImageView.class);
    imgRemoveImageOthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveImageGst, "field 'imgRemoveImageGst' and method 'OnClick'");
    target.imgRemoveImageGst = Utils.castView(view, R.id.imgRemoveImageGst, "field 'imgRemoveImageGst'", ImageView.class);
    imgRemoveImageGstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveImageLoi, "field 'imgRemoveImageLoi' and method 'OnClick'");
    target.imgRemoveImageLoi = Utils.castView(view, R.id.imgRemoveImageLoi, "field 'imgRemoveImageLoi'", ImageView.class);
    imgRemoveImageLoiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRemoveImageAgreement, "field 'imgRemoveImageAgreement' and method 'OnClick'");
    target.imgRemoveImageAgreement = Utils.castView(view, R.id.imgRemoveImageAgreement, "field 'imgRemoveImageAgreement'", ImageView.class);
    imgRemoveImageAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The upload button is looked up only to attach a listener; its description names just the
    // method because no activity field receives it.
    view = Utils.findRequiredView(source, R.id.uploadKyc, "method 'OnClick'");
    uploadKycView = view;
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
    // The target is copied to a local and the field nulled before any clearing, so a second call
    // meets null and throws instead of clearing again.
    KycActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; any later use of
    // these fields after unbind fails with NullPointerException rather than touching stale views.
    target.toolbar = null;
    target.edtAdh = null;
    target.edtPan = null;
    target.edtOth = null;
    target.edtGst = null;
    target.edtLoi = null;
    target.edtAgreement = null;
    target.layAdh = null;
    target.layPan = null;
    target.layGst = null;
    target.layOth = null;
    target.layLoi = null;
    target.layAgreement = null;
    target.txtUploadAdh = null;
    target.txtUploadAdhBack = null;
    target.txtUploadPan = null;
    target.txtUploadOth = null;
    target.txtUploadGst = null;
    target.txtUploadLoi = null;
    target.txtUploadAgreement = null;
    target.layImageAdh = null;
    target.layImageAdhBack = null;
    target.layImagePan = null;
    target.layImageOth = null;
    target.layImageGst = null;
    target.layImageLoi = null;
    target.layImageAgreement = null;
    target.imgPhotoAdh = null;
    target.imgPhotoAdhBack = null;
    target.imgPhotoOth = null;
    target.imgPhotoPan = null;
    target.imgPhotoGst = null;
    target.imgPhotoLoi = null;
    target.imgPhotoAgreement = null;
    target.imgRemoveImageAdh = null;
    target.imgRemoveImageAdhBack = null;
    target.imgRemoveImagePan = null;
    target.imgRemoveImageOth = null;
    target.imgRemoveImageGst = null;
    target.imgRemoveImageLoi = null;
    target.imgRemoveImageAgreement = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // the activity, and the kept reference is nulled too; none of these is null here, because a
    // constructor that returned has set all of them.
    txtUploadAdhView.setOnClickListener(null);
    txtUploadAdhView = null;
    txtUploadAdhBackView.setOnClickListener(null);
    txtUploadAdhBackView = null;
    txtUploadPanView.setOnClickListener(null);
    txtUploadPanView = null;
    txtUploadOthView.setOnClickListener(null);
    txtUploadOthView = null;
    txtUploadGstView.setOnClickListener(null);
    txtUploadGstView = null;
    txtUploadLoiView.setOnClickListener(null);
    txtUploadLoiView = null;
    txtUploadAgreementView.setOnClickListener(null);
    txtUploadAgreementView = null;
    imgRemoveImageAdhView.setOnClickListener(null);
    imgRemoveImageAdhView = null;
    imgRemoveImageAdhBackView.setOnClickListener(null);
    imgRemoveImageAdhBackView = null;
    imgRemoveImagePanView.setOnClickListener(null);
    imgRemoveImagePanView = null;
    imgRemoveImageOthView.setOnClickListener(null);
    imgRemoveImageOthView = null;
    imgRemoveImageGstView.setOnClickListener(null);
    imgRemoveImageGstView = null;
    imgRemoveImageLoiView.setOnClickListener(null);
    imgRemoveImageLoiView = null;
    imgRemoveImageAgreementView.setOnClickListener(null);
    imgRemoveImageAgreementView = null;
    // The upload button is cleared last and only here, since the activity has no field for it.
    uploadKycView.setOnClickListener(null);
    uploadKycView = null;
  }
}
