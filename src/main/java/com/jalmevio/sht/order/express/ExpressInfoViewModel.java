/*
 * Holds three observable strings for the express header and fills them from an ExpressInfo,
 * putting a Chinese label for order number, courier company and tracking number in front of each.
 */
package com.jalmevio.sht.order.express;

import android.databinding.ObservableField;

import com.jalmevio.sht.model.ExpressInfo;

public class ExpressInfoViewModel {

    private ObservableField<String> orderNo = new ObservableField<>();

    private ObservableField<String> company = new ObservableField<>();

    private ObservableField<String> trackingNo = new ObservableField<>();

    public ExpressInfoViewModel() {

    }

    public ObservableField<String> getOrderNo() {
        return orderNo;
    }

    public ObservableField<String> getCompany() {
        return company;
    }

    public ObservableField<String> getTrackingNo() {
        return trackingNo;
    }

    /**
     * A null info throws NullPointerException; a null field is shown as the text "null" after its
     * label, because of Java string concatenation.
     */
    public void update(ExpressInfo info) {
        orderNo.set("订单号：" + info.orderSn);
        company.set("快递公司：" + info.invoiceInc);
        trackingNo.set("快递单号：" + info.invoiceNo);
    }
}
