/*
 * Each constructor lets AppCompatTextView finish its own setup and only then calls FontUtil.apply
 * with FontUtil.BOLD, so the font is applied both to views built in code and to views inflated
 * from XML.
 */
package com.melrovex.hbo.presentation.helpers.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatTextView;

/**
 * A TextView in the app's bold font (R.font.bold).
 */
public class ProximaNovaTextViewBold extends AppCompatTextView {

    public ProximaNovaTextViewBold(Context context) {
        super(context);
        FontUtil.apply(this, FontUtil.BOLD);
    }

    public ProximaNovaTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontUtil.apply(this, FontUtil.BOLD);
    }

    public ProximaNovaTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontUtil.apply(this, FontUtil.BOLD);
    }
}
