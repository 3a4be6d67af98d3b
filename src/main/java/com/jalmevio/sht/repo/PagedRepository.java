/*
 * Keeps a list of items filled page by page from the subclass's loadPage and reports each load as
 * a LoadState. A refresh resets the page counter and replaces the list. Loading more advances the
 * counter and appends, until a page comes back empty.
 */
package com.jalmevio.sht.repo;

import com.biao.badapter.ItemList;
import com.biao.badapter.ItemSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;

public abstract class PagedRepository<T> implements PagedDataSource<T> {

  /**
   * An empty page sets this to false. While it is false, load(true) answers END without calling
   * loadPage.
   */
  private boolean hasMore = true;
  private PageCounter pageCounter;

  protected final ItemList<T> adapter = new ItemList<>();

  public PagedRepository() {
    this.pageCounter = new DefaultPageCounter();
  }

  @Override public io.reactivex.Observable<LoadState> load(final boolean loadMore) {

    if (loadMore) {
      if (!hasMore) {
        return io.reactivex.Observable.just(LoadState.END).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      } else {
        pageCounter.nextPage();
      }
    } else {
      pageCounter.reset();
    }
    // The page comes no earlier than one second after the load started, on the main thread, where
    // the list is changed and the view is told in one step.
    return io.reactivex.Observable.zip(loadPage(loadMore, pageCounter), io.reactivex.Observable.timer(1, TimeUnit.SECONDS),
        (List<T> page, Long tick) -> page).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(
        new Function<List<T>, io.reactivex.ObservableSource<LoadState>>() {
          @Override public io.reactivex.ObservableSource<LoadState> apply(List<T> list) throws Exception {
            // The offset is taken before the list changes. With 20 items held and 20 more loaded,
            // the state is page(20, 20).
            int offset = adapter.size();

            int size = list.size();
            hasMore = size > 0;
            if (loadMore) {
              adapter.addAll(list);
              // An empty page appends nothing, so EMPTY is reported and the next load-more call
              // gets END.
              return io.reactivex.Observable.just(hasMore ? LoadState.page(offset, size) : LoadState.EMPTY);
            } else {
              adapter.setItems(list);
              return io.reactivex.Observable.just(LoadState.page(0, size));
            }
          }
        }
    );
  }

  protected abstract io.reactivex.Observable<List<T>> loadPage(boolean loadMore, PageCounter pageCounter);


  public ItemList<T> getAdapter() {
    return adapter;
  }

  @Override public ItemSource<T> getAdapterView() {
    return getAdapter();
  }
}
