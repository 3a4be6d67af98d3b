/*
 * Shows goods search results supplied by an injected GoodsSearchHelpPresenter. onCreate injects
 * the presenter and hands it to the base fragment, and onRecyclerViewCreated builds an adapter
 * whose item source reads the presenter's adapter live and adds the help handler at the end.
 * onActivityCreated runs the keyword from the arguments, and the activity calls search for later
 * queries. Tapping a goods row opens its detail page through the router.
 */
package com.jalmevio.sht.goods.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.goods.R;
import com.jalmevio.sht.goods.databinding.GoodsListItemBinding;
import com.jalmevio.sht.goods.databinding.GoodsSearchBottomBinding;
import com.jalmevio.sht.goods.list.GoodsItem;

/**
 * Shows search results followed by one help row. The results come from presenter.
 */
public class GoodsSearchFragment extends SwipeRefreshFragment {
    /**
     * The keyword may be null. onActivityCreated then skips the first search, as it does for an
     * empty keyword.
     */
    public static GoodsSearchFragment newInstance(String keywords) {
        Bundle args = new Bundle();
        args.putString("keywords", keywords);
        GoodsSearchFragment fragment = new GoodsSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-private and set by the members injector during onCreate; it stays null until then.
     */
    GoodsSearchHelpPresenter presenter;

    @Override
    protected void onRecyclerViewCreated(View content, RecyclerView recyclerView, Bundle savedInstanceState) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        //noinspection deprecation
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_low_transparent));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // One handler instance serves as the item for the trailing row, so the help delegate can
        // match it by type.
        final GoodsSearchHelpClickHandler helpHandler = new GoodsSearchHelpClickHandler();

        // The search results are followed by one trailing "help me find goods" entry
        ItemSource itemProvider = new ItemSource<Object>() {
            @Override
            public int size() {
                // The size is read from the presenter on every call, so new results appear once
                // the adapter refreshes, without rebuilding this source. With 3 results the size
                // is 4, and with none it is 1, the help row alone.
                return presenter.getAdapter().size() + 1;
            }

            @Override
            public Object get(int position) {
                // Positions below the result count map to results. Any position at or past it
                // returns the help handler, for example position 3 when there are 3 results.
                if (position < presenter.getAdapter().size()) {
                    return presenter.getAdapter().get(position);
                } else {
                    return helpHandler;
                }
            }
        };

        // Accepts only GoodsSearchHelpClickHandler items and binds the handler into the bottom
        // layout's search variable.
        BindingDelegate helpDelegate = new BindingDelegate() {
            @Override
            protected void bind(BindingViewHolder holder, Object item) {
                // The raw-typed override casts to the typed helper. The cast holds because
                // isForViewType admits only this handler type.
                bindHelp((BindingViewHolder) holder, (GoodsSearchHelpClickHandler) item);
            }

            protected void bindHelp(BindingViewHolder<GoodsSearchBottomBinding> holder, GoodsSearchHelpClickHandler item) {
                holder.binding.setSearch(item);
            }

            @Override
            protected boolean isForViewType(int itemType, Object item) {
                return item instanceof GoodsSearchHelpClickHandler;
            }

            @Override
            protected android.databinding.ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
                return inflateHelp(layoutInflater, parent);
            }

            protected GoodsSearchBottomBinding inflateHelp(LayoutInflater layoutInflater, ViewGroup parent) {
                return GoodsSearchBottomBinding.inflate(layoutInflater, parent, false);
            }
        };

        // Accepts only GoodsItem objects and binds each one into the list item layout's item
        // variable.
        BindingDelegate<GoodsListItemBinding, GoodsItem> goodsDelegate = new BindingDelegate() {
            @Override
            protected void bind(BindingViewHolder holder, Object item) {
                bindGoods((BindingViewHolder) holder, (GoodsItem) item);
            }

            protected void bindGoods(BindingViewHolder<GoodsListItemBinding> holder, GoodsItem item) {
                holder.binding.setItem(item);
            }

            @Override
            protected boolean isForViewType(int itemType, Object item) {
                return item instanceof GoodsItem;
            }

            @Override
            protected android.databinding.ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
                return inflateGoods(layoutInflater, parent);
            }

            protected GoodsListItemBinding inflateGoods(LayoutInflater layoutInflater, ViewGroup parent) {
                return GoodsListItemBinding.inflate(layoutInflater, parent, false);
            }
        };

        goodsDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<GoodsListItemBinding>, GoodsItem>() {
            @Override
            public void onItemClick(View convertView, BindingViewHolder<GoodsListItemBinding> holder, GoodsItem item) {
                Bundle bundle = new Bundle();
                // The detail route gets only the goods id, under the "goodsId" key.
                bundle.putString("goodsId", item.goods.goodsId);
                Router.with(convertView.getContext()).open("goodsDetail", bundle);

            }
        });

        // The two isForViewType checks accept unrelated types, so each item matches at most one
        // delegate.
        AdapterBuilder adapterBuilder = AdapterBuilder.builder()
                .items(itemProvider)
                .addDelegate(helpDelegate)
                .addDelegate(goodsDelegate)
                .build();

        setAdapter(adapterBuilder);

        recyclerView.setAdapter(adapterBuilder);
    }

    public void search(String keyword) {
        // A call made before onCreate injects the presenter is only logged, and the keyword is
        // dropped.
        if (presenter != null) {
            presenter.search(keyword);
        } else {
            LogUtil.log(className, "presenter is null");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();

        // Runs the launch keyword once the activity exists. An absent or empty keyword starts no
        // search.
        if (args != null) {
            String keyword = args.getString("keywords");
            if (!TextUtils.isEmpty(keyword)) {
                search(keyword);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setPresenter, which receives presenter. The module is given
        // this fragment.
        GoodsSearchFragmentDaggerComponent.builder()
                .module(new GoodsSearchHelpModule(this))
                .appComponent(AppComponent.get())
                .build()
                .inject(this);
        setPresenter(presenter);
    }
}
