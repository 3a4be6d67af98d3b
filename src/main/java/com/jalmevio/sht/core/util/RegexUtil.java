/*
 * Checks strings against regular expressions that must match the whole input.
 */
package com.jalmevio.sht.core.util;

import java.util.regex.Pattern;

public class RegexUtil {

    public static boolean isPhoneNumber(CharSequence s) {
        // Accepts exactly 11 digits starting with 1, e.g. "12345678901"; spaces, dashes or a
        // country code make it fail.
        return matches("^[1]\\d{10}$", s);
    }

    public static boolean matches(String regex, CharSequence s) {
        // Null and empty input return false before any regex runs.
        return s != null && s.length() > 0 && Pattern.matches(regex, s);
    }
}
