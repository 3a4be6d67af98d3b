/*
 * Callbacks the view model uses to report a successful confirm, cancel or delete, each passing the
 * affected OrderInfo.
 */
package com.jalmevio.sht.order.detail;

import com.jalmevio.sht.model.OrderInfo;

public interface OrderDetailView {
    void onConfirmSuccess(OrderInfo order);

    void onCancelSuccess(OrderInfo order);

    void onDeleteSuccess(OrderInfo order);
}
