/*
 * Declares one injection point that fills a GoodsSearchFragment's dependencies.
 */
package com.jalmevio.sht.goods.search;

public interface GoodsSearchFragmentComponent {
    void inject(GoodsSearchFragment fragment);
}
