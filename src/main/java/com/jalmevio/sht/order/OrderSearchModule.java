/*
 * Builds the search presenter, returned as OrderSearchView, with a new OrderSearchLoader that
 * shares the view and ToastHelper.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.util.ToastHelper;

public class OrderSearchModule {
    private OrderListView view;

    public OrderSearchModule(OrderListView view) {
        this.view = view;
    }

    OrderSearchView createOrderSearchPresenter(OrderApi orderApi, ToastHelper messenger) {
        return new OrderSearchPresenter(view, new OrderSearchLoader(orderApi, view, messenger), messenger);
    }
}
