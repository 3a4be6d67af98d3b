/*
 * Writes debug-level log lines, skipping null or empty text so blank messages log nothing.
 */
package com.jalmevio.sht.core.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    public static void log(String tag, String text) {
        if (!TextUtils.isEmpty(text)) {
            Log.d(tag, text);
        }
    }
}
