/*
 * Maps a null string to the empty string and returns any other value unchanged.
 */
package com.jalmevio.sht.core.util;

public class StringUtil {

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
}
