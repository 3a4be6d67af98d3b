package com.jalmevio.sht.repo;

import com.biao.badapter.ItemSource;

public interface PagedDataSource<T> extends Loadable {
  c.a.i<LoadState> load(boolean loadMore);
  ItemSource<T> getAdapterView();
}
