/*
 * Each of the three constructors runs the superclass setup first and then calls FontUtil.apply
 * with FontUtil.BOLD, so the button gets the same font whether it is built in code or inflated
 * from a layout.
 */
package com.melrovex.hbo.presentation.helpers.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatButton;

/**
 * A Button in the app's bold font (R.font.bold).
 */
public class MelrovexButton extends AppCompatButton {

    public MelrovexButton(Context context) {
        super(context);
        FontUtil.apply(this, FontUtil.BOLD);
    }

    public MelrovexButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontUtil.apply(this, FontUtil.BOLD);
    }

    public MelrovexButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontUtil.apply(this, FontUtil.BOLD);
    }
}
