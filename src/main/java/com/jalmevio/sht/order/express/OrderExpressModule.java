/*
 * Supplies the express screen's list view model, built from a repository tied to one order id and
 * to the view that shows the express header.
 */
package com.jalmevio.sht.order.express;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.BaseRequestFactory;
import com.jalmevio.sht.core.util.ToastHelper;

public class OrderExpressModule extends BaseRequestFactory {

    private final String orderId;
    private OrderExpressView view;

    public OrderExpressModule(OrderExpressView view, String orderId) {
        super(view);
        this.view = view;
        this.orderId = orderId;
    }

    /**
     * Each call creates a new ExpressRepository and passes it, with the toast helper, to the
     * inherited createRequest.
     */
    ListContract.ListView provideListView(OrderApi orderApi, ToastHelper utils) {
        return createRequest(new ExpressRepository(orderApi, view, orderId), utils);
    }
}
