// A small working replacement for the com.channel.reader channel library, written for this project.
package com.channel.reader.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The build channel: the manifest meta-data "CHANNEL" if set, else the name of an APK entry
 * META-INF/channel_NAME, else the default.
 */
public final class ChannelUtil {
    private static final String META_DATA_KEY = "CHANNEL";
    private static final String ENTRY_PREFIX = "META-INF/channel_";

    private ChannelUtil() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        String channel = fromMetaData(context);
        if (TextUtils.isEmpty(channel)) {
            channel = fromApk(context);
        }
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

    private static String fromApk(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        try (ZipFile apk = new ZipFile(apkPath)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(ENTRY_PREFIX)) {
                    return name.substring(ENTRY_PREFIX.length());
                }
            }
        } catch (IOException | SecurityException e) {
            // No readable APK (as under a test host): no channel from it.
        }
        return null;
    }
}
