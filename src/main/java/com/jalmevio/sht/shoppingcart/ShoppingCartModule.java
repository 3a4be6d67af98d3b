/*
 * Supplies the cart presenter for injection. It builds a ListPresenter from the stored list view
 * and a new CartItemRepository over the injected api, toast helper and settings.
 */
package com.jalmevio.sht.shoppingcart;

import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public class ShoppingCartModule {
    /**
     * Holds the list view given to the constructor, which is the fragment in
     * ShoppingCartFragment.onCreate.
     */
    private ListContract.ListStateView cartRepo;

    public ShoppingCartModule(ListContract.ListStateView cartRepo) {
        this.cartRepo = cartRepo;
    }

    /**
     * Each call makes a new presenter and repository; the component's DoubleCheck keeps it to one
     * per component.
     */
    ListContract.ListView createPresenter(CartApi api, ToastHelper user, AppSettings store) {
        return new ListPresenter(cartRepo, new CartItemRepository(api, user, store), user);
    }
}
