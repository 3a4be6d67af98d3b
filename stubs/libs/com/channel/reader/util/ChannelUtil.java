// A small working replacement for the com.channel.reader channel library, written for this project.
package com.channel.reader.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The build channel: the manifest meta-data "CHANNEL" if set, else the default.
 */
public final class ChannelUtil {
    private static final String META_DATA_KEY = "CHANNEL";

    private ChannelUtil() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        String channel = fromMetaData(context);
        return TextUtils.isEmpty(channel) ? defaultChannel : channel;
    }

    private static String fromMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(META_DATA_KEY);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
