/*
 * Loads an app font resource and sets it on a text view, leaving the view unchanged when that
 * can't be done.
 */
package com.melrovex.hbo.presentation.helpers.customViews;

import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.TextView;

import com.melrovex.hbo.R;

/**
 * Sets the app fonts on the custom text views.
 */
class FontUtil {

    static final int BOLD = R.font.bold;
    static final int REGULAR = R.font.regular;

    static void apply(TextView view, int fontResId) {
        // The layout editor preview keeps the view's default font.
        if (view.isInEditMode()) {
            return;
        }
        Typeface typeface = ResourcesCompat.getFont(view.getContext(), fontResId);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
