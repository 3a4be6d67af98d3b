/*
 * A paged list source: load fetches the first or the next page, and getAdapterView exposes the
 * items.
 */
package com.jalmevio.sht.repo;

import com.biao.badapter.ItemSource;

public interface PagedDataSource<T> extends Loadable {
  io.reactivex.Observable<LoadState> load(boolean loadMore);
  ItemSource<T> getAdapterView();
}
