/*
 * Builds a goods list screen on top of SwipeRefreshFragment. In onCreate it assembles a
 * GoodsListComponent from the app component and a module that wraps this fragment and the
 * repository a subclass supplies, injects presenter4, and hands that presenter to the base class.
 * When the RecyclerView is ready, it installs a linear layout manager, a vertical divider and one
 * data-binding delegate for GoodsItem rows, whose click opens the "goodsDetail" route. The
 * adapter's items come from presenter4.getAdapter(), passed through withFooter so subclasses can
 * add trailing items. onRecyclerViewCreated reads presenter4, so it relies on onCreate having
 * already run the injection.
 */
package com.jalmevio.sht.goods.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.goods.R;
import com.jalmevio.sht.goods.databinding.GoodsListItemBinding;
import com.jalmevio.sht.goods.list.category.WrapContentLinearLayoutManager;

public abstract class BaseGoodsListFragment extends SwipeRefreshFragment {

    /**
     * Package-private so that GoodsListFragmentMembersInjector, in the same package, can assign it
     * directly; it stays null until injectFragment runs.
     */
    ListContract.ListView presenter4;

    /**
     * Protected, so subclasses can reach the component built in onCreate.
     */
    protected GoodsListComponent component;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createRepository is called here, on each onCreate, and its result goes into the module
        // with this fragment as the list state view.
        component = DaggerGoodsListComponent.builder()
                .setAppComponent(AppComponent.get())
                .setModule(new GoodsListModule(this, createRepository()))
                .build();
        // Injection must come before setPresenter; otherwise presenter4 is still null when it is
        // handed to the base class.
        component.injectFragment(this);
        setPresenter(presenter4);
    }

    /**
     * Subclasses supply the paged data source; GoodsListModule gives it a GoodsApi before the
     * presenter is built from it.
     */
    protected abstract GoodsListRepository createRepository();

    @Override
    protected void onRecyclerViewCreated(View view, RecyclerView recyclerView,
                                         @Nullable Bundle savedInstanceState) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        DividerItemDecoration ruler = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        ruler.setDrawable(context.getResources().getDrawable(R.drawable.divider_min));
        recyclerView.addItemDecoration(ruler);
        // This delegate claims only GoodsItem entries, so any other item type added by withFooter
        // needs its own delegate in the builder.
        BindingDelegate<GoodsListItemBinding, GoodsItem> delegate =
                new BindingDelegate<GoodsListItemBinding, GoodsItem>() {
                    @Override
                    protected void bind(BindingViewHolder<GoodsListItemBinding> holder, GoodsItem item) {
                        holder.binding.setItem(item);
                    }

                    @Override
                    protected boolean isForViewType(int position, Object item) {
                        return item instanceof GoodsItem;
                    }

                    @Override
                    protected GoodsListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        return GoodsListItemBinding.inflate(inflater, parent, false);
                    }
                };
        delegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<GoodsListItemBinding>, GoodsItem>() {
            @Override
            public void onItemClick(View view, BindingViewHolder<GoodsListItemBinding> holder, GoodsItem item) {
                Bundle args = new Bundle();
                // The detail screen is opened with the goodsId from the summary.
                args.putString("goodsId", item.goods.goodsId);
                Router.with(view.getContext()).open("goodsDetail", args);
            }
        });

        AdapterBuilder.Builder builder = AdapterBuilder.builder()
                .addDelegate(delegate);

        // By default the presenter's item source is passed on unchanged; an override can wrap it,
        // as GoodsSearchEntry.withSearchEntry does by reporting size() + 1 and returning its entry
        // at the last position.
        builder = withFooter(builder, presenter4.getAdapter());

        AdapterBuilder adapter = builder.build();

        // The same adapter is registered with the base class and set on the RecyclerView.
        setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hook for subclasses to replace the item source or add delegates; the default only attaches
     * adapter as the builder's items.
     */
    protected AdapterBuilder.Builder withFooter(AdapterBuilder.Builder builder, ItemSource adapter) {
        return builder.items(adapter);
    }
}
