/*
 * Loads pages of orders for the list screen and wraps each OrderItem in an OrderItemViewModel2
 * that shares this loader's OrderApi and view. PagedRepository calls loadPage with its
 * PageCounter, and setKeyword changes the keyword sent with later page requests.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.model.OrderItem;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

public class OrderListLoader extends PagedRepository<OrderItemViewModel2> {
    private OrderApi orderApi;
    private OrderListView view;
    /**
     * Starts empty and never becomes null, because setKeyword maps null to an empty string.
     */
    private String keyword = "";


    public OrderListLoader(OrderApi orderApi, OrderListView view) {
        this.orderApi = orderApi;
        this.view = view;
    }

    @Override
    protected io.reactivex.Observable<List<OrderItemViewModel2>> loadPage(boolean refresh, PageCounter pageCounter) {
        // The view's request code is sent with page, page size and keyword; OrderListFragment2,
        // for example, supplies -110.
        return orderApi.getOrders(pageCounter.getPage(), pageCounter.getPageSize(), view.getRequestCode(), keyword)
                .flatMap(new ListResultMapper<OrderItem>(false))
                .flatMap(new io.reactivex.functions.Function<List<OrderItem>, io.reactivex.ObservableSource<? extends List<OrderItemViewModel2>>>() {
                    // Each order becomes one view model, kept in the same order, and an empty page
                    // gives an empty list.
                    @Override
                    public io.reactivex.ObservableSource<? extends List<OrderItemViewModel2>> apply(List<OrderItem> items) throws Exception {
                        List<OrderItemViewModel2> transformed = new ArrayList<>();
                        for (OrderItem item : items) {
                            transformed.add(new OrderItemViewModel2(item, orderApi, view));
                        }
                        return io.reactivex.Observable.just(transformed);
                    }
                });
    }

    public void setKeyword(String keywords) {
        this.keyword = keywords == null ? "" : keywords;
    }
}
