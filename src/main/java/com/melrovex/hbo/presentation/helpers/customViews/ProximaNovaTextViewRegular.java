/*
 * Each of the three constructors passes its arguments to AppCompatTextView and then calls
 * FontUtil.apply with FontUtil.REGULAR, so every creation path, from code or from a layout, ends
 * with the same regular font applied.
 */
package com.melrovex.hbo.presentation.helpers.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatTextView;

/**
 * A TextView in the app's regular font (R.font.regular).
 */
public class ProximaNovaTextViewRegular extends AppCompatTextView {

    public ProximaNovaTextViewRegular(Context context) {
        super(context);
        FontUtil.apply(this, FontUtil.REGULAR);
    }

    public ProximaNovaTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontUtil.apply(this, FontUtil.REGULAR);
    }

    public ProximaNovaTextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontUtil.apply(this, FontUtil.REGULAR);
    }
}
