/*
 * Lets the express fragment receive its injected list view model.
 */
package com.jalmevio.sht.order.express;

public interface OrderExpressComponent {

    void inject(OrderExpressFragment fragment);
}
