/*
 * Base class for building list presenters. Subclasses pass a ListStateView to the constructor, and
 * createRequest combines it with a paged data source and a ToastHelper into a new ListPresenter.
 */
package com.jalmevio.sht.core.di;

import com.jalmevio.sht.repo.PagedDataSource;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public abstract class BaseRequestFactory {

  protected ListContract.ListStateView requestFactory;

  public BaseRequestFactory(ListContract.ListStateView requestFactory) {
    this.requestFactory = requestFactory;
  }

  protected ListContract.ListView createRequest(
    PagedDataSource<?> source, ToastHelper apiHelper) {
    return new ListPresenter(requestFactory, source, apiHelper);
  }

}
