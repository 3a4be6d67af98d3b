/*
 * Opens a URL with an ACTION_VIEW intent, optionally with extras, and reports whether an activity
 * was started.
 */
package com.jalmevio.sht.core.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class UrlLauncher {
    public static boolean openUrl(Context context, String url) {
        return UrlLauncher.openUrlWithExtras(context, url, null);
    }

    public static boolean openUrlWithExtras(Context context, String url, Bundle extras) {
        boolean opened = false;
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (extras != null) {
                intent.putExtras(extras);
            }
            // Checking resolveActivity first avoids ActivityNotFoundException when no app handles
            // the URI; an empty URL or no handler returns false.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                opened = true;
            }
        }
        return opened;
    }
}
