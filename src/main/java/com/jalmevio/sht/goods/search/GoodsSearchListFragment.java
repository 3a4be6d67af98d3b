/*
 * Swipe-refresh list screen for feedback records. In onCreate the Dagger component injects
 * presenter6, which is then handed to the base through setPresenter. Later, onRecyclerViewCreated
 * builds the adapter over the presenter's item list, so injection must come first or presenter6 is
 * null when the adapter is built. Each row binds a SearchRecordItem to its item layout.
 */
package com.jalmevio.sht.goods.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.core.util.DensityUtil;
import com.jalmevio.sht.goods.R;
import com.jalmevio.sht.goods.databinding.GoodsSearchHelpListItemBinding;

public class GoodsSearchListFragment extends SwipeRefreshFragment {

    /**
     * Filled by GoodsSearchListFragment_MembersInjector during onCreate; its getAdapter list
     * supplies the rows.
     */
    ListView presenter6;

    @Override
    protected void onRecyclerViewCreated(View view, RecyclerView recyclerView, Bundle savedInstanceState) {
        Context context = view.getContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider is half a dp, converted to pixels for the device density, so its pixel size
        // varies from screen to screen.
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .size(DensityUtil.dpToPx(context, 0.5f))
                .colorResId(R.color.frame)
                .build());

        BindingDelegate delegate = new BindingDelegate<GoodsSearchHelpListItemBinding, SearchRecordItem>() {

            @Override
            protected GoodsSearchHelpListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GoodsSearchHelpListItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bind(BindingViewHolder<GoodsSearchHelpListItemBinding> holder, SearchRecordItem data) {
                holder.binding.setItem(data);
            }
        };

        // Rows come from presenter6.getAdapter(), and setAdapter gives the same adapter to the
        // base fragment as well as to the RecyclerView.
        AdapterBuilder builder = AdapterBuilder.builder()
                .items(presenter6.getAdapter())
                .addDelegate(delegate).build();
        setAdapter(builder);
        recyclerView.setAdapter(builder);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GoodsSearchHelpDaggerComponent.builder()
                .appComponent(AppComponent.get())
                .module(new GoodsSearchListModule(this))
                .build().inject(this);

        setPresenter(presenter6);
    }
}
