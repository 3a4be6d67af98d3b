/*
 * Callbacks that OrderItemViewModel2 and the loaders call on their screen: action results, opening
 * the detail, and the request code OrderListLoader sends.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.model.OrderItem;

public interface OrderListView extends ListContract.ListStateView {

    void onConfirmSuccess(OrderItem order);

    void openOrderDetail(OrderItemViewModel2 viewModel);

    void onCancelSuccess(OrderItem order);

    void onDeleteSuccess(OrderItem order);

    int getRequestCode();

}
