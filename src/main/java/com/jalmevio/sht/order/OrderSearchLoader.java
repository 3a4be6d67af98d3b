package com.jalmevio.sht.order;

import android.text.TextUtils;

import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.OrderItem;
import com.jalmevio.sht.repo.Loadable;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages orders from getOrdersBySn for the current keyword and wraps each one in an
 * OrderItemViewModel2.
 */
public class OrderSearchLoader extends PagedRepository<OrderItemViewModel2> {
    private OrderApi orderApi;
    private OrderListView view;
    private ToastHelper messenger;
    /**
     * Starts as null, so loadPage gives an empty page until setKeyword supplies non-empty text.
     */
    private String keyword;

    public OrderSearchLoader(OrderApi orderApi, OrderListView view, ToastHelper messenger) {
        this.orderApi = orderApi;
        this.view = view;
        this.messenger = messenger;
    }

    @Override
    public io.reactivex.Observable<Loadable.LoadState> load(boolean fromStart) {
        // Adds a side effect to super.load: a state of type 5 with size 0 shows a toast naming the
        // keyword on the main thread, unless no keyword has been searched yet.
        return super.load(fromStart).doOnNext(new io.reactivex.functions.Consumer<Loadable.LoadState>() {
            @Override
            public void accept(Loadable.LoadState loadState) throws Exception {
                if (loadState.type == 5 && loadState.size == 0 && !TextUtils.isEmpty(keyword)) {
                    messenger.show("没有搜到(" + keyword + ")相关订单");
                }
            }
        });
    }

    @Override
    protected io.reactivex.Observable<List<OrderItemViewModel2>> loadPage(boolean refresh, PageCounter pageCounter) {
        // A null or empty keyword (the first automatic load) gives an empty page and makes no API
        // call.
        if (TextUtils.isEmpty(keyword)) {
            return io.reactivex.Observable.<List<OrderItemViewModel2>>just(new ArrayList<OrderItemViewModel2>());
        }
        return orderApi.getOrdersBySn(keyword, pageCounter.getPage(), pageCounter.getPageSize())
                .flatMap(new ListResultMapper<OrderItem>())
                .flatMap(new io.reactivex.functions.Function<List<OrderItem>, io.reactivex.ObservableSource<? extends List<OrderItemViewModel2>>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends List<OrderItemViewModel2>> apply(List<OrderItem> items) throws Exception {
                        List<OrderItemViewModel2> transformed = new ArrayList<>();
                        for (OrderItem item : items) {
                            // Every row shares this loader's orderApi and view, so row actions
                            // report to the same view.
                            transformed.add(new OrderItemViewModel2(item, orderApi, view));
                        }
                        return io.reactivex.Observable.just(transformed);
                    }
                });
    }

    public void setKeyword(String keywords) {
        // Stored as given, null included. loadPage checks it before each request.
        this.keyword = keywords;
    }
}
