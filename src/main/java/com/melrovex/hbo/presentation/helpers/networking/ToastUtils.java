package com.melrovex.hbo.presentation.helpers.networking;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * A late reply may arrive after its fragment has left the activity (context null): nothing is
     * shown then.
     */
    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int messageResId) {
        if (context != null) {
            Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
        }
    }
}
