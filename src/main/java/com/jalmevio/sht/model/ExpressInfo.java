/*
 * Gson-mapped shipment record: order number, carrier and tracking number. The route under the list
 * key is parsed as ExpressTraces, whose data holds the ExpressTrace steps.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class ExpressInfo {

    /**
     * 订单号
     */
    @SerializedName("order_sn")
    public String orderSn;

    /**
     * 快递公司
     */
    @SerializedName("invoice_inc")
    public String invoiceInc;

    /**
     * 快递单号
     */
    @SerializedName("invoice_no")
    public String invoiceNo;

    /**
     * 运输路线数据
     */
    @SerializedName("list")
    public ExpressTraces traces;
}
