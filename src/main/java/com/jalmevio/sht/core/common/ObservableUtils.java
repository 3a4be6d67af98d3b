/*
 * Wraps a list that may be null in an Observable that emits it once, emitting an empty list in
 * place of null.
 */
package com.jalmevio.sht.core.common;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class ObservableUtils {
    public static <T> io.reactivex.Observable<List<T>> toObservable(@Nullable List<T> list) {
        if (list == null) {
            return io.reactivex.Observable.just(Collections.<T>emptyList());
        } else {
            return io.reactivex.Observable.just(list);
        }
    }
}
