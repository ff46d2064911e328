package com.alvetec.communitystaff.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Shows short messages in a Snackbar.
 */
public class SnackUtils {
    /**
     * Shows message on view. A non-null focus, the field the message is about, gets the focus.
     */
    public static void show(View view, String message, View focus) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        if (focus != null) focus.requestFocus();
    }
}
