/*
 * Shows one order's detail screen. It injects its dependencies, builds an OrderDetailViewModel
 * bound to the content layout, and fills a goods list from the view model's goodsItems. The order
 * is fetched on each onResume and after a confirm or cancel succeeds; each fetch passes the result
 * to bindOrder and then refreshes the goods adapter. The view model reports confirm, cancel and
 * delete results back through the OrderDetailView callbacks, where the activity shows a toast and
 * publishes an OrderChangedEvent on the RxBus.
 */
package com.jalmevio.sht.order.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.base.BaseActivity;
import com.jalmevio.sht.core.common.event.OrderChangedEvent;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.CustomerServiceDialog;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.OrderDetail;
import com.jalmevio.sht.model.OrderInfo;
import com.jalmevio.sht.order.detail.content.OrderDetailContentBinding;
import com.jalmevio.sht.order.detail.content.OrderDetailGoodsItemBinding;
import com.jalmevio.sht.repo.RxBus;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView {
    private OrderDetailViewModel viewModel;
    private String orderId;
    private AdapterBuilder goodsAdapter;

    /**
     * Package-visible so OrderDetailActivity_MembersInjector can assign them; they are null until
     * inject(this) runs in onCreate.
     */
    OrderApi apiService;
    ToastHelper toaster;
    RxBus repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the view model is created, because its constructor receives
        // apiService and toaster.
        DaggerOrderDetailComponent.builder()
                .appComponent(AppComponent.get())
                .build()
                .inject(this);
        // OrderDetailRouter checks this same key, so an intent built by that router carries a
        // non-empty id here.
        orderId = getIntent().getStringExtra("bundle_order_id");
        viewModel = new OrderDetailViewModel(apiService, this, toaster);

        setContentView(R.layout.order_detail_activity);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
        OrderDetailContentBinding binding = OrderDetailContentBinding.bind(findViewById(R.id.content));
        binding.supplierIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerServiceDialog.showCallDialog(view.getContext());
            }
        });
        binding.setDetail(viewModel);
        // Runs after the view model exists, since the adapter is built over viewModel.goodsItems.
        initGoodsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown, so its ticks and its finish callback do not keep updating
        // or acting on the order after the screen is destroyed.
        viewModel.cancelTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOrder();
    }

    /**
     * Runs from onResume and after a successful confirm or cancel, so the screen is rebuilt from
     * the server's copy of the order each time.
     */
    private void loadOrder() {
        apiService.getOrderDetail(orderId)
                .flatMap(new ObjectResultMapper<OrderDetail>())
                .compose(new SchedulerTransformer<OrderDetail>())
                .subscribe(new Consumer<OrderDetail>() {
                    @Override
                    public void accept(OrderDetail order) throws Exception {
                        // bindOrder clears and refills goodsItems in place, so the adapter built
                        // over that same list is told to redraw afterwards.
                        viewModel.bindOrder(order);
                        goodsAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initGoodsList() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.order_goods);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Turns off nested scrolling for this list, so it does not dispatch nested scroll events
        // to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        BindingDelegate<OrderDetailGoodsItemBinding, OrderGoodsItem> delegate = new BindingDelegate<OrderDetailGoodsItemBinding, OrderGoodsItem>() {
            @Override
            protected OrderDetailGoodsItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return OrderDetailGoodsItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bind(BindingViewHolder<OrderDetailGoodsItemBinding> binding, OrderGoodsItem data) {
                binding.binding.setItem(data);
            }
        };
        // Tapping a goods row opens the "goodsDetail" route with that row's goods id under the key
        // goodsId.
        delegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<OrderDetailGoodsItemBinding>, OrderGoodsItem>() {
            @Override
            public void onItemClick(View view, BindingViewHolder<OrderDetailGoodsItemBinding> viewHolder, OrderGoodsItem item) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", item.goods.goodsId);
                Router.with(view.getContext()).open("goodsDetail", bundle);
            }
        });
        goodsAdapter = AdapterBuilder.builder()
                .items(viewModel.goodsItems)
                .addDelegate(delegate)
                .build();
        recyclerView.setAdapter(goodsAdapter);
    }

    /**
     * Reloads from the server rather than patching local state, then broadcasts the change with
     * the order's id and sn.
     */
    @Override
    public void onConfirmSuccess(OrderInfo order) {
        loadOrder();
        toaster.show("确认成功");
        repository.publish(new OrderChangedEvent(order.orderId, order.orderSn));
    }

    @Override
    public void onCancelSuccess(OrderInfo order) {
        loadOrder();
        toaster.show("订单取消成功");
        repository.publish(new OrderChangedEvent(order.orderId, order.orderSn));
    }

    @Override
    public void onDeleteSuccess(OrderInfo order) {
        toaster.show("订单删除成功");
        // Deletion is the only case here that uses the three-argument event; the activity then
        // finishes instead of reloading the order.
        repository.publish(new OrderChangedEvent(order.orderId, order.orderSn, true));
        finish();
    }
}
