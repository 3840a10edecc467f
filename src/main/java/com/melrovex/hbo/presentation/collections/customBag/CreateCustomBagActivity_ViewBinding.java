/*
 * Binds the views of a CreateCustomBagActivity layout to the activity's fields, wires two click
 * handlers, and undoes all of it in unbind. The one-argument constructor looks views up under the
 * window's decor view, and the two-argument one does the work against any given root. Every lookup
 * is required, so a missing id or a wrong view type fails at construction rather than later. The
 * two clickable views are also kept here so unbind can remove their listeners, and unbind may run
 * only once per binding.
 */
package com.melrovex.hbo.presentation.collections.customBag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;

public class CreateCustomBagActivity_ViewBinding implements Unbinder {
    private CreateCustomBagActivity target;
    /**
     * Kept only so unbind can detach the cart click listener, because unbind sets the matching
     * target field to null.
     */
    private View mRelativeLayoutCartView;
    private View btncheckoutView;

    @UiThread
    public CreateCustomBagActivity_ViewBinding(CreateCustomBagActivity target) {
        // The decor view is the window's root, so the activity's content view must already be set
        // before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCustomBagActivity_ViewBinding(final CreateCustomBagActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.error_segment = Utils.findRequiredViewAsType(source, R.id.error_segment, "field 'error_segment'", RelativeLayout.class);
        // Looked up untyped first because the same view is both stored as a RelativeLayout field
        // and given a click listener. The message names both uses for the error raised if the id
        // is absent.
        View view = Utils.findRequiredView(source, R.id.mRelativeLayoutCart, "field 'mRelativeLayoutCart' and method 'navigateToCart'");
        target.mRelativeLayoutCart = Utils.castView(view, R.id.mRelativeLayoutCart, "field 'mRelativeLayoutCart'", RelativeLayout.class);
        mRelativeLayoutCartView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, so a double tap does not fire navigateToCart twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.navigateToCart();
            }
        });
        target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", Button.class);
        // Reuses the view variable, and this button calls navigateToCarts, which is a different
        // method from the cart layout's navigateToCart.
        view = Utils.findRequiredView(source, R.id.btncheckout, "field 'btncheckout' and method 'navigateToCarts'");
        target.btncheckout = Utils.castView(view, R.id.btncheckout, "field 'btncheckout'", Button.class);
        btncheckoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.navigateToCarts();
            }
        });
        target.mImageCartCount = Utils.findRequiredViewAsType(source, R.id.mImageCartCount, "field 'mImageCartCount'", TextView.class);
        // The layout id is list while the field is recyclerView, and the description string names
        // the field, not the id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.loading_back = Utils.findRequiredViewAsType(source, R.id.loading_back, "field 'loading_back'", RelativeLayout.class);
        target.txtCreditLimit = Utils.findRequiredViewAsType(source, R.id.txtCreditLimit, "field 'txtCreditLimit'", TextView.class);
        target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
        target.info_button = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'info_button'", RelativeLayout.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.filter_text_with_logo = Utils.findRequiredViewAsType(source, R.id.filter_text_with_logo, "field 'filter_text_with_logo'", TextView.class);
        target.filter_text = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filter_text'", TextView.class);
        target.sort_text_with_logo = Utils.findRequiredViewAsType(source, R.id.sort_text_with_logo, "field 'sort_text_with_logo'", TextView.class);
        // Field and id differ here as well: sort_text is bound to the id sorting_text.
        target.sort_text = Utils.findRequiredViewAsType(source, R.id.sorting_text, "field 'sort_text'", TextView.class);
        target.filterButton = Utils.findRequiredViewAsType(source, R.id.filterButton, "field 'filterButton'", LinearLayout.class);
        target.sortingButton = Utils.findRequiredViewAsType(source, R.id.sortingButton, "field 'sortingButton'", LinearLayout.class);
        target.orientation = Utils.findRequiredViewAsType(source, R.id.orientation, "field 'orientation'", ImageView.class);
        target.empty_back = Utils.findRequiredViewAsType(source, R.id.empty_back, "field 'empty_back'", RelativeLayout.class);
        target.empty_back_start = Utils.findRequiredViewAsType(source, R.id.empty_back_start, "field 'empty_back_start'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCustomBagActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding drops its reference to the activity and any later call hits
        // the guard above.
        this.target = null;

        target.toolbar = null;
        target.error_segment = null;
        target.mRelativeLayoutCart = null;
        target.retry = null;
        target.btncheckout = null;
        target.mImageCartCount = null;
        target.recyclerView = null;
        target.loading_back = null;
        target.txtCreditLimit = null;
        target.animation_view = null;
        target.info_button = null;
        target.info = null;
        target.filter_text_with_logo = null;
        target.filter_text = null;
        target.sort_text_with_logo = null;
        target.sort_text = null;
        target.filterButton = null;
        target.sortingButton = null;
        target.orientation = null;
        target.empty_back = null;
        target.empty_back_start = null;

        // Listeners are removed through the views stored in this binding, because the target
        // fields for these views were set to null above.
        mRelativeLayoutCartView.setOnClickListener(null);
        mRelativeLayoutCartView = null;
        btncheckoutView.setOnClickListener(null);
        btncheckoutView = null;
    }
}
