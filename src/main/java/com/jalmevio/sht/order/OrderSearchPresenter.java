/*
 * A ListPresenter driven by OrderSearchLoader. search stores the keyword on the loader and then
 * refreshes, so the reload uses the new keyword. Refreshing first would start the reload before
 * the keyword changed.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public class OrderSearchPresenter extends ListPresenter implements OrderSearchView {

    private OrderSearchLoader loader;

    public OrderSearchPresenter(ListContract.ListStateView view, OrderSearchLoader loader, ToastHelper messenger) {
        super(view, loader, messenger);
        this.loader = loader;
    }

    @Override
    public void search(String keywords) {
        loader.setKeyword(keywords);
        refresh();
    }
}
