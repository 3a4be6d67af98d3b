/*
 * Dagger component contract for injecting ShoppingCartFragment's dependencies;
 * DaggerShoppingCartComponent implements it.
 */
package com.jalmevio.sht.shoppingcart;

public interface ShoppingCartComponent {
    void inject(ShoppingCartFragment fragment);
}
