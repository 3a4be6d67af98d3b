/*
 * Injection contract whose single method fills the injected fields of a GoodsSearchListFragment.
 */
package com.jalmevio.sht.goods.search;

public interface GoodsSearchListComponent {
    void inject(GoodsSearchListFragment goodsSearchListFragment);
}
