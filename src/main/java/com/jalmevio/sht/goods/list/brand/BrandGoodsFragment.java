/*
 * Goods list fragment for one brand. newInstance stores the brand id in the arguments, and
 * createRepository reads it back to build the BrandGoodsDataSource that feeds the list. The footer
 * adds the search entry row.
 */
package com.jalmevio.sht.goods.list.brand;

import android.os.Bundle;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.jalmevio.sht.goods.list.BaseGoodsListFragment;
import com.jalmevio.sht.goods.list.GoodsListRepository;
import com.jalmevio.sht.goods.list.GoodsSearchEntry;

public class BrandGoodsFragment extends BaseGoodsListFragment {
    public static BrandGoodsFragment newInstance(String brandId) {
        Bundle args = new Bundle();
        args.putString("bundle_brand_id", brandId);
        BrandGoodsFragment fragment = new BrandGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AdapterBuilder.Builder withFooter(AdapterBuilder.Builder builder, ItemSource itemProvider) {
        return GoodsSearchEntry.withSearchEntry(builder, itemProvider);
    }

    @Override
    protected GoodsListRepository createRepository() {
        // Reads the same "bundle_brand_id" key that newInstance writes, so a fragment built
        // without newInstance has no arguments to read here.
        return new BrandGoodsDataSource(getArguments().getString("bundle_brand_id"));
    }
}
