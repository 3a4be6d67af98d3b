/*
 * Goods list fragment for one category. newInstance stores the category id in the arguments, and
 * createRepository reads it back to build the CategoryGoodsDataSource that feeds the list. The
 * footer adds the search entry row.
 */
package com.jalmevio.sht.goods.list.category;

import android.os.Bundle;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.jalmevio.sht.goods.list.BaseGoodsListFragment;
import com.jalmevio.sht.goods.list.GoodsListRepository;
import com.jalmevio.sht.goods.list.GoodsSearchEntry;

public class CategoryGoodsFragment extends BaseGoodsListFragment {
    public static CategoryGoodsFragment newInstance(String cateId) {
        Bundle args = new Bundle();
        args.putString("bundle_cate_id", cateId);
        CategoryGoodsFragment fragment = new CategoryGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AdapterBuilder.Builder withFooter(AdapterBuilder.Builder builder, ItemSource itemProvider) {
        return GoodsSearchEntry.withSearchEntry(builder, itemProvider);
    }

    @Override
    protected GoodsListRepository createRepository() {
        // Reads the same "bundle_cate_id" key that newInstance writes, so a fragment built without
        // newInstance has no arguments to read here.
        return new CategoryGoodsDataSource(getArguments().getString("bundle_cate_id"));
    }
}
