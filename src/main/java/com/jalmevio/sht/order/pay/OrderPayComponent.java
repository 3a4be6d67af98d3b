/*
 * Declares the single inject entry through which OrderPayActivity receives its dependencies.
 */
package com.jalmevio.sht.order.pay;

public interface OrderPayComponent {

    void inject(OrderPayActivity orderPayActivity);

}
