/*
 * Limits how many digits can be typed after the decimal point in a text field.
 */
package com.jalmevio.sht.core.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 小数input过滤 限制小数位数
 */
public class DecimalInputFilter implements InputFilter {

    private final int maxDecimals;

    public DecimalInputFilter(int maxDecimals) {
        // A limit of zero or less becomes 1.
        if (maxDecimals <= 0) {
            this.maxDecimals = 1;
        } else {
            this.maxDecimals = maxDecimals;
        }
    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
        if ("".equals(src.toString())) {// for backspace可以全部删除
            return "";
        }

        String[] splitArray = dst.toString().split("\\.");

        if (splitArray.length > 1) {
            String dVal = splitArray[1];
            // Counts the incoming text as one more decimal. For example, with maxDecimals 2 and
            // existing text "1.23", diff is 2+1-2=1, so a typed "4" is cut to an empty sequence
            // and rejected. The check looks at the existing decimals, wherever the cursor is.
            int diff = dVal.length() + 1 - maxDecimals;
            if (diff > 0) {
                return src.subSequence(start, end - diff);
            }
        }

        // Returning null keeps the input unchanged.
        return null;
    }
}
