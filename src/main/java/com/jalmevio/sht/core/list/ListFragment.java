/*
 * Turns a swipe-refresh list into a data-bound one. Once the recycler view exists, it gets a
 * vertical linear layout, a divider, and an adapter built from a binding delegate and the
 * presenter's item source. Subclasses supply the row layout and bindItem, and may tune the
 * delegate before the adapter is built.
 */
package com.jalmevio.sht.core.list;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.core.R;
import com.jalmevio.sht.core.common.ListContract;

public abstract class ListFragment<ItemBinding extends ViewDataBinding, ViewModel> extends SwipeRefreshFragment {
    /**
     * This reference is kept here as well because the parent's copy is private. It must be set
     * before the view is created, or the adapter gets no items.
     */
    private ListContract.ListView presenter;

    protected void addDivider(RecyclerView rv) {
        Context context = rv.getContext();
        rv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .size(context.getResources().getDimensionPixelSize(R.dimen.divider))
                .colorResId(R.color.divider)
                .build());
    }

    @Override
    protected void onRecyclerViewCreated(final View view, RecyclerView recyclerView, Bundle savedInstanceState) {
        final Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addDivider(recyclerView);
        com.biao.delegate.databinding.BindingDelegate<ItemBinding, ViewModel> bindingDelegate = new com.biao.delegate.databinding.BindingDelegate<ItemBinding, ViewModel>() {

            @Override
            protected void bind(com.biao.delegate.databinding.BindingViewHolder<ItemBinding> holder, ViewModel viewModel) {
                bindItem(holder, viewModel);
            }

            @Override
            protected ItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                // attachToRoot is false because the RecyclerView attaches each row view itself.
                return DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
            }
        };
        configureDelegate(bindingDelegate);
        // With no presenter, the adapter is built with a null item source.
        com.biao.badapter.ItemSource refreshAdapter = presenter == null ? null : presenter.getAdapter();
        com.biao.badapter.AdapterBuilder adapter = com.biao.badapter.AdapterBuilder.builder().addDelegate(bindingDelegate).items(refreshAdapter).build();
        // Registers the adapter with RecyclerFragment so that presenter callbacks such as
        // setPageInfo notify it.
        setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * This hook is empty by default and is called before the delegate is added to the adapter.
     */
    protected void configureDelegate(com.biao.delegate.databinding.BindingDelegate<ItemBinding, ViewModel> bindingDelegate) {
    }

    protected abstract void bindItem(com.biao.delegate.databinding.BindingViewHolder<ItemBinding> holder, ViewModel viewModel);

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void setPresenter(ListContract.ListView presenter) {
        super.setPresenter(presenter);
        this.presenter = presenter;
    }


}
