package com.jalmevio.sht.goods.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.goods.databinding.GoodsSearchBottomBinding;
import com.jalmevio.sht.goods.search.GoodsSearchHelpClickHandler;

/**
 * Appends a search entry item after the last item of a data source.
 */
public class GoodsSearchEntry {

    /**
     * @param builder builder
     * @param dataSource origin
     * @return builder with the search entry delegate and the wrapped data source
     */
    public static AdapterBuilder.Builder withSearchEntry(
            AdapterBuilder.Builder builder, final ItemSource dataSource) {

        // One handler instance is created per call and shared by every position that shows the
        // entry.
        final GoodsSearchHelpClickHandler searchEntry = new GoodsSearchHelpClickHandler();

        // concat remote data with a footer data item at last
        ItemSource mockList = new ItemSource<Object>() {
            @Override
            public int size() {
                // Size is read live, so the entry always stays last. Example: 3 source items give
                // size 4, with the entry at position 3; an empty source gives size 1, holding only
                // the entry.
                return dataSource.size() + 1;
            }

            @Override
            public Object get(int position) {
                return position < dataSource.size() ? dataSource.get(position) : searchEntry;
            }
        };

        return builder.addDelegate(new BindingDelegate<GoodsSearchBottomBinding, GoodsSearchHelpClickHandler>() {
            @Override
            protected void bind(BindingViewHolder<GoodsSearchBottomBinding> holder, GoodsSearchHelpClickHandler item) {
                holder.binding.setSearch(item);
            }

            @Override
            protected boolean isForViewType(int position, Object item) {
                // The delegate is chosen by type, so any GoodsSearchHelpClickHandler in the source
                // list would also render as a search entry.
                return item instanceof GoodsSearchHelpClickHandler;
            }

            @Override
            protected GoodsSearchBottomBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GoodsSearchBottomBinding.inflate(inflater, parent, false);
            }
        })
                .items(mockList);
    }
}
