/*
 * Loads the express record for one order and turns it into the list of trace rows that the paged
 * list shows. Each load makes one getExpress call and unwraps the result into an ExpressInfo. It
 * then hands the whole info to the view so the header can update, and emits the info's trace data
 * as the page.
 */
package com.jalmevio.sht.order.express;

import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.ObservableUtils;
import com.jalmevio.sht.model.ExpressInfo;
import com.jalmevio.sht.model.ExpressTrace;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 物流数据仓库
 */
public class ExpressRepository extends PagedRepository<ExpressTrace> {
    private OrderApi service;
    private OrderExpressView view;
    private final String orderId;

    public ExpressRepository(OrderApi service, OrderExpressView view, String orderId) {
        this.service = service;
        this.view = view;
        this.orderId = orderId;
    }

    /**
     * Ignores force and pageCounter, so every call, whether a first load or a later page, repeats
     * the same full request.
     */
    @Override
    protected Observable<List<ExpressTrace>> loadPage(boolean force, PageCounter pageCounter) {
        return service.getExpress(orderId)
                .flatMap(new ObjectResultMapper<ExpressInfo>())
                .flatMap(new Function<ExpressInfo, ObservableSource<? extends List<ExpressTrace>>>() {
                    @Override
                    public ObservableSource<? extends List<ExpressTrace>> apply(ExpressInfo info) throws Exception {
                        // Runs inside the stream before the traces are emitted, so the header is
                        // updated on each successful response.
                        view.showExpress(info);
                        // When traces is null, toObservable also receives null, the same as when
                        // traces.data is null.
                        return ObservableUtils.toObservable(info.traces == null ? null : info.traces.data);
                    }
                });
    }
}
