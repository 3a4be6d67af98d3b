/*
 * Paged source of feedback records for the list screen. Each load fetches one page using the
 * counter's page and page size, unwraps the list result, and turns each FeedbackRecord into a
 * SearchRecordItem in order; the refresh flag is not read.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.model.FeedbackRecord;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordRepository extends PagedRepository<SearchRecordItem> {

    private GoodsApi apiService;

    public SearchRecordRepository(GoodsApi api) {
        apiService = api;
    }

    @Override
    protected io.reactivex.Observable<List<SearchRecordItem>> loadPage(boolean refresh, PageCounter _counter) {
        // Unlike GoodsSearchRepository, there is no precondition here, so each load sends a
        // request.
        return apiService.getDemandList(_counter.getPage(), _counter.getPageSize())
                .flatMap(new ListResultMapper<>())
                .flatMap(new io.reactivex.functions.Function<List<FeedbackRecord>, io.reactivex.ObservableSource<? extends List<SearchRecordItem>>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends List<SearchRecordItem>> apply(List<FeedbackRecord> feedbackRecords) throws Exception {
                        List<SearchRecordItem> items = new ArrayList<>();
                        for (FeedbackRecord record : feedbackRecords) {
                            items.add(new SearchRecordItem(record));
                        }
                        return io.reactivex.Observable.just(items);
                    }
                });
    }
}
