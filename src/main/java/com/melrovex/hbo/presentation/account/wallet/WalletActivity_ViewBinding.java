/*
 * Binds WalletActivity's annotated views. The constructor fetches each view by id from a root view
 * and casts it to the field's declared type, and unbind nulls those same fields. Construction has
 * to come after the activity's layout is in place, and unbind may run only once. The fields set
 * here are exactly the ones cleared there, so adding a bound view means changing both lists.
 */
package com.melrovex.hbo.presentation.account.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Without an explicit root, the search starts from the window's decor view, which covers
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        // The target is stored before any lookup so that unbind can later find which activity to
        // clear.
        this.target = target;

        // Each description string names its field and is used in the error raised when the id is
        // not found in the layout.
        target.wallet_balance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'wallet_balance'", TextView.class);
        target.pending_balance = Utils.findRequiredViewAsType(source, R.id.pending_balance, "field 'pending_balance'", TextView.class);
        target.expanding_layout_image = Utils.findRequiredViewAsType(source, R.id.expanding_layout_image, "field 'expanding_layout_image'", ImageView.class);
        target.layOverDue = Utils.findRequiredViewAsType(source, R.id.layOverDue, "field 'layOverDue'", RelativeLayout.class);
        target.layTransactionTitle = Utils.findRequiredViewAsType(source, R.id.layTransactionTitle, "field 'layTransactionTitle'", RelativeLayout.class);
        target.layDue = Utils.findRequiredViewAsType(source, R.id.layDue, "field 'layDue'", RelativeLayout.class);
        target.txtOverDueAmount = Utils.findRequiredViewAsType(source, R.id.txtOverDueAmount, "field 'txtOverDueAmount'", TextView.class);
        target.txtOverDueLabel = Utils.findRequiredViewAsType(source, R.id.txtOverDueLabel, "field 'txtOverDueLabel'", TextView.class);
        target.txtDueLabel = Utils.findRequiredViewAsType(source, R.id.txtDueLabel, "field 'txtDueLabel'", TextView.class);
        target.txtDueAmount = Utils.findRequiredViewAsType(source, R.id.txtDueAmount, "field 'txtDueAmount'", TextView.class);
        // The two RecyclerViews are only looked up here; transaction_list gets its layout manager
        // and adapter later, in WalletActivity.showwalletData.
        target.pending_payment_list = Utils.findRequiredViewAsType(source, R.id.pending_payment_list, "field 'pending_payment_list'", RecyclerView.class);
        target.transaction_list = Utils.findRequiredViewAsType(source, R.id.transaction_list, "field 'transaction_list'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_back, "field 'loading_back'", RelativeLayout.class);
        // The animation view comes from the Lottie library; the cast class must match the type
        // declared in the layout, or the lookup fails.
        target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first makes any later unbind hit the check above.
        this.target = null;

        target.wallet_balance = null;
        target.pending_balance = null;
        target.expanding_layout_image = null;
        target.layOverDue = null;
        target.layTransactionTitle = null;
        target.layDue = null;
        target.txtOverDueAmount = null;
        target.txtOverDueLabel = null;
        target.txtDueLabel = null;
        target.txtDueAmount = null;
        target.pending_payment_list = null;
        target.transaction_list = null;
        target.toolbar = null;
        target.loading_back = null;
        target.animation_view = null;
    }
}
