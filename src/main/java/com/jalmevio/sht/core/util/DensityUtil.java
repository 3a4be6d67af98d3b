/*
 * Converts dp to whole pixels with the display density; for example, 3dp at density 1.5 gives 5.
 */
package com.jalmevio.sht.core.util;

import android.content.Context;

public class DensityUtil {

    // dp 转 px，四舍五入
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
