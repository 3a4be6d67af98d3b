/*
 * Builds an OrderListPresenter for the stored view and creates a fresh OrderListLoader, sharing
 * that view, on each call.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.util.ToastHelper;

public class OrderListModule {
    private OrderListView view;

    public OrderListModule(OrderListView view) {
        this.view = view;
    }

    OrderListPresenter createOrderListPresenter(OrderApi orderApi, ToastHelper messenger) {
        return new OrderListPresenter(view, new OrderListLoader(orderApi, view), messenger);
    }
}
