/*
 * Connects the fields of TutorialActivity to views in its layout, and clears them again on unbind.
 * The constructors look up each id under a root view and store the typed view in the activity's
 * fields. unbind may be called only once per binding, because it throws if the target is already
 * cleared.
 */
package com.melrovex.hbo.presentation.Help.Tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the field when the id is missing
    // or the view has another type, so a layout change surfaces here rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id titel_of_video feeds the field txt_title_of_video; renaming either side means
    // changing this line.
    target.txt_title_of_video = Utils.findRequiredViewAsType(source, R.id.titel_of_video, "field 'txt_title_of_video'", TextView.class);
    target.txt_des_of_video = Utils.findRequiredViewAsType(source, R.id.des_of_video, "field 'txt_des_of_video'", TextView.class);
    target.img_tutorial_image = Utils.findRequiredViewAsType(source, R.id.tutorial_image, "field 'img_tutorial_image'", ImageView.class);
    target.txt_tutorial_des = Utils.findRequiredViewAsType(source, R.id.tutorial_des, "field 'txt_tutorial_des'", TextView.class);
    target.btn_englishLan = Utils.findRequiredViewAsType(source, R.id.englishLan, "field 'btn_englishLan'", Button.class);
    target.btn_hindiLan = Utils.findRequiredViewAsType(source, R.id.hindiLan, "field 'btn_hindiLan'", Button.class);
    target.youtubeFragment = Utils.findRequiredViewAsType(source, R.id.youtubeFragment, "field 'youtubeFragment'", FrameLayout.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.videoList, "field 'videoList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.error_back = Utils.findRequiredViewAsType(source, R.id.error_back, "field 'error_back'", RelativeLayout.class);
    target.language_lay = Utils.findRequiredViewAsType(source, R.id.language_lay, "field 'language_lay'", LinearLayout.class);
    target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind call hits this check and throws, because the target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding holds no reference to the activity
    // once unbind returns.
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object is
    // still alive.
    target.toolbar = null;
    target.txt_title_of_video = null;
    target.txt_des_of_video = null;
    target.img_tutorial_image = null;
    target.txt_tutorial_des = null;
    target.btn_englishLan = null;
    target.btn_hindiLan = null;
    target.youtubeFragment = null;
    target.videoList = null;
    target.content = null;
    target.error_back = null;
    target.language_lay = null;
    target.animation_view = null;
  }
}
