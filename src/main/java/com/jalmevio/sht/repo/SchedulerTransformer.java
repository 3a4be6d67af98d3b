/*
 * Runs the upstream subscription on the io scheduler and delivers its items on the Android main
 * thread.
 */
package com.jalmevio.sht.repo;

import io.reactivex.ObservableTransformer;

public class SchedulerTransformer<T> implements ObservableTransformer<T, T> {
  @Override public io.reactivex.ObservableSource<T> apply(io.reactivex.Observable<T> upstream) {
    return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }
}
