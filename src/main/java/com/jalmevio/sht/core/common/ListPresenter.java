package com.jalmevio.sht.core.common;

import android.os.SystemClock;

import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.PagedDataSource;
import com.jalmevio.sht.repo.SchedulerTransformer;
import com.jalmevio.sht.repo.Loadable.LoadState;

import java.util.concurrent.TimeUnit;

public class ListPresenter implements ListContract.ListView {
    private final ListContract.ListStateView view;
    private final PagedDataSource<?> repository;
    private final ToastHelper helper;
    private io.reactivex.disposables.Disposable disposable;

    public ListPresenter(ListContract.ListStateView view, PagedDataSource<?> repository, ToastHelper helper) {
        this.view = view;
        this.repository = repository;
        this.helper = helper;
    }

    @Override
    public com.biao.badapter.ItemSource getAdapter() {
        return repository.getAdapterView();
    }

    private void subscribeLoad(io.reactivex.Observable<LoadState> loadObservable,
                               boolean loadMore) {
        if (disposable != null) {
            disposable.dispose();
        }
        final long startTime = SystemClock.elapsedRealtime();
        // results are delivered no earlier than one second after the load started
        disposable = loadObservable.flatMap(new io.reactivex.functions.Function<LoadState, io.reactivex.ObservableSource<LoadState>>() {
            @Override
            public io.reactivex.ObservableSource<LoadState> apply(LoadState target) throws Exception {
                long currTime = SystemClock.elapsedRealtime();
                // For example, a result at 300 ms waits 700 ms more, while one at 1,200 ms goes
                // out with no delay.
                long delay = (currTime - startTime) > 1_000 ? 0 : 1_000 - (currTime - startTime);
                return io.reactivex.Observable.just(target).delay(delay, TimeUnit.MILLISECONDS);
            }
        }).compose(new SchedulerTransformer()).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (loadMore) {
                    view.setLoading(true);
                } else {
                    view.setRefreshing(false);
                }
            }
        }).subscribe(new io.reactivex.functions.Consumer<LoadState>() {
            @Override
            public void accept(LoadState target) throws Exception {
                switch (target.type) {
                    case 5:
                        // For type 5, offset and size both above 0 update paging; otherwise the
                        // empty state is shown.
                        if (target.offset > 0 && target.size > 0) {
                            view.setPageInfo(target.offset, target.size);
                        } else {
                            view.showEmpty();
                        }
                        // Loading stays on only while the last page had items.
                        view.setLoading(target.size > 0);
                        break;
                    default:
                        if (loadMore) {
                            view.setLoading(false);
                        }
                        break;
                }
                view.setRefreshing(false);
                // True only for a refresh whose result has size 0; a loadMore always passes false.
                view.setLoadMoreEnabled(!loadMore && target.size == 0);
            }
        });
    }

    @Override
    public void refresh() {
        // The boolean tells both the repository and the result handling whether this is a refresh
        // or a load of more items.
        subscribeLoad(repository.load(false), false);
    }

    @Override
    public void loadMore() {
        // More items are requested only when getAdapter().size() is above 0; otherwise loading is
        // switched off without calling the repository.
        if (getAdapter().size() > 0) {
            subscribeLoad(repository.load(true), true);
        } else {
            view.setLoading(false);
        }
    }

    @Override
    public void cancelLoad() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
