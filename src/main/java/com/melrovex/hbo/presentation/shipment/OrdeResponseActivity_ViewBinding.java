/*
 * Connects OrdeResponseActivity's annotated fields and click method to their views, and undoes
 * that in unbind. The one-argument constructor searches the window's decor view, while the other
 * searches any given root view.
 */
package com.melrovex.hbo.presentation.shipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class OrdeResponseActivity_ViewBinding implements Unbinder {
  private OrdeResponseActivity target;

  private View mButtonBuyNow;

  @UiThread
  public OrdeResponseActivity_ViewBinding(OrdeResponseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdeResponseActivity_ViewBinding(final OrdeResponseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.txtOrderMessage = Utils.findRequiredViewAsType(source, R.id.txtOrderMessage, "field 'txtOrderMessage'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mButtonBuyNow, "method 'onClick'");
    mButtonBuyNow = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so onClick is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdeResponseActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOrderMessage = null;
    target.imgClose = null;

    mButtonBuyNow.setOnClickListener(null);
    mButtonBuyNow = null;
  }
}
