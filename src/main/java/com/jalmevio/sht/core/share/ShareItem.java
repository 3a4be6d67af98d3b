/*
 * Immutable label and icon for one share sheet entry; the sheet's click handler switches on title,
 * so the label text also picks the action.
 */
package com.jalmevio.sht.core.share;

import android.support.annotation.DrawableRes;

public class ShareItem {

    public final String title;

    @DrawableRes
    public final int iconRes;

    public ShareItem(String title, @DrawableRes int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
