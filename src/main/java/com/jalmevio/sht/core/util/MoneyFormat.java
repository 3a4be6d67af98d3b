/*
 * Formats amounts with exactly two decimals, e.g. 5 gives "5.00" and 0.5 gives "0.50", using
 * DecimalFormat's default rounding.
 */
package com.jalmevio.sht.core.util;

import java.text.DecimalFormat;

public class MoneyFormat {

    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public static String formatMoney(double value) {
        return decimalFormat.format(value);
    }
}
