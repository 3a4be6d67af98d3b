package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.model.FeedbackRecord;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the demand list and turns each FeedbackRecord into a SearchRecordItem.
 */
public class SearchRecordRepository extends PagedRepository<SearchRecordItem> {

    private GoodsApi apiService;

    public SearchRecordRepository(GoodsApi api) {
        apiService = api;
    }

    @Override
    protected c.a.i<List<SearchRecordItem>> loadPage(boolean refresh, PageCounter _counter) {
        // The refresh flag is not used. Only the counter's page and page size go into the request.
        return apiService.getDemandList(_counter.getPage(), _counter.getPageSize())
                .a(new ListResultMapper<>())
                .a(new c.a.d.e_2<List<FeedbackRecord>, c.a.k<? extends List<SearchRecordItem>>>() {
                    @Override
                    public c.a.k<? extends List<SearchRecordItem>> a(List<FeedbackRecord> feedbackRecords) throws Exception {
                        // Mapping keeps the order one to one. An empty page gives an empty list,
                        // not an error.
                        List<SearchRecordItem> items = new ArrayList<>();
                        for (FeedbackRecord record : feedbackRecords) {
                            items.add(new SearchRecordItem(record));
                        }
                        return c.a.i.a(items);
                    }
                });
    }
}
