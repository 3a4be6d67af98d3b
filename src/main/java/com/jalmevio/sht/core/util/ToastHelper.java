/*
 * Shows short toasts through one Toast built at construction, so a new message replaces the
 * current toast's text instead of queueing another.
 */
package com.jalmevio.sht.core.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {

    private Toast toast;

    private Context context;

    public ToastHelper(Context context) {
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        this.context = context;
    }

    public void show(String text) {
        // Null or empty text is skipped.
        if (!TextUtils.isEmpty(text)) {
            toast.setText(text);
            toast.show();
        }
    }
}
