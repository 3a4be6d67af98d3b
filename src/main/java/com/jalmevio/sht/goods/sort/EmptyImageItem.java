/*
 * Carries the drawable resource id shown as the header row of a sorted goods list.
 */
package com.jalmevio.sht.goods.sort;

import android.support.annotation.DrawableRes;

public class EmptyImageItem {
    @DrawableRes public final int drawableRes;

    public EmptyImageItem(@DrawableRes int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
