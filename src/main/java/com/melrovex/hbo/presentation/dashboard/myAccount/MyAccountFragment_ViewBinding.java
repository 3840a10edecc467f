/*
 * Connects MyAccountFragment's accountOptions field to its ListView through ButterKnife's
 * Unbinder: the constructor finds the required view in the source and stores it on the fragment,
 * and unbind clears it.
 */
package com.melrovex.hbo.presentation.dashboard.myAccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  @UiThread
  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.accountOptions = Utils.findRequiredViewAsType(source, R.id.accountOptions, "field 'accountOptions'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountOptions = null;
  }
}
