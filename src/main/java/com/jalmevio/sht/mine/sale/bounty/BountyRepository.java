/*
 * Paged source for reward rows. loadPage asks AgentApi for one page, passes the response through
 * ObjectResultMapper to get a ProfitSummary, and turns its listProfit into BountyItem rows. It can
 * also hand the summary to the BountyLoadListener, which the fragment uses for the header total.
 * The page number and page size come from the PageCounter that PagedRepository supplies.
 */
package com.jalmevio.sht.mine.sale.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.model.ProfitPeriod;
import com.jalmevio.sht.model.ProfitSummary;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BountyRepository extends PagedRepository<BountyItem> {
    private AgentApi apiService;
    private BountyLoadListener callback;

    public BountyRepository(AgentApi apiService, BountyLoadListener callback) {
        this.apiService = apiService;
        this.callback = callback;
    }

    @Override
    protected io.reactivex.Observable<List<BountyItem>> loadPage(boolean refresh, PageCounter pageCounter) {
        return apiService.getSaleBounty(pageCounter.getPage(), pageCounter.getPageSize()).flatMap(new ObjectResultMapper()).flatMap(new io.reactivex.functions.Function<ProfitSummary, io.reactivex.ObservableSource<? extends List<BountyItem>>>() {
            @Override
            public io.reactivex.ObservableSource<? extends List<BountyItem>> apply(ProfitSummary rsp) throws Exception {
                if (!refresh) {
                    callback.onBountyLoaded(rsp);
                }
                // A null list yields an empty page rather than an error.
                if (rsp.listProfit == null) {
                    return io.reactivex.Observable.just(Collections.<BountyItem>emptyList());
                } else {
                    ArrayList<BountyItem> list = new ArrayList<>();
                    // One row is made per period, in response order; for example, three periods
                    // give a three-row page.
                    for (ProfitPeriod profitPeriod : rsp.listProfit) {
                        list.add(new BountyItem(profitPeriod));
                    }

                    return io.reactivex.Observable.just(list);
                }
            }
        });
    }
}
