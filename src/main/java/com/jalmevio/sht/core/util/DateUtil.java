/*
 * Formats epoch millisecond timestamps as date or date-time strings and renders millisecond spans
 * as day, hour, minute and second text. Each timestamp passes through toLocalMillis, which returns
 * it unchanged, before it becomes a Date or is compared with the clock.
 */
package com.jalmevio.sht.core.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Shared instance giving zero-padded year-month-day plus hour:minute, with no seconds, in the
     * default locale and zone.
     */
    public final static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public final static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


    /**
     * 时间戳返回对应日期字符串
     */
    public static String formatDateTime(long timestamp) {
        return dateTimeFormat.format(toDate(timestamp));
    }

    /**
     * The parameter shadows the static dateFormat field, so the caller's format is the one used.
     */
    public static String formatDate(long timestamp, DateFormat dateFormat) {
        return dateFormat.format(toDate(timestamp));
    }

    /**
     * Negative once the timestamp is in the past.
     */
    public static long millisUntil(long timestamp) {
        return toLocalMillis(timestamp) - System.currentTimeMillis();
    }

    public static Date toDate(long timestamp) {
        return new Date(toLocalMillis(timestamp));
    }

    /**
     * The timestamp is already epoch time; the formats apply the device's zone themselves.
     */
    private static long toLocalMillis(long timestamp) {
        return timestamp;
    }

    /**
     * level picks the smallest unit shown; level 1 or below gives days only, so 3,600,000 ms
     * returns an empty string.
     */
    public static String formatDuration(long distance, int level) {
        StringBuilder stringBuilder = new StringBuilder();
        appendDuration(stringBuilder, distance, level);
        return stringBuilder.toString();
    }

    public static void appendDuration(StringBuilder b, long distance) {
        appendDuration(b, distance, 1);
    }

    /**
     * A null builder is ignored. Each unit is written only when its count is above zero and any
     * remainder below the smallest shown unit is dropped; zero or negative distance appends
     * nothing.
     */
    public static void appendDuration(StringBuilder b, final long distance, int level) {
        if (b != null) {
            long d = distance;
            int day = (int) (d / (1000 * 60 * 60 * 24));
            if (day > 0) {
                // The 1000L factor makes this product long, so large day counts don't overflow
                // int.
                d -= day * (1000L * 60 * 60 * 24);
                b.append(day).append("天");
            }
            // Level 2 adds hours, 3 minutes and 4 seconds. At level 4, 90,061,000 ms gives
            // "1天1小时1分钟1秒".
            if (level >= 2) {
                int hour = (int) (d / (1000 * 60 * 60));
                if (hour > 0) {
                    d -= hour * (1000 * 60 * 60);
                    b.append(hour).append("小时");
                }
                if (level >= 3) {
                    int minute = (int) (d / (1000 * 60));
                    if (minute > 0) {
                        d -= minute * (1000 * 60);
                        b.append(minute).append("分钟");
                    }
                    if (level >= 4) {
                        int second = (int) (d / 1000);
                        if (second > 0) {
                            b.append(second).append("秒");
                        }
                    }
                }
            }
        }
    }
}
