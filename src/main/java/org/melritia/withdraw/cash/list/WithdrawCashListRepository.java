/*
 * Loads pages of withdrawal records for the list screen. Each page request sends the counter's
 * page and page size to the API, unwraps the result into WithdrawRecords with ListResultMapper,
 * then maps each record to a WithdrawCashItem. Paging state lives in PageCounter and
 * PagedRepository, not here.
 */
package org.melritia.withdraw.cash.list;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.model.WithdrawRecord;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

public class WithdrawCashListRepository extends PagedRepository<WithdrawCashItem> {

    private AgentApi apiService;

    public WithdrawCashListRepository(AgentApi apiService) {
        this.apiService = apiService;
    }

    @Override
    protected Observable<List<WithdrawCashItem>> loadPage(boolean fromFirstPage,
                                                 PageCounter pageCounter) {
        // Page number and size come from pageCounter alone; fromFirstPage does not change the
        // request.
        return apiService.getWithdrawApplyPage(pageCounter.getPage(), pageCounter.getPageSize())
                .flatMap(new ListResultMapper())
                .flatMap(new Function<List<WithdrawRecord>, ObservableSource<? extends List<WithdrawCashItem>>>() {
                    @Override
                    public ObservableSource<? extends List<WithdrawCashItem>> apply(List<WithdrawRecord> object) throws Exception {
                        // Items are added in the order the API returned them; an empty page yields
                        // an empty list, not an error.
                        List<WithdrawCashItem> items = new ArrayList<>();
                        for (WithdrawRecord item : object) {
                            items.add(new WithdrawCashItem(item));
                        }
                        // The whole converted page is emitted as one list.
                        return Observable.just(items);
                    }
                });
    }
}
