/*
 * Connects MyCollectionFragment's five view fields to views under a given root and clears them
 * again in unbind. Utils.findRequiredViewAsType throws when an id is missing or has another type,
 * so the layout must contain all five.
 */
package com.melrovex.hbo.presentation.dashboard.collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrovex.hbo.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws IllegalStateException rather than clearing the
     * fields twice.
     */
    private MyCollectionFragment target;

    @UiThread
    public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgBanner_main = Utils.findRequiredViewAsType(source, R.id.imgBanner_main, "field 'imgBanner_main'", ImageView.class);
        target.error_segment = Utils.findRequiredViewAsType(source, R.id.error_segment, "field 'error_segment'", RelativeLayout.class);
        target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", Button.class);
        target.txtNoProducts = Utils.findRequiredViewAsType(source, R.id.txtNoProducts, "field 'txtNoProducts'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the fragment no longer refers to views from the released
        // layout.
        target.toolbar = null;
        target.imgBanner_main = null;
        target.error_segment = null;
        target.retry = null;
        target.txtNoProducts = null;
    }
}
