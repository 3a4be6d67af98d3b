/*
 * Shows the bounty rules as a list. onCreate injects the AgentApi repository and onViewCreated
 * builds the adapter over the shared items list. onActivityCreated, which runs after both, fetches
 * the bounty config, sorts its rules, wraps each one as a BountyRuleItem and, on success, replaces
 * the list contents and redraws. The request depends on that order, since it needs repository from
 * injection and adapter from view creation.
 */
package com.jalmevio.sht.mine.sale.bounty.rules;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.ObservableSource;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemList;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.model.BountyConfig;
import com.jalmevio.sht.model.BountyRule;
import com.jalmevio.sht.mine.sale.bounty.rules.binding.RuleItemBinding;
import com.jalmevio.sht.repo.SchedulerTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 奖励规则Fragment
 */
public class RulesFragment extends BaseFragment {
    /**
     * Package-visible so RulesFragment_MembersInjector can assign it; it stays null until onCreate
     * runs the injection.
     */
    AgentApi repository;
    /**
     * 列表
     */
    private final ItemList<BountyRuleItem> items = new ItemList<>();
    /**
     * Adapter
     */
    private AdapterBuilder adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取奖励规则
        repository.getBountyRule().flatMap(new ObjectResultMapper())
                .flatMap(new io.reactivex.functions.Function<BountyConfig, ObservableSource<List<BountyRuleItem>>>() {
                    @Override
                    public ObservableSource<List<BountyRuleItem>> apply(BountyConfig bountyConfig) throws Exception {
                        // A missing or empty rule list becomes an empty list, which clears the
                        // screen instead of leaving earlier rows.
                        if (null == bountyConfig.bountyRule || bountyConfig.bountyRule.size() == 0) {
                            return io.reactivex.Observable.just(Collections.<BountyRuleItem>emptyList());
                        } else {
                            //排序
                            Collections.sort(bountyConfig.bountyRule);
                            List<BountyRuleItem> ruleItems = new ArrayList<>();
                            for (BountyRule bountyRule : bountyConfig.bountyRule) {
                                ruleItems.add(new BountyRuleItem(bountyRule));
                            }

                            return io.reactivex.Observable.just(ruleItems);
                        }
                    }
                }).compose(new SchedulerTransformer()).subscribe(new io.reactivex.functions.Consumer<List<BountyRuleItem>>() {
            @Override
            public void accept(List<BountyRuleItem> items) throws Exception {
                // adapter is set in onViewCreated, which the fragment lifecycle runs before
                // onActivityCreated, so it is not null here.
                RulesFragment.this.items.setItems(items);
                RulesFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerRulesComponent.builder().coreComponent(AppComponent.get())
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_sale_bounty_rules_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        //Adapter
        BindingDelegate<RuleItemBinding, BountyRuleItem> delegate = new BindingDelegate<RuleItemBinding, BountyRuleItem>() {
            @Override
            protected RuleItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
                return RuleItemBinding.inflate(layoutInflater, parent, false);
            }

            @Override
            protected void bind(BindingViewHolder<RuleItemBinding> binding, BountyRuleItem item) {
                // Recycled holders get the new item through setItem.
                binding.binding.setItem(item);
            }
        };
        // The adapter reads from items, so a later setItems followed by notifyDataSetChanged is
        // enough to refresh it.
        adapter = AdapterBuilder.builder().addDelegate(delegate).items(items).build();
        recyclerView.setAdapter(adapter);
    }


}
