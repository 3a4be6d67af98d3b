/*
 * Observable state for one item view: whether its arrow shows, and its title and value texts, each
 * hidden while null.
 */
package com.jalmevio.sht.lib.level.progress;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class ItemObservables {

    public final ObservableBoolean highlighted = new ObservableBoolean(false);
    public final ObservableField<String> titleField = new ObservableField<>((String) null);
    public final ObservableField<String> valueField = new ObservableField<>((String) null);

}
