/*
 * Fragment for the reward list. onCreate builds a DaggerBountyComponent whose module holds this
 * fragment as the BountyLoadListener, injects presenter8 and passes it to the base class.
 * onViewCreated binds the header to a new BountyHeaderViewModel. onRecyclerViewCreated sets up the
 * RecyclerView with a data-binding delegate for BountyItem rows, fed from the presenter's adapter
 * data. When the repository reports a ProfitSummary, onBountyLoaded writes its total into the
 * header.
 */
package com.jalmevio.sht.mine.sale.bounty;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.mine.sale.bounty.binding.MineSaleBountyFragmentBinding;
import com.jalmevio.sht.mine.sale.bounty.binding.MineSaleBountyItemBinding;
import com.jalmevio.sht.model.ProfitSummary;

public class MineSaleBountyFragment extends SwipeRefreshFragment implements BountyLoadListener {
    ListView presenter8;
    private BountyHeaderViewModel headerViewModel;

    @Override
    protected void onRecyclerViewCreated(View view, RecyclerView recyclerView, Bundle savedInstanceState) {
        Context context = recyclerView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The delegate inflates a MineSaleBountyItemBinding for each new row holder and sets its
        // item when a row is bound.
        BindingDelegate<MineSaleBountyItemBinding, BountyItem> delegate = new BindingDelegate<MineSaleBountyItemBinding, BountyItem>() {


            @Override
            protected MineSaleBountyItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return MineSaleBountyItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bind(BindingViewHolder<MineSaleBountyItemBinding> holder, BountyItem data) {
                holder.binding.setItem(data);
            }
        };

        // Rows come from presenter8.getAdapter(), so this relies on onCreate having injected
        // presenter8 first.
        AdapterBuilder recyclerAdapter = AdapterBuilder.builder()
                .items(presenter8.getAdapter())
                .addDelegate(delegate)
                .build();

        // The same adapter instance is given to the base class and to the RecyclerView.
        setAdapter(recyclerAdapter);

        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onBountyLoaded(ProfitSummary data) {
        // Relies on onViewCreated having run, because headerViewModel is only assigned there.
        headerViewModel.setTotalReward(data.totalProfit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before setPresenter, or a null presenter would be passed. The module
        // keeps this fragment, so summary callbacks come back to onBountyLoaded.
        DaggerBountyComponent.builder()
                .setAppComponent(AppComponent.get())
                .setFragmentModule(new BountyModule(this))
                .build()
                .inject(this);

        setPresenter(presenter8);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; onViewCreated then binds
        // it.
        return inflater.inflate(R.layout.mine_sale_bounty_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MineSaleBountyFragmentBinding binding = MineSaleBountyFragmentBinding.bindWithDefault(view);

        headerViewModel = new BountyHeaderViewModel();
        binding.setViewModel(headerViewModel);

    }
}
