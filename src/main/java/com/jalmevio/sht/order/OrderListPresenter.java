/*
 * A ListPresenter subclass that keeps its own reference to the OrderListLoader so setKeyword can
 * reach it. Setting a keyword does not reload by itself.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public class OrderListPresenter extends ListPresenter {
    private final OrderListLoader listLoader;

    public OrderListPresenter(OrderListView view, OrderListLoader listLoader, ToastHelper messenger) {
        super(view, listLoader, messenger);
        this.listLoader = listLoader;
    }

    public void setKeyword(String keywords) {
        listLoader.setKeyword(keywords);
    }
}
