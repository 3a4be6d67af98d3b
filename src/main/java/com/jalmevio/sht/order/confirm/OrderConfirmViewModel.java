/*
 * Holds what the order confirmation screen shows: the consignee, whether one exists, the store
 * list and two price labels. setOrder takes a preview, refills the store list, formats both labels
 * and copies the preview's address into the consignee fields.
 */
package com.jalmevio.sht.order.confirm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.biao.badapter.ItemList;
import com.jalmevio.sht.model.OrderPreview;
import com.jalmevio.sht.model.ShippingAddress;
import com.jalmevio.sht.model.StoreGoods;
import com.jalmevio.sht.order.common.ConsigneeInfo;

public class OrderConfirmViewModel {
    public final ConsigneeInfo consignee;
    public final ObservableBoolean hasConsignee;
    public final ItemList<StoreOrder> stores;
    public ObservableField<String> goodsPriceLabel = new ObservableField<>();
    public ObservableField<String> totalPriceLabel = new ObservableField<>();
    public OrderPreview order;

    public OrderConfirmViewModel(){
        consignee = new ConsigneeInfo();
        hasConsignee = new ObservableBoolean();
        stores = new ItemList<>();
    }

    /**
     * Returns an empty string when no preview or no address is loaded; submitOrder treats that as
     * no address chosen.
     */
    public String getAddressId() {
        if (order != null && order.address != null) {
            return order.address.addrId;
        }
        return "";
    }

    public void setOrder(@NonNull OrderPreview model) {
        this.order = model;
        // The list is cleared and refilled, not replaced, because the activity's adapter keeps a
        // reference to this instance.
        stores.clear();
        for (StoreGoods item : model.storeList) {
            StoreOrder storeOrder = new StoreOrder(item);
            stores.add(storeOrder);
        }
        // For example, a goods total of 100 and freight of 10 give "商品价格：¥100      运费：¥10".
        goodsPriceLabel.set("商品价格：¥"+model.goodsTotal+"      运费：¥"+model.expressTotal);
        totalPriceLabel.set("合计：¥" + model.totalAll);
        bindConsignee(model.address);
    }

    public void bindConsignee(@Nullable ShippingAddress address) {
        // A null address empties every field and turns hasConsignee false; the 收货人： prefix is
        // added only when an address is present.
        hasConsignee.set(address != null);
        consignee.address.set(address != null ? address.address : "");
        consignee.phone.set(address != null ? address.phone : "");
        consignee.name.set(address != null ? "收货人："+address.consignee : "");

    }
}
