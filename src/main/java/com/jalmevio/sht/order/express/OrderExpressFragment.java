/*
 * Shows an order's express tracking as a list: a header row with order and courier numbers first,
 * then one row per trace. onCreate builds the component with this fragment as the express view,
 * injects the list view model and passes it on through setPresenter. When the repository loads, it
 * calls showExpress here, which updates the header's observable fields. The traces sit in the view
 * model's adapter, and a custom ItemSource shifts them one place down, behind the header.
 */
package com.jalmevio.sht.order.express;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.model.ExpressInfo;
import com.jalmevio.sht.model.ExpressTrace;
import com.jalmevio.sht.order.express.databinding.OrderExpressItemBinding;
import com.jalmevio.sht.order.express.databinding.OrderExpressTitleBinding;

public class OrderExpressFragment extends SwipeRefreshFragment implements OrderExpressView {

    /**
     * Package-private so OrderExpressFragmentMembersInjector, in the same package, can assign it;
     * it is null until onCreate injects it.
     */
    ListContract.ListView viewModel;

    /**
     * A single instance for the fragment's life; the header row binds to it, and showExpress
     * refreshes it in place.
     */
    private final ExpressInfoViewModel expressInfo = new ExpressInfoViewModel();

    /**
     * Stores the order id under bundle_order_id, which onCreate reads back from the arguments.
     */
    public static OrderExpressFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_order_id", orderId);
        OrderExpressFragment fragment = new OrderExpressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderExpressComponentImpl.builder()
                .appComponent(AppComponent.get())
                .module(new OrderExpressModule(this, getArguments().getString("bundle_order_id")))
                .build()
                .inject(this);
        // Must come after inject, because viewModel is null before it.
        setPresenter(viewModel);
    }

    /**
     * Left empty; the repository fetches every trace in one request.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected void onRefreshViewCreated(View rootView, SwipeRefreshLayout refreshLayout, Bundle savedInstanceState) {
        // Turns off the pull-to-refresh gesture for this screen.
        refreshLayout.setEnabled(false);
    }

    @Override
    protected void onRecyclerViewCreated(View rootView, RecyclerView recyclerView, Bundle savedInstanceState) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Puts the header first: size is the trace count plus one, index 0 is the header and index
        // i maps to trace i - 1. With three traces, size is 4 and index 3 reads trace 2.
        final ItemSource dataSource = new ItemSource() {
            @Override
            public int size() {
                return viewModel.getAdapter().size() + 1;
            }

            @Override
            public Object get(int i) {
                return i == 0 ? expressInfo : viewModel.getAdapter().get(i - 1);
            }
        };
        // Chosen for the header, since only the header object is an ExpressInfoViewModel.
        BindingDelegate title = new BindingDelegate() {

            @Override
            protected boolean isForViewType(int position, Object item) {
                return item instanceof ExpressInfoViewModel;
            }

            @Override
            protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return inflateTitle(inflater, parent);
            }

            @Override
            protected void bind(BindingViewHolder holder, Object item) {
                bind((BindingViewHolder<OrderExpressTitleBinding>) holder, (ExpressInfoViewModel) item);
            }

            protected void bind(BindingViewHolder<OrderExpressTitleBinding> holder, ExpressInfoViewModel info) {
                holder.binding.setViewModel(info);
            }

            protected OrderExpressTitleBinding inflateTitle(LayoutInflater inflater, ViewGroup parent) {
                return OrderExpressTitleBinding.inflate(inflater, parent, false);
            }
        };
        // Chosen for trace rows, each an ExpressTrace from the view model's adapter.
        BindingDelegate item = new BindingDelegate() {

            @Override
            protected boolean isForViewType(int position, Object item) {
                return item instanceof ExpressTrace;
            }

            @Override
            protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return inflateItem(inflater, parent);
            }

            @Override
            protected void bind(BindingViewHolder holder, Object item) {
                bind((BindingViewHolder<OrderExpressItemBinding>) holder, (ExpressTrace) item);
            }

            protected void bind(BindingViewHolder<OrderExpressItemBinding> holder, ExpressTrace item) {
                holder.binding.setItem(item);
                // Trace rows start at adapter position 1 because the header holds 0. With three
                // traces, first is true at position 1 and last at position 3; a single trace is
                // both first and last.
                holder.binding.setFirst(holder.getAdapterPosition() == 1);
                holder.binding.setLast(holder.getAdapterPosition() == dataSource.size() - 1);
            }

            protected OrderExpressItemBinding inflateItem(LayoutInflater inflater, ViewGroup parent) {
                return OrderExpressItemBinding.inflate(inflater, parent, false);
            }
        };
        AdapterBuilder adapter = AdapterBuilder.builder()
                .items(dataSource)
                .addDelegate(title)
                .addDelegate(item)
                .build();
        // The same adapter goes to the base fragment through setAdapter and to the RecyclerView.
        setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called from the repository's load stream; the header row changes through its observable
     * fields, not through the adapter.
     */
    @Override
    public void showExpress(ExpressInfo info) {
        expressInfo.update(info);
    }
}
