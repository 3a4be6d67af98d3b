/*
 * Immutable event carrying an order's id and sn, plus a flag marking deletion.
 */
package com.jalmevio.sht.core.common.event;

/**
 * 订单变化事件：确认收货、取消、删除成功后发出；deleted 为 true 表示订单已被删除
 */
public class OrderChangedEvent {

    public final String orderId;
    public final String orderSn;
    public final boolean deleted;

    /**
     * Two-argument form for changes that keep the order, so deleted is false.
     */
    public OrderChangedEvent(String orderId, String orderSn) {
        this(orderId, orderSn, false);
    }

    public OrderChangedEvent(String orderId, String orderSn, boolean deleted) {
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.deleted = deleted;
    }
}
