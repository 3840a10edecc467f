/*
 * Connects the nine text views of MelrovexAccountFragment to its inflated layout: four value
 * fields, four matching copy views and one further value field. The constructor fills each field
 * by id before showBankDetails sets text and click listeners on them. unbind later nulls all nine
 * fields.
 */
package com.melrovex.hbo.presentation.dashboard.bankAccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class MelrovexAccountFragment_ViewBinding implements Unbinder {
  private MelrovexAccountFragment target;

  @UiThread public MelrovexAccountFragment_ViewBinding(MelrovexAccountFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // field name appears in that exception, which makes a layout mismatch easy to trace.
    target.txtIfsc = Utils.findRequiredViewAsType(source, R.id.txtIfsc, "field 'txtIfsc'", TextView.class);
    target.txtIfscCopy = Utils.findRequiredViewAsType(source, R.id.txtIfscCopy, "field 'txtIfscCopy'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtNameCopy = Utils.findRequiredViewAsType(source, R.id.txtNameCopy, "field 'txtNameCopy'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
    target.txtNumberCopy = Utils.findRequiredViewAsType(source, R.id.txtNumberCopy, "field 'txtNumberCopy'", TextView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
    target.txtBankNameCopy = Utils.findRequiredViewAsType(source, R.id.txtBankNameCopy, "field 'txtBankNameCopy'", TextView.class);
    target.txtPaytm = Utils.findRequiredViewAsType(source, R.id.txtPaytm, "field 'txtPaytm'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    MelrovexAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so unbind works only once. A second call throws at the
    // null check above.
    this.target = null;

    // Nulling every field, including the copy views that carry click listeners, stops the fragment
    // from keeping views alive after its layout is gone.
    target.txtIfsc = null;
    target.txtIfscCopy = null;
    target.txtName = null;
    target.txtNameCopy = null;
    target.txtNumber = null;
    target.txtNumberCopy = null;
    target.txtBankName = null;
    target.txtBankNameCopy = null;
    target.txtPaytm = null;
  }
}
