/*
 * Wraps one goods entry and precomputes its labels. For example, price 9.9 and quantity 2 give
 * "¥9.9" and "x2".
 */
package com.jalmevio.sht.order.confirm;

import com.jalmevio.sht.model.OrderStoreGoods;

public class SkuItem {
    public final OrderStoreGoods sku;
    public final String priceLabel;
    public final String quantityLabel;

    public SkuItem(OrderStoreGoods item) {
        sku = item;
        priceLabel = "¥" + item.price;
        quantityLabel = "x" + item.quantity;
    }
}
