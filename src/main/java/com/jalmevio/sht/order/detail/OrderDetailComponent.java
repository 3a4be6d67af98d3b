/*
 * Declares the injection entry point that fills an OrderDetailActivity's dependencies.
 */
package com.jalmevio.sht.order.detail;

public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);
}
