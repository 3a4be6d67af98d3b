/*
 * Holds the state of one form input row. The icon, title and icon visibility are fixed; content,
 * the enabled flag and the input type are observables that bindings watch, and bindings write
 * content back. Every constructor leads into the three-argument one, so an item built without an
 * icon has resource 0 and a hidden icon.
 */
package com.jalmevio.sht.lib.form.input;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.DrawableRes;
import android.text.InputType;
import android.view.View;

public class FormInputItem {
    public final int iconVisibility;
    @DrawableRes public final int iconRes;
    public final String title;
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    /**
     * Unlike the other observables this field is not final. It defaults to plain text input.
     */
    public ObservableInt inputType = new ObservableInt(InputType.TYPE_CLASS_TEXT);

    public FormInputItem(@DrawableRes int iconRes, String title) {
        this(iconRes, title, "");
    }

    public FormInputItem(@DrawableRes int iconRes, String title, String content) {
        this.iconRes = iconRes;
        // Resource 0 means no icon and gives GONE; any other id gives VISIBLE.
        this.iconVisibility = iconRes == 0 ?  View.GONE: View.VISIBLE;
        this.title = title;
        this.content.set(content);
    }

    public FormInputItem(String title) {
        this(title, "");
    }

    public FormInputItem(String title, String content){
        this(0, title, content);
    }



    @Override
    public String toString() {
        // Prints the current content value, not the observable wrapper.
        return "FormInputItem{" +
                "title='" + title + '\'' +
                ", content=" + content.get() +
                '}';
    }
}
