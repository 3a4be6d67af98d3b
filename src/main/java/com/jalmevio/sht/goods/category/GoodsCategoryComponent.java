/*
 * Declares the single injection point that fills a GoodsCategoryActivity's dependencies.
 */
package com.jalmevio.sht.goods.category;

public interface GoodsCategoryComponent {
    void inject(GoodsCategoryActivity activity);
}
