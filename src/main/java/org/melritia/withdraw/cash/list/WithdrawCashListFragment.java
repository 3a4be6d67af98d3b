/*
 * Shows paged withdrawal records in a RecyclerView with swipe refresh. onCreate injects the
 * presenter and passes it to setPresenter. onRecyclerViewCreated then builds an adapter over
 * presenter.getAdapter() with one binding delegate that inflates the row layout and sets each
 * WithdrawCashItem on it. Tapping a row opens the detail route with the record's id.
 * onRecyclerViewCreated reads presenter, so injection in onCreate has to happen first.
 */
package org.melritia.withdraw.cash.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.core.util.DensityUtil;
import com.jalmevio.sht.core.widget.SpacingItemDecoration;

import org.melritia.withdraw.cash.databinding.WithdrawCashListItemBinding;

public class WithdrawCashListFragment extends SwipeRefreshFragment {

    ListContract.ListView presenter;

    @Override
    protected void onRecyclerViewCreated(View contentView, RecyclerView recyclerView,
                                         Bundle savedInstanceState) {
        Context context = contentView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Row spacing is 12dp, converted to pixels for the current screen.
        int paddingH = DensityUtil.dpToPx(context, 12.0F);
        recyclerView.addItemDecoration(new SpacingItemDecoration(paddingH));

        BindingDelegate<WithdrawCashListItemBinding, WithdrawCashItem> delegate =
                new BindingDelegate<WithdrawCashListItemBinding, WithdrawCashItem>() {
                    @Override
                    protected void bind(BindingViewHolder<WithdrawCashListItemBinding> viewHolder,
                                            WithdrawCashItem data) {
                        viewHolder.binding.setItem(data);
                    }

                    @Override
                    protected WithdrawCashListItemBinding createBinding(LayoutInflater inflater,
                                                                        ViewGroup container) {
                        // The row is inflated without attaching, because the RecyclerView adds it
                        // itself.
                        return WithdrawCashListItemBinding.inflate(inflater, container,
                                false);
                    }
                };

        delegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<WithdrawCashListItemBinding>,
                WithdrawCashItem>() {
            @Override
            public void onItemClick(View view, BindingViewHolder<WithdrawCashListItemBinding> viewHolder,
                                    WithdrawCashItem data) {
                Bundle bundle = new Bundle();
                // The key "bundle_id" is the one WithdrawCashDetailIntentFactory requires; an
                // empty id makes that factory return null.
                bundle.putString("bundle_id", data.rawRecord.id);
                // The detail screen is opened by route name, not by class.
                Router.with(view.getContext())
                        .open("activity_withdraw_cash_detail", bundle);
            }
        });

        AdapterBuilder adapter = AdapterBuilder.builder()
                .items(presenter.getAdapter())
                .addDelegate(delegate)
                .build();

        // The adapter goes both to the base class, for its own refresh handling, and to the
        // RecyclerView for display.
        setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WithdrawCashListComponentImpl.builder()
                .appComponent(AppComponent.get())
                .module(new WithdrawCashListModule(this))
                .build().inject(this);

        // Runs after inject, so the base class gets the injected presenter rather than null.
        setPresenter(presenter);
    }
}
