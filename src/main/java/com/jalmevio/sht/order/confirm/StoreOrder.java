/*
 * Wraps one store of an order preview with a price label, a fixed supplier label and one SkuItem
 * per goods entry. postscript stays mutable; submitOrder reads it when sending the order.
 */
package com.jalmevio.sht.order.confirm;

import com.biao.badapter.ItemList;
import com.jalmevio.sht.model.OrderStoreGoods;
import com.jalmevio.sht.model.StoreGoods;

public class StoreOrder {
    public final StoreGoods store;
    public final String priceLabel;
    public final String supplierLabel;

    public final ItemList<SkuItem> items;

    public String postscript;

    public StoreOrder(StoreGoods store) {
        this.store = store;
        priceLabel = "¥"+store.totalFee;
        supplierLabel = "供应商："+"示例百货";
        items = new ItemList<>();
        for (OrderStoreGoods item : store.goods) {
            items.add(new SkuItem(item));
        }
    }
}
