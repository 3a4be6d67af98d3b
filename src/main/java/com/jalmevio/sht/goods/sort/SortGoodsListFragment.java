/*
 * Shows a goods list for one sort category, picked by a bundle id held in the fragment arguments.
 * onCreate reads the id before the base class is created. It is then used twice: createRepository
 * maps it to the sort type given to SortGoodsListSource, and withFooter wraps the item source so a
 * category header image sits at position 0, ahead of the goods. Both mappings know the same three
 * ids. Any other non-empty id still gets a header, with the fallback image, and an empty sort
 * type.
 */
package com.jalmevio.sht.goods.sort;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.goods.R;
import com.jalmevio.sht.goods.databinding.SortTitleBinding;
import com.jalmevio.sht.goods.list.BaseGoodsListFragment;
import com.jalmevio.sht.goods.list.GoodsListRepository;

public class SortGoodsListFragment extends BaseGoodsListFragment {

    /**
     * Set only in onCreate, and never null after that, because getString falls back to an empty
     * string when the key is missing or holds null.
     */
    private String bundleId;

    /**
     * Stores the id under "bundle_id", the same key onCreate reads back.
     */
    public static SortGoodsListFragment newInstance(String bundleId) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_id", bundleId);
        SortGoodsListFragment f = new SortGoodsListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected AdapterBuilder.Builder withFooter(AdapterBuilder.Builder builder, ItemSource source) {
        // There is one header row when an id is present and none otherwise; every position below
        // is shifted by this count.
        final int headerCount = TextUtils.isEmpty(bundleId) ? 0 : 1;
        // puts a header image in front of the source items
        ItemSource wrapper = new ItemSource() {
            @Override
            public int size() {
                // For example, 10 source items with an id give a size of 11.
                return source.size() + headerCount;
            }

            @Override
            public Object get(int position) {
                // Position 0 becomes the header. With a header, position 3 maps to source.get(2);
                // without one, positions pass straight through.
                if (headerCount == 1 && position == 0) {
                    // Fallback image for any id outside the three cases below.
                    int headerImg = R.drawable.empty_img;
                    switch (bundleId) {
                        case "上新日":
                            headerImg = R.drawable.goods_list_bg1;
                            break;
                        case "高佣金":
                            headerImg = R.drawable.goods_list_bg2;
                            break;
                        case "爆款热销":
                            headerImg = R.drawable.goods_list_bg3;
                            break;

                    }
                    // A new item is built on every call, so nothing is kept between binds.
                    return new EmptyImageItem(headerImg);
                }
                return source.get(position - headerCount);
            }
        };
        // This delegate claims only EmptyImageItem rows and binds them through SortTitleBinding;
        // the wrapper is then handed to the builder as its items.
        return builder
                .addDelegate(new BindingDelegate<SortTitleBinding, EmptyImageItem>() {
                    @Override
                    protected SortTitleBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        return SortTitleBinding.inflate(inflater, parent, false);
                    }

                    @Override
                    protected void bind(BindingViewHolder<SortTitleBinding> holder, EmptyImageItem emptyImageItem) {
                        holder.binding.setItem(emptyImageItem);
                    }

                    @Override
                    protected boolean isForViewType(int position, Object item) {
                        return item instanceof EmptyImageItem;
                    }
                }).items(wrapper);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected GoodsListRepository createRepository() {
        // Stays empty for any id outside the three cases, and is passed on that way.
        String sortType = "";
        // Switching on a null String would throw; onCreate makes bundleId at least an empty
        // string.
        switch (bundleId) {
            case "上新日":
                sortType = "new_goods";
                break;
            case "高佣金":
                sortType = "high";
                break;
            case "爆款热销":
                sortType = "hot";
                break;
        }
        return new SortGoodsListSource(sortType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the id is already in place for any work the base
        // class does while it is being created.
        bundleId = getArguments() == null ? "" : getArguments().getString("bundle_id", "");
        super.onCreate(savedInstanceState);
    }
}
