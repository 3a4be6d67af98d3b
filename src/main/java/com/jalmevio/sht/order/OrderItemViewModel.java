/*
 * Formats one ordered goods entry for display: priceText puts a yuan sign before the price, and
 * countText wraps the quantity in fixed text.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.model.OrderGoods;

public class OrderItemViewModel {
    public final OrderGoods orderData;
    public final String priceText;
    public final String countText;

    public OrderItemViewModel(OrderGoods order) {
        orderData = order;
        priceText = "¥" + order.price;
        countText = "共" + order.quantity + "件";
    }
}
