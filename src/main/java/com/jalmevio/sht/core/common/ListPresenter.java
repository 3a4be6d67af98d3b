/*
 * Drives a paged list screen. refresh and loadMore each subscribe to the repository's load stream
 * and turn every LoadState into calls on the ListStateView. Only one load runs at a time, because
 * each new subscription disposes the previous one, and cancelLoad disposes it too.
 */
package com.jalmevio.sht.core.common;

import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.PagedDataSource;
import com.jalmevio.sht.repo.Loadable.LoadState;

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
        // Disposing first stops an older refresh or page load from delivering state after the new
        // one starts.
        if (disposable != null) {
            disposable.dispose();
        }
        // The repository delivers results on the main thread, no earlier than one second after the
        // load started.
        disposable = loadObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed page load turns loading more back on so the user can retry; a failed
                // refresh only stops the spinner.
                if (loadMore) {
                    view.setHasMore(true);
                } else {
                    view.setRefreshing(false);
                }
            }
        }).subscribe(new io.reactivex.functions.Consumer<LoadState>() {
            @Override
            public void accept(LoadState target) throws Exception {
                switch (target.type) {
                    case 5:
                        // Type 5 with offset 20 and size 10 calls setPageInfo(20, 10); an offset
                        // or size of 0 reloads the whole list instead.
                        if (target.offset > 0 && target.size > 0) {
                            view.setPageInfo(target.offset, target.size);
                        } else {
                            view.reloadItems();
                        }
                        // More is asked for only while the last page had items.
                        view.setHasMore(target.size > 0);
                        break;
                    default:
                        // Any other type ends paging when it answers a loadMore, and leaves
                        // hasMore unchanged on a refresh.
                        if (loadMore) {
                            view.setHasMore(false);
                        }
                        break;
                }
                view.setRefreshing(false);
                // The empty view shows only after a refresh whose state has size 0; a page load
                // always hides it.
                view.setEmptyViewVisible(!loadMore && target.size == 0);
            }
        });
    }

    @Override
    public void refresh() {
        subscribeLoad(repository.load(false), false);
    }

    @Override
    public void loadMore() {
        // More items are requested only when getAdapter().size() is above 0; otherwise loading is
        // switched off without calling the repository.
        if (getAdapter().size() > 0) {
            subscribeLoad(repository.load(true), true);
        } else {
            view.setHasMore(false);
        }
    }

    @Override
    public void cancelLoad() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
