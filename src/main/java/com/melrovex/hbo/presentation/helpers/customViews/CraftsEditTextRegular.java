/*
 * An AppCompatEditText in which every constructor sets the regular app font through FontUtil.
 */
package com.melrovex.hbo.presentation.helpers.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatEditText;

/**
 * A EditText in the app's regular font (R.font.regular).
 */
public class CraftsEditTextRegular extends AppCompatEditText {

    public CraftsEditTextRegular(Context context) {
        super(context);
        // Applied after super, so it replaces any typeface set by XML attributes or styles; the
        // layout preview keeps its default font.
        FontUtil.apply(this, FontUtil.REGULAR);
    }

    public CraftsEditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontUtil.apply(this, FontUtil.REGULAR);
    }

    public CraftsEditTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontUtil.apply(this, FontUtil.REGULAR);
    }
}
