/*
 * Declares injection of an OrderConfirmActivity's api and toast helper.
 */
package com.jalmevio.sht.order.confirm;

public interface OrderConfirmComponent {
    void inject(OrderConfirmActivity target);
}
