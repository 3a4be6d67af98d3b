/*
 * Shows the bounty income list: a header row for the summary, then the daily reward and income
 * rows loaded by the injected ListView presenter. onCreate builds the Dagger component with this
 * fragment as BountyView, injects the interactor and registers it as presenter. onViewCreated
 * creates the state and the header view model. onRecyclerViewCreated sets the dividers, three row
 * delegates and an item source that puts the view model at position 0 and shifts the presenter's
 * items down by one. showSummary, called by the repository on a first load, updates both the state
 * and the header.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.mine.promotion.bounty.databinding.BountyFragmentBinding;
import com.jalmevio.sht.mine.promotion.bounty.databinding.BountyItemBinding;
import com.jalmevio.sht.mine.promotion.bounty.databinding.BountyTitleItemBinding;
import com.jalmevio.sht.mine.promotion.bounty.databinding.BountyTotalItemBinding;
import com.jalmevio.sht.model.SubUserStats;

public class PromotionBountyFragment extends SwipeRefreshFragment implements BountyView {
    /**
     * Package-private so BountyFragmentMembersInjector can assign it; null until inject runs in
     * onCreate.
     */
    ListView interactor;
    /**
     * Both are created in onViewCreated, so showSummary and the header row need the view to exist
     * first.
     */
    private BountyFragmentState state;
    private BountyViewModel viewModel;

    @Override
    protected void loadMore() {
    }

    @Override
    public void setPageInfo(int count, int size) {
        // the header row comes before the loaded items
        super.setPageInfo(count + 1, size);
    }

    @Override
    protected void onRecyclerViewCreated(View view, RecyclerView recyclerView, Bundle savedState) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pixel sizes from dimension resources, truncated to int and captured by the divider
        // provider below.
        final int gapMin = (int) context.getResources().getDimension(R.dimen.gap_min);
        final int gapMedium = (int) context.getResources().getDimension(R.dimen.gap_medium);
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.divider).sizeProvider(new com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.SizeProvider() {
            @Override
            public int dividerSize(int position, RecyclerView parent) {
                if (position == 0) {
                    return gapMin;
                }
                if (position >= PromotionBountyFragment.this.interactor.getAdapter().size()) {
                    return gapMin;
                }
                return PromotionBountyFragment.this.interactor.getAdapter().get(position) instanceof BountyRewardItem ? gapMedium : gapMin;
            }
        }).build());
        // Three delegates choose a row layout by the item's class. The view model gets the title
        // binding, BountyRewardItem the total binding and BountyIncomeItem the item binding; an
        // item of any other class matches none of them.
        final BindingDelegate header = new BindingDelegate() {
            @Override
            protected boolean isForViewType(int position, Object item) {
                return item instanceof BountyViewModel;
            }

            @Override
            protected void bind(BindingViewHolder holder, Object model) {
                bindHeader((BindingViewHolder) holder, (BountyViewModel) model);
            }

            @Override
            protected BountyTitleItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return createHeaderBinding(inflater, viewGroup);
            }

            protected BountyTitleItemBinding createHeaderBinding(LayoutInflater inflater, ViewGroup parent) {
                BountyTitleItemBinding headerBinding = BountyTitleItemBinding.inflate(inflater, parent, false);
                return headerBinding;
            }

            protected void bindHeader(BindingViewHolder<BountyTitleItemBinding> holder, final BountyViewModel model) {
                holder.binding.setModel(model);
                // The listener is set again on every bind, replacing the earlier one. On click it
                // opens, through Router, whatever route string inviteInput.hint holds.
                holder.binding.formSelect.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.with(v.getContext()).open(model.inviteInput.hint);
                    }
                });
            }
        };
        final BindingDelegate reward = new BindingDelegate() {
            @Override
            protected boolean isForViewType(int position, Object item) {
                return item instanceof BountyRewardItem;
            }

            @Override
            protected void bind(BindingViewHolder holder, Object model) {
                bindReward((BindingViewHolder) holder, (BountyRewardItem) model);
            }

            @Override
            protected BountyTotalItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return createRewardBinding(inflater, viewGroup);
            }

            protected BountyTotalItemBinding createRewardBinding(LayoutInflater inflater, ViewGroup parent) {
                BountyTotalItemBinding rewardBinding = BountyTotalItemBinding.inflate(inflater, parent, false);
                return rewardBinding;
            }

            protected void bindReward(BindingViewHolder<BountyTotalItemBinding> holder, BountyRewardItem model) {
                holder.binding.setModel(model);
            }
        };
        final BindingDelegate income = new BindingDelegate() {
            @Override
            protected boolean isForViewType(int position, Object item) {
                return item instanceof BountyIncomeItem;
            }

            @Override
            protected void bind(BindingViewHolder holder, Object model) {
                bindIncome((BindingViewHolder) holder, (BountyIncomeItem) model);
            }

            @Override
            protected BountyItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return createIncomeBinding(inflater, viewGroup);
            }

            protected BountyItemBinding createIncomeBinding(LayoutInflater inflater, ViewGroup parent) {
                BountyItemBinding incomeBinding = BountyItemBinding.inflate(inflater, parent, false);
                return incomeBinding;
            }

            protected void bindIncome(BindingViewHolder<BountyItemBinding> holder, BountyIncomeItem model) {
                holder.binding.setModel(model);
            }
        };
        // Position 0 always returns the view model, even before any data loads, so the list has at
        // least one row. A position p > 0 maps to presenter item p - 1, so position 3 is item 2.
        ItemSource dataSource = new ItemSource<Object>() {
            @Override
            public int size() {
                return PromotionBountyFragment.this.interactor.getAdapter().size() + 1;
            }

            @Override
            public Object get(int position) {
                if (position == 0) {
                    return PromotionBountyFragment.this.viewModel;
                }
                return PromotionBountyFragment.this.interactor.getAdapter().get(position - 1);
            }
        };
        // The same adapter goes to the base class through setAdapter and to the RecyclerView for
        // display.
        final AdapterBuilder adapter = AdapterBuilder.builder().addDelegate(header).addDelegate(reward).addDelegate(income).items(dataSource).build();
        setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showSummary(SubUserStats stats) {
        // This visibility and the header's contentVisibility move in opposite directions: with
        // invitees this sets 8 and the header sets 0, and without invitees the reverse.
        this.state.visibility.set(stats.subUserCount > 0 ? 8 : 0);
        this.viewModel.updateSummary(getContext(), stats);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module gets this fragment as BountyView, so the presenter and the repository report
        // back here. inject must run first because setPresenter receives the injected interactor.
        DaggerBountyComponent.builder().appComponent(AppComponent.get()).module(new BountyModule(this)).build().inject(this);
        setPresenter(this.interactor);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_promotion_bounty_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.state = new BountyFragmentState();
        // Binds the fragment layout to the new state object, so its visibility value drives the
        // bound view.
        BountyFragmentBinding.bindDefault(view).setModel(this.state);
        this.viewModel = new BountyViewModel();
        // Clicking the apply view opens the promotion page route through Router.
        view.findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.with(v.getContext()).open("activity_mine_promotion_page");
            }
        });
    }
}
