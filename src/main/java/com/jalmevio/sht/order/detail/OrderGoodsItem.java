/*
 * Wraps one OrderGoods with its price and quantity text formatted once at construction; for
 * example, price 12.5 and quantity 2 give "¥12.5" and "x2".
 */
package com.jalmevio.sht.order.detail;

import com.jalmevio.sht.model.OrderGoods;

public class OrderGoodsItem {
    public final OrderGoods goods;
    public final String priceText;
    public final String quantityText;

    public OrderGoodsItem(OrderGoods goods) {
        this.goods = goods;
        this.priceText = "¥" + goods.price;
        this.quantityText = "x" + goods.quantity;
    }
}
