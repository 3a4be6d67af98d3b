/*
 * Shows an order confirmation for the cart ids passed in the intent and turns it into a submitted
 * order. onCreate injects the api and toast helper, binds the layout to a new view model and sets
 * up the store list over its stores. It then loads a preview before any address is chosen.
 * Choosing an address opens the address list with request code 100, and the returned id reloads
 * the preview. Paying submits the cart with per-store notes, opens the pay page, sets RESULT_OK
 * and finishes.
 */
package com.jalmevio.sht.order.confirm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemList;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.base.BaseActivity;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.CustomerServiceDialog;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.OrderIdResult;
import com.jalmevio.sht.model.OrderPreview;
import com.jalmevio.sht.order.confirm.databinding.OrderConfirmActivityBinding;
import com.jalmevio.sht.order.confirm.databinding.OrderConfirmGoodsItemBinding;
import com.jalmevio.sht.order.confirm.databinding.OrderConfirmStoreItemBinding;
import com.jalmevio.sht.repo.SchedulerTransformer;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class OrderConfirmActivity extends BaseActivity {

    ToastHelper toast;
    OrderApi api;
    private AdapterBuilder adapter;
    private OrderConfirmViewModel viewModel;
    private String cartIds;
    /**
     * True while a submit request is running. It is reset only on error, because success finishes
     * the activity.
     */
    private boolean submitting;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 100, the code used when opening the address
        // list, is handled here; every other result goes to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String addressId = data.getStringExtra("address_result");
            if (TextUtils.isEmpty(addressId)) {
                toast.show("选择收货地址失败001");
            } else {
                loadOrderConfirm(addressId);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Injection comes first because api and toast stay null until inject fills them.
        DaggerOrderConfirmComponent.builder().appComponent(AppComponent.get()).build().inject(this);
        cartIds = getIntent().getStringExtra("shopping_cart_ids");

        OrderConfirmActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.order_confirm_activity);
        binding.constraintRoot.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_address_id_select", true);
            Router.with(this).openForResult("activity_address_list", 100, bundle);
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> navigateBack());
        // The view model must exist before initStoreList, whose adapter holds viewModel.stores,
        // and before loadOrderConfirm refills that list.
        viewModel = new OrderConfirmViewModel();
        binding.setViewModel(viewModel);
        initStoreList();
        binding.textPay.setOnClickListener(v -> submitOrder());
        // The first preview is requested with an empty address id, since no address has been
        // picked yet.
        loadOrderConfirm("");
    }

    private void submitOrder() {
        // Ignores repeated taps while a submit is still running.
        if (submitting) {
            return;
        }
        String addressId = viewModel.getAddressId();
        // An empty id from getAddressId means the preview carried no address, so the user is asked
        // to choose one.
        if (TextUtils.isEmpty(addressId)) {
            toast.show("请选择收货地址");
            return;
        }
        ItemList<StoreOrder> stores = viewModel.stores;
        Map<String, String> postscripts = new ArrayMap<>(stores.size());
        // Only stores with a non-empty note are sent. For example, notes on stores 7 and 9 but
        // none on 8 produce just two entries, postscript_7 and postscript_9.
        for (int i = 0; i < stores.size(); i++) {
            StoreOrder storeOrder = stores.get(i);
            if (!TextUtils.isEmpty(storeOrder.postscript)) {
                String key = "postscript_" + storeOrder.store.storeId; // postscript_${store.storeId} 留言
                postscripts.put(key, storeOrder.postscript);
            }
        }
        // Set just before the request so a second tap cannot submit the cart again.
        submitting = true;
        // On error the flag is cleared so the user can retry. On success the pay page opens before
        // this screen finishes with RESULT_OK.
        api.submitCart(1, addressId, "1", postscripts, cartIds)
                .compose(new SchedulerTransformer())
                .flatMap(new ObjectResultMapper())
                .doOnError(throwable -> submitting = false)
                .subscribe(new Consumer<OrderIdResult>() {
                    @Override
                    public void accept(OrderIdResult orderIdResult) throws Exception {
                        openPayPage(orderIdResult);
                        setResult(Activity.RESULT_OK, null);
                        OrderConfirmActivity.this.finish();
                    }
                });
    }

    private void openPayPage(@NonNull OrderIdResult result) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_order_id", result.orderId);
        Router.with(this).open("activity_order_pay", bundle);
    }

    private void loadOrderConfirm(String addressId) {
        // The new preview replaces the view model's order and stores. The whole list is then
        // redrawn, because the stores were refilled in place.
        api.submitOrder(addressId, cartIds)
                .flatMap(new ObjectResultMapper())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<OrderPreview>() {
                    @Override
                    public void accept(OrderPreview order) throws Exception {
                        viewModel.setOrder(order);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void initStoreList() {
        RecyclerView listStores = (RecyclerView) findViewById(R.id.order_stores);
        Context context = listStores.getContext();
        listStores.setLayoutManager(new LinearLayoutManager(context));
        listStores.setNestedScrollingEnabled(false);

        // Each store row binds its StoreOrder, builds that store's goods list and wires the goods
        // title to the customer service call dialog.
        BindingDelegate delegate = new BindingDelegate() {
            @Override
            protected void bind(BindingViewHolder holder, Object storeOrder) {
                bindStore((BindingViewHolder<OrderConfirmStoreItemBinding>) holder, (StoreOrder) storeOrder);
            }

            protected void bindStore(BindingViewHolder<OrderConfirmStoreItemBinding> holder, StoreOrder storeOrder) {
                holder.binding.setStore(storeOrder);
                bindStoreItem(holder, storeOrder);
                holder.binding.textGoodsTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomerServiceDialog.showCallDialog(view.getContext());
                    }
                });
            }

            @Override
            protected OrderConfirmStoreItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return OrderConfirmStoreItemBinding.inflate(inflater, parent, false);
            }
        };
        // The adapter holds the same ItemList that setOrder clears and refills, so
        // notifyDataSetChanged is enough to show a new preview.
        this.adapter = AdapterBuilder.builder().items(viewModel.stores).addDelegate(delegate).build();
        listStores.setAdapter(adapter);
    }

    /**
     * Runs on every bind, so a recycled row gets a fresh layout manager and adapter for the store
     * it now shows, not the previous one.
     */
    private void bindStoreItem(BindingViewHolder<OrderConfirmStoreItemBinding> holder, StoreOrder storeOrder) {
        RecyclerView recyclerGoods = holder.binding.recyclerGoods;
        Context context = recyclerGoods.getContext();
        recyclerGoods.setLayoutManager(new LinearLayoutManager(context));
        recyclerGoods.setNestedScrollingEnabled(false);

        BindingDelegate delegate = new BindingDelegate() {
            @Override
            protected void bind(BindingViewHolder holder, Object item) {
                bindSku((BindingViewHolder<OrderConfirmGoodsItemBinding>) holder, (SkuItem) item);
            }

            protected void bindSku(BindingViewHolder<OrderConfirmGoodsItemBinding> holder, SkuItem item) {
                holder.binding.setItem(item);
            }

            @Override
            protected OrderConfirmGoodsItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return OrderConfirmGoodsItemBinding.inflate(inflater, parent, false);
            }
        };
        recyclerGoods.setAdapter(AdapterBuilder.builder().items(storeOrder.items).addDelegate(delegate).build());
    }
}
