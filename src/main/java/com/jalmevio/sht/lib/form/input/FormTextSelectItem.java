/*
 * A form row that adds a hint to FormInputItem. The title-only form has no icon and empty content.
 */
package com.jalmevio.sht.lib.form.input;

import android.support.annotation.DrawableRes;

public class FormTextSelectItem extends FormInputItem {

    public final String hint;

    public FormTextSelectItem(@DrawableRes int iconRes, String title, String hint) {
        super(iconRes, title);
        this.hint = hint;
    }

    public FormTextSelectItem(@DrawableRes int iconRes, String title, String content, String hint) {
        super(iconRes, title, content);
        this.hint = hint;
    }

    public FormTextSelectItem(String title, String hint) {
        super(title);
        this.hint = hint;
    }
}
