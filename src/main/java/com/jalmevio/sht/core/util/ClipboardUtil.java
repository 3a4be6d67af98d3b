/*
 * Puts plain text on the system clipboard through the legacy setText call, replacing whatever was
 * there.
 */
package com.jalmevio.sht.core.util;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    public static void copyText(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }
}
