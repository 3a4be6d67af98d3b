/*
 * Declares the two injection entry points implemented by DaggerGoodsListComponent, one for
 * HomeFragment and one for BaseGoodsListFragment.
 */
package com.jalmevio.sht.goods.list;

import com.jalmevio.sht.goods.HomeFragment;

public interface GoodsListComponent {
    void injectAction(HomeFragment fragment);

    void injectFragment(BaseGoodsListFragment fragment);
}
