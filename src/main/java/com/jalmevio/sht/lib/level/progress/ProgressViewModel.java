/*
 * Observable state read by LevelProgressBinding: the header title text, the progress bar's value
 * and max, and the start and end item state for its two included item views.
 */
package com.jalmevio.sht.lib.level.progress;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class ProgressViewModel {

    public final ObservableField<String> titleObservable = new ObservableField<>();
    public final ObservableInt progressObservable = new ObservableInt();
    public final ObservableInt maxObservable = new ObservableInt();
    public final ObservableField<ItemObservables> startItem = new ObservableField<>();
    public final ObservableField<ItemObservables> endItem = new ObservableField<>();

}
