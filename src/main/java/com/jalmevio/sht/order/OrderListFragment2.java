/*
 * Wires the order list screen. onCreate builds the component with OrderSearchModule, injects
 * presenter, orderApi, messenger and eventBus, hands the presenter to the base class and
 * subscribes to order change events. onRecyclerViewCreated reads presenter, so it relies on
 * onCreate having run; it builds a two-level adapter over the presenter's item list. Rows call
 * back through OrderListView, and the confirm, cancel and delete callbacks publish
 * OrderChangedEvent on the bus. This fragment's own subscriber turns each event into a row refetch
 * or removal, editing presenter.getAdapter() and notifying recyclerAdapter to match.
 */
package com.jalmevio.sht.order;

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
import com.biao.badapter.ItemList;
import com.biao.badapter.ItemSource;
import com.biao.badapter.OnItemClickListener;
import com.biao.badapter.delegate.view.SimpleViewHolder;
import com.biao.badapter.delegate.view.ViewDelegate;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.event.OrderChangedEvent;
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

/**
 * Order list screen. Rows come from presenter's adapter, and orders with more than one goods
 * entry get a horizontal goods strip. An OrderChangedEvent makes matching rows refetch and rebind.
 */
public class OrderListFragment2 extends SwipeRefreshFragment implements OrderListView {

    /**
     * Injected in onCreate. Its getAdapter() is both the outer adapter's item source and the list
     * the event handler edits.
     */
    OrderSearchView presenter;

    /**
     * Used only by the event handler to refetch a changed order by its sn.
     */
    OrderApi orderApi;

    /**
     * Shows the success toasts for confirm, cancel and delete.
     */
    ToastHelper messenger;

    /**
     * Carries OrderChangedEvent both ways: this fragment publishes events and also listens for
     * them.
     */
    RxBus eventBus;

    /**
     * Kept so that onDestroy unsubscribes the same registration created in onCreate.
     */
    private RxBus.Registration<OrderChangedEvent> eventSubscriber;
    /**
     * The outer adapter, kept for the notifyItemRemoved and notifyItemChanged calls in the event
     * handler; null until onRecyclerViewCreated runs.
     */
    private AdapterBuilder recyclerAdapter;

    /**
     * Builds the outer list: a vertical layout with dividers, one binding delegate for
     * OrderItemViewModel2 rows, and a nested horizontal adapter per row for orders with several
     * goods.
     */
    @Override
    protected void onRecyclerViewCreated(View view, RecyclerView recyclerView, Bundle savedInstanceState) {
        final Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_low_transparent));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // bind runs on every row bind, including rebinds of recycled holders, so the nested list
        // below is set up once per holder and only its data is swapped afterwards.
        BindingDelegate<OrderItemBinding, OrderItemViewModel2> orderDelegate = new BindingDelegate<OrderItemBinding, OrderItemViewModel2>() {
            @Override
            protected void bind(BindingViewHolder<OrderItemBinding> holder, final OrderItemViewModel2 viewModel) {
                holder.binding.setViewModel(viewModel);

                //goods list
                if (viewModel.order.goodsList.size() > 1) {
                    // Rows with zero or one goods skip this block and leave any earlier nested
                    // adapter untouched; the layout hides the strip for them through
                    // goodsListVisibility.
                    RecyclerView goodsList = holder.binding.goodsList;
                    // A recycled holder already has its layout manager and divider, so this check
                    // keeps a second decoration from being added.
                    if (goodsList.getLayoutManager() == null) {
                        Context context = goodsList.getContext();
                        goodsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
                        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_medium_transparent));
                        goodsList.addItemDecoration(dividerItemDecoration);
                    }
                    // The nested delegates and their click listeners are created once per holder
                    // and would otherwise keep pointing at the first view model bound. They read
                    // the current view model from this tag instead.
                    goodsList.setTag(viewModel);
                    final ItemList<OrderItemViewModel> goods = viewModel.goodsItems;
                    //the goods followed by one trailing spacer item
                    ItemSource itemSource = new ItemSource() {
                        @Override
                        public int size() {
                            // For example, 3 goods give size 4, with the spacer at position 3.
                            return goods.size() + 1;
                        }

                        @Override
                        public Object get(int position) {
                            // The spacer is an empty string, and its type routes it to
                            // emptyDelegate.
                            return position == goods.size() ? "" : goods.get(position);
                        }
                    };
                    // The first bind builds the adapter. Later binds only replace its item source,
                    // which is rebuilt above from the current view model.
                    if (goodsList.getAdapter() == null) {
                        BindingDelegate<GoodsImageBinding, OrderItemViewModel> imageDelegate = new BindingDelegate<GoodsImageBinding, OrderItemViewModel>() {
                            @Override
                            protected void bind(BindingViewHolder<GoodsImageBinding> holder, OrderItemViewModel item) {
                                holder.binding.setImageUrl(item.orderData.goodsImage);
                            }

                            @Override
                            protected boolean isForViewType(int viewType, Object item) {
                                // Delegates are chosen by item type: OrderItemViewModel goes to
                                // the image delegate, String to the spacer delegate.
                                return item instanceof OrderItemViewModel;
                            }

                            @Override
                            protected GoodsImageBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                                return GoodsImageBinding.inflate(inflater, parent, false);
                            }
                        };
                        ViewDelegate<String> emptyDelegate = new ViewDelegate<String>() {
                            @Override
                            protected void bind(SimpleViewHolder holder, String item) {
                                // Reads the count from the tag so a reused holder sizes the spacer
                                // for the order it now shows.
                                int itemCount = ((OrderItemViewModel2) goodsList.getTag()).goodsItems.size();
                                int margin = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.gap_medium);
                                int height = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.order_list_goods_item_height);
                                // The spacer takes the width left after itemCount cells, each
                                // counted as height plus one margin; for example, width 1000,
                                // height 100, margin 20 and 3 goods give 1000 - 300 - 60 = 640.
                                int w = goodsList.getWidth() - itemCount * height - margin * itemCount;
                                // The spacer's height matches the cell height used in the width
                                // formula.
                                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(w, height));
                                LogUtil.log(className, "itemCount = " + itemCount + ",totalWidth = " + goodsList.getWidth() + ",width = " + w + ", height = " + height);
                            }

                            @Override
                            protected boolean isForViewType(int viewType, Object item) {
                                return item instanceof String;
                            }

                            @Override
                            protected View createView(LayoutInflater inflater, ViewGroup parent) {
                                return new View(parent.getContext());
                            }
                        };
                        // Taps on a goods image or on the spacer open the detail of the order in
                        // the tag, so the whole strip behaves like the row.
                        imageDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<GoodsImageBinding>, OrderItemViewModel>() {
                            @Override
                            public void onItemClick(View view, BindingViewHolder<GoodsImageBinding> holder, OrderItemViewModel orderItemViewModel) {
                                openOrderDetail((OrderItemViewModel2) goodsList.getTag());
                            }
                        });
                        emptyDelegate.setOnItemClickListener(new OnItemClickListener<SimpleViewHolder, String>() {
                            @Override
                            public void onItemClick(View view, SimpleViewHolder holder, String s) {
                                openOrderDetail((OrderItemViewModel2) goodsList.getTag());
                            }
                        });
                        goodsList.setAdapter(AdapterBuilder.builder()
                                .addDelegate(imageDelegate)
                                .addDelegate(emptyDelegate)
                                .items(itemSource).build());
                    } else {
                        ((AdapterBuilder) goodsList.getAdapter()).setItems(itemSource);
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
            public void onItemClick(View view, BindingViewHolder<OrderItemBinding> binding, OrderItemViewModel2 viewModel) {
                openOrderDetail(viewModel);
            }
        });
        // The event handler edits presenter.getAdapter() and then notifies recyclerAdapter by
        // position, which relies on this adapter showing that list.
        AdapterBuilder adapter = AdapterBuilder.builder().items(presenter.getAdapter()).addDelegate(orderDelegate).build();
        // Registered with the base class and also set on the RecyclerView.
        setAdapter(adapter);
        recyclerView.setAdapter(adapter);
        recyclerAdapter = adapter;
    }



    @Override
    public void onConfirmSuccess(OrderItem order) {
        // The published event reaches this fragment's own subscriber, which refetches the order by
        // orderSn and rebinds its row.
        messenger.show("确认成功");
        eventBus.publish(new OrderChangedEvent(order.orderId, order.orderSn));
    }

    @Override
    public void openOrderDetail(OrderItemViewModel2 viewModel) {
        // Opens the detail route with only the order id; no other data from the view model is
        // passed.
        Bundle bundle = new Bundle();
        bundle.putString("bundle_order_id", viewModel.order.orderId);
        Router.with(getContext()).open("activity_order_detail", bundle);
    }

    public void search(String keywords) {
        // presenter stays null until onCreate has injected it. A search before that is only
        // logged.
        if (presenter != null)
            presenter.search(keywords);
        else
            LogUtil.log(className, "presenter is null");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before setPresenter, since presenter is null until
        // component.inject runs. OrderSearchModule is used, so presenter comes from
        // createOrderSearchPresenter.
        OrderListComponent component = OrderListComponentImpl.builder()
                .appComponent(AppComponent.get())
                .orderListModule(new OrderSearchModule(this))
                .build();
        component.inject(this);
        setPresenter(presenter);
        // The registration ties OrderChangedEvent to this handler. It is subscribed at the end of
        // onCreate and unsubscribed in onDestroy.
        eventSubscriber = new RxBus.Registration<>(OrderChangedEvent.class, new io.reactivex.functions.Consumer<OrderChangedEvent>() {
            @Override
            public void accept(OrderChangedEvent onEvent) throws Exception {
                // A row whose orderId matches the event is removed when the order was deleted,
                // otherwise refetched by the event's orderSn.
                ItemList<OrderItemViewModel2> items = (ItemList<OrderItemViewModel2>) presenter.getAdapter();
                // Rows are matched by orderId; the event's orderSn is used only for the refetch.
                for (int i = 0; i < items.size(); i++) {
                    final OrderItemViewModel2 viewModel = items.get(i);
                    if (TextUtils.equals(viewModel.order.orderId, onEvent.orderId)) {
                        if (onEvent.deleted) {
                            // The list entry is removed before the adapter is told, so
                            // notifyItemRemoved sees a list that has already shrunk at position i.
                            items.remove(i);
                            recyclerAdapter.notifyItemRemoved(i);
                            continue;
                        }
                        // i is copied to a final local so the asynchronous callback can use it.
                        final int position = i;
                        // The refetch is asynchronous, so the loop moves on and the row is rebound
                        // later, when the result arrives.
                        orderApi.getOrderBySn(onEvent.orderSn)
                                .flatMap(new ListResultMapper<OrderItem>())
                                .flatMap(new io.reactivex.functions.Function<List<OrderItem>, io.reactivex.ObservableSource<OrderItem>>() {
                                    @Override
                                    public io.reactivex.ObservableSource<OrderItem> apply(List<OrderItem> items) throws Exception {
                                        // An empty result becomes an error carrying "data error",
                                        // so the rebind only runs with an actual order.
                                        return items.size() == 0 ? io.reactivex.Observable.error(new Throwable("data error")) : io.reactivex.Observable.just(items.get(0));
                                    }
                                })
                                .compose(new SchedulerTransformer<OrderItem>())
                                .subscribe(new io.reactivex.functions.Consumer<OrderItem>() {
                                    @Override
                                    public void accept(OrderItem orderItem) throws Exception {
                                        // Rebinds the existing view model rather than replacing
                                        // the list entry, and has the row read it again.
                                        viewModel.bindOrder(orderItem);
                                        // notifyItemChanged makes the outer delegate bind again,
                                        // which also gives the nested goods strip a fresh item
                                        // source.
                                        recyclerAdapter.notifyItemChanged(position);
                                    }
                                });
                    }
                }
            }
        });
        eventBus.subscribe(eventSubscriber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onCreate, so the bus no longer calls into a destroyed
        // fragment.
        eventBus.unsubscribe(eventSubscriber);
    }

    @Override
    public int getRequestCode() {
        // OrderListLoader sends this value to getOrders as the request code; the OrderSearchLoader
        // this fragment uses does not read it.
        return -110;
    }

    @Override
    public void onCancelSuccess(OrderItem order) {
        messenger.show("取消订单成功");
        // Published without the deleted flag, so the row is refetched rather than removed.
        eventBus.publish(new OrderChangedEvent(order.orderId, order.orderSn));
    }

    @Override
    public void onDeleteSuccess(OrderItem order) {
        messenger.show("订单删除成功");
        // The true flag makes the handler remove the row instead of refetching it.
        eventBus.publish(new OrderChangedEvent(order.orderId, order.orderSn, true));
    }
}
