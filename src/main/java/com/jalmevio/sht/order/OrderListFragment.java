/*
 * Shows the user's orders in a swipe-refresh list, filtered by a status tab and a toolbar
 * order-type toggle. onCreate injects the presenter, api, toast helper and bus through
 * OrderComponentImpl, then subscribes to order-change and refresh-status events, which onDestroy
 * unsubscribes. onViewCreated builds the toolbar menu and tabs, and onRecyclerViewCreated binds
 * the presenter's item list to a delegate adapter whose rows may hold a nested horizontal goods
 * strip. Tab and toggle changes clear or refilter the list and call loadData. The confirm, cancel
 * and delete callbacks publish OrderChangedEvent, which the order observer uses to remove or
 * reload rows.
 */
package com.jalmevio.sht.order;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.badapter.ItemList;
import com.biao.badapter.OnItemClickListener;
import com.biao.badapter.delegate.view.SimpleViewHolder;
import com.biao.badapter.delegate.view.ViewDelegate;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.event.OrderChangedEvent;
import com.jalmevio.sht.core.common.event.RefreshStatusEvent;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.OrderItem;
import com.jalmevio.sht.order.item.GoodsImageBinding;
import com.jalmevio.sht.order.item.OrderItemBinding;
import com.jalmevio.sht.repo.RxBus;
import com.jalmevio.sht.repo.SchedulerTransformer;

import java.util.List;

public class OrderListFragment extends SwipeRefreshFragment implements OrderListView {
    /**
     * Filled by OrderListFragmentMembersInjector in onCreate and null until then.
     */
    OrderListPresenter presenter;
    OrderApi apiService;
    ToastHelper toastHelper;
    RxBus repository;
    private TabLayout tabLayout;
    private AdapterBuilder recyclerAdapter;
    private RxBus.Registration<OrderChangedEvent> orderEventObserver;
    private RxBus.Registration<RefreshStatusEvent> refreshStatusObserver;
    private Toolbar toolbar;
    /**
     * Parallel to tabStatusCodes: tab i shows tabTitles[i] and requests tabStatusCodes[i].
     */
    private final String[] tabTitles = {"全部", "待付款", "待发货", "已发货", "已完成"};
    private final int[] tabStatusCodes = {-110, 11, 20, 30, 40};
    /**
     * Cycles "" -> "1" -> "2" -> "" through switchOrderType and is passed to the presenter as its
     * keyword.
     */
    private String orderType = "";

    /**
     * Advances orderType one step and relabels the toggle. For example, from "1" it becomes "2".
     * The presenter keyword is updated before the spinner shows and loadData runs, so the reload
     * uses the new filter.
     */
    private void switchOrderType(MenuItem item) {
        switch (orderType) {
            case "1":
                orderType = "2";
                item.setTitle("代销订单");
                break;
            case "2":
                orderType = "";
                item.setTitle("全部订单");
                break;
            default:
                orderType = "1";
                item.setTitle("自购订单");
                break;
        }
        presenter.setKeyword(orderType);
        setRefreshing(true);
        loadData();
    }

    private void setupToolbar(View view, Bundle savedInstanceState) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // Menu.FIRST opens the search screen. Menu.FIRST + 1 is the order-type toggle, which
        // onHiddenChanged looks up by this id.
        toolbar.getMenu().add(Menu.NONE, Menu.FIRST, 1, "搜索")
                .setIcon(R.drawable.ic_search_black_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.getMenu().add(Menu.NONE, Menu.FIRST + 1, 2, "全部订单")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case Menu.FIRST:
                        Router.with(toolbar.getContext())
                                .open("activity_order_search");
                        return true;
                    case Menu.FIRST + 1:
                        switchOrderType(item);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void setupTabs(View view, Bundle savedInstanceState) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        // Tabs are added in array order, so the selected position indexes tabStatusCodes directly.
        for (int i = 0; i < tabTitles.length; i++)
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The list is cleared before loading so rows of the previous status do not stay
                // visible under the new tab.
                reloadOrders();
                setRefreshing(true);
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Clears the presenter's item list, which is also the adapter's item source, then redraws the
     * now empty list.
     */
    private void reloadOrders() {
        ((ItemList) presenter.getAdapter()).clear();
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onRecyclerViewCreated(View view, RecyclerView recyclerView, Bundle savedInstanceState) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(context.getResources().getDrawable(R.drawable.divider_low_transparent));
        recyclerView.addItemDecoration(divider);

        BindingDelegate<OrderItemBinding, OrderItemViewModel2> orderDelegate = new BindingDelegate<OrderItemBinding, OrderItemViewModel2>() {
            @Override
            protected void bind(BindingViewHolder<OrderItemBinding> holder, final OrderItemViewModel2 viewModel) {
                holder.binding.setViewModel(viewModel);

                // Only orders with more than one goods entry get the nested horizontal strip.
                if (viewModel.order.goodsList.size() > 1) {
                    final RecyclerView goodsListView = holder.binding.goodsList;
                    // The tag holds the view model currently bound. The click listeners and spacer
                    // are created once per recycled strip, so they read the tag instead of
                    // capturing viewModel.
                    goodsListView.setTag(viewModel);
                    // The layout manager and divider are added only once. Without this check, each
                    // rebind of a recycled row would stack another divider.
                    if (goodsListView.getLayoutManager() == null) {
                        Context itemContext = goodsListView.getContext();
                        goodsListView.setLayoutManager(new LinearLayoutManager(itemContext, LinearLayoutManager.HORIZONTAL, false));
                        DividerItemDecoration itemDivider = new DividerItemDecoration(itemContext, DividerItemDecoration.HORIZONTAL);
                        itemDivider.setDrawable(itemContext.getResources().getDrawable(R.drawable.divider_medium_transparent));
                        goodsListView.addItemDecoration(itemDivider);
                    }
                    final ItemList items = viewModel.goodsItems;
                    // The goods plus one trailing spacer item
                    ItemSource itemSource = new ItemSource() {
                        @Override
                        public int size() {
                            return items.size() + 1;
                        }

                        @Override
                        public Object get(int position) {
                            return position == items.size() ? "" : items.get(position);
                        }
                    };

                    // A new adapter is built only for a fresh strip. Recycled strips keep theirs
                    // and just receive the new item source.
                    if (goodsListView.getAdapter() == null) {
                        BindingDelegate<GoodsImageBinding, OrderItemViewModel> goodsImageDelegate = new BindingDelegate<GoodsImageBinding, OrderItemViewModel>() {
                            @Override
                            protected void bind(BindingViewHolder<GoodsImageBinding> holder, OrderItemViewModel viewModel) {
                                holder.binding.setImageUrl(viewModel.orderData.goodsImage);
                            }

                            @Override
                            protected boolean isForViewType(int position, Object item) {
                                // Goods entries match here. The trailing "" entry is a String and
                                // goes to spacerDelegate.
                                return item instanceof OrderItemViewModel;
                            }

                            @Override
                            protected GoodsImageBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                                return GoodsImageBinding.inflate(inflater, parent, false);
                            }
                        };

                        ViewDelegate<String> spacerDelegate = new ViewDelegate<String>() {
                            // Stretches the spacer over the row width left after the goods images
                            @Override
                            protected void bind(SimpleViewHolder holder, String s) {
                                int itemCount = ((OrderItemViewModel2) goodsListView.getTag()).goodsItems.size();
                                View itemView = holder.itemView;
                                Resources resources = itemView.getContext().getResources();
                                int height = (int) resources.getDimension(R.dimen.order_list_goods_item_height);
                                int totalWidth = goodsListView.getWidth();
                                // For example, totalWidth 1080, 3 items, height 200 and gap 16
                                // give 1080 - 600 - 48 = 432 pixels.
                                int width = totalWidth - itemCount * height - (int) resources.getDimension(R.dimen.gap_medium) * itemCount;
                                itemView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
                                LogUtil.log(className, "itemCount = " + itemCount + ",totalWidth = " + totalWidth + ",width = " + width + ", height = " + height);
                            }

                            @Override
                            protected boolean isForViewType(int position, Object item) {
                                return item instanceof String;
                            }

                            @Override
                            protected View createView(LayoutInflater inflater, ViewGroup parent) {
                                return new View(parent.getContext());
                            }
                        };

                        goodsImageDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<GoodsImageBinding>, OrderItemViewModel>() {
                            @Override
                            public void onItemClick(View view, BindingViewHolder<GoodsImageBinding> holder, OrderItemViewModel item) {
                                openOrderDetail((OrderItemViewModel2) goodsListView.getTag());
                            }
                        });

                        spacerDelegate.setOnItemClickListener(new OnItemClickListener<SimpleViewHolder, String>() {
                            @Override
                            public void onItemClick(View view, SimpleViewHolder holder, String string) {
                                openOrderDetail((OrderItemViewModel2) goodsListView.getTag());
                            }
                        });

                        goodsListView.setAdapter(AdapterBuilder.builder()
                                .addDelegate(goodsImageDelegate)
                                .addDelegate(spacerDelegate)
                                .items(itemSource)
                                .build());
                    } else {
                        ((AdapterBuilder)goodsListView.getAdapter()).setItems(itemSource);
                    }
                }
            }

            @Override
            protected OrderItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return OrderItemBinding.inflate(inflater, parent, false);
            }
        };

        orderDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<OrderItemBinding>, OrderItemViewModel2>() {
            @Override
            public void onItemClick(View view, BindingViewHolder<OrderItemBinding> holder, OrderItemViewModel2 viewModel) {
                openOrderDetail(viewModel);
            }
        });

        // The adapter reads the presenter's list directly, so reloadOrders and the order observer
        // edit the same list the adapter shows.
        recyclerAdapter = AdapterBuilder.builder()
                .items(presenter.getAdapter())
                .addDelegate(orderDelegate)
                .build();

        setAdapter(recyclerAdapter);

        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onConfirmSuccess(OrderItem viewModel) {
        toastHelper.show("确认成功");

        // Published on the bus that the observer registered in onCreate subscribes to for this
        // event type, so the matching row is refreshed or removed.
        repository.publish(new OrderChangedEvent(viewModel.orderId, viewModel.orderSn));
    }

    @Override
    public void openOrderDetail(OrderItemViewModel2 viewModel) {
        Bundle args = new Bundle();
        args.putString("bundle_order_id", viewModel.order.orderId);
        Router.with(getContext())
                .open("activity_order_detail", args);
    }

    @Override
    public void onCancelSuccess(OrderItem viewModel) {
        toastHelper.show("订单取消成功");

        repository.publish(new OrderChangedEvent(viewModel.orderId, viewModel.orderSn));
    }

    @Override
    public void onDeleteSuccess(final OrderItem viewModel) {
        toastHelper.show("订单删除成功");

        // Unlike confirm and cancel, this builds the event with a third argument of true.
        repository.publish(new OrderChangedEvent(viewModel.orderId, viewModel.orderSn, true));
    }

    @Override
    public int getRequestCode() {
        // Uses the selected tab position as the index. For example, the first tab yields -110.
        return tabStatusCodes[tabLayout.getSelectedTabPosition()];
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish before setPresenter, because presenter stays null until inject
        // runs.
        OrderComponentImpl.builder()
                .appComponent(AppComponent.get())
                .orderModule(new OrderListModule(this))
                .build()
                .inject(this);

        setPresenter(presenter);

        orderEventObserver = new RxBus.Registration<>(OrderChangedEvent.class, new io.reactivex.functions.Consumer<OrderChangedEvent>() {
            @Override
            public void accept(final OrderChangedEvent event) throws Exception {
                // This is the same list the adapter shows, so the indices here match the adapter
                // positions notified below.
                final ItemList items = (ItemList) presenter.getAdapter();

                for (int i = 0; i < items.size(); i++) {
                    final OrderItemViewModel2 viewModel = (OrderItemViewModel2) items.get(i);
                    if (TextUtils.equals(viewModel.order.orderId, event.orderId)) {
                        // A deleted order is removed on every tab. On any tab other than the
                        // first, a changed order is also removed instead of refetched.
                        if (event.deleted || tabLayout.getSelectedTabPosition() != 0) {
                            items.remove(i);
                            recyclerAdapter.notifyItemRemoved(i);
                        } else {
                            // Captured because the async callback runs later and needs the row
                            // index as it was when the event arrived.
                            final int position = i;
                            // Reload the changed order and rebind it in place
                            apiService.getOrderBySn(event.orderSn)
                                    .flatMap(new ListResultMapper<OrderItem>())
                                    .flatMap(new io.reactivex.functions.Function<List<OrderItem>, io.reactivex.ObservableSource<OrderItem>>() {
                                        @Override
                                        public io.reactivex.ObservableSource<OrderItem> apply(List<OrderItem> orderItems) throws Exception {
                                            // An empty result becomes an error, so the subscriber
                                            // only ever receives the first order returned.
                                            return orderItems.size() == 0 ? io.reactivex.Observable.<OrderItem>error(new Throwable("data error")) : io.reactivex.Observable.just(orderItems.get(0));
                                        }
                                    })
                                    .compose(new SchedulerTransformer<OrderItem>())
                                    .subscribe(new io.reactivex.functions.Consumer<OrderItem>() {
                                        @Override
                                        public void accept(OrderItem order) throws Exception {
                                            viewModel.bindOrder(order);
                                            recyclerAdapter.notifyItemChanged(position);
                                        }
                                    });
                        }
                    }
                }
            }
        });
        repository.subscribe(orderEventObserver);

        refreshStatusObserver = new RxBus.Registration<>(RefreshStatusEvent.class, new io.reactivex.functions.Consumer<RefreshStatusEvent>() {
            @Override
            public void accept(RefreshStatusEvent event) throws Exception {
                // A refreshing event reloads the data, and any other event only clears the list.
                if (event.isRefreshing()) loadData();
                else reloadOrders();
            }
        });

        repository.subscribe(refreshStatusObserver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes both bus registrations made in onCreate, so events stop reaching this destroyed
        // fragment.
        repository.unsubscribe(orderEventObserver);
        repository.unsubscribe(refreshStatusObserver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment is shown again, the filter resets and the data reloads.
        if (!hidden) {
            // Switching from "2" resets the filter to all orders
            orderType = "2";
            switchOrderType(toolbar.getMenu().findItem(Menu.FIRST + 1));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getRequestCode and onHiddenChanged rely on the tabLayout and toolbar set up here, after
        // the view exists.
        setupToolbar(view, savedInstanceState);
        setupTabs(view, savedInstanceState);
    }
}
