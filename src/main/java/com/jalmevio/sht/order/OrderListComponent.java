package com.jalmevio.sht.order;

public interface OrderListComponent {

    /**
     * Fills presenter, orderApi, messenger and eventBus on the fragment.
     */
    void inject(OrderListFragment2 fragment);

}
