/*
 * Provides the transformer for LoadState streams: each call to createPageSource returns a new
 * SchedulerTransformer.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.repo.Loadable;
import com.jalmevio.sht.repo.SchedulerTransformer;

public class PageSourceModule {

    // 调度者
    io.reactivex.ObservableTransformer<Loadable.LoadState, Loadable.LoadState> createPageSource() {
        return new SchedulerTransformer<>();
    }

}
