/*
 * Paged source of goods that match a keyword. Each page request calls searchGoods with the
 * counter's page and page size and the stored keywords, unwraps the list result, and maps each
 * GoodsSummary to a GoodsItem in the same order. Keywords come in through setKeywords and are read
 * only at load time.
 */
package com.jalmevio.sht.goods.search;

import android.content.Context;
import android.text.TextUtils;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.goods.list.GoodsItem;
import com.jalmevio.sht.model.GoodsSummary;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchRepository extends PagedRepository<GoodsItem> {
    private Context context;

    private String keywords;

    private final GoodsApi apiService;

    public GoodsSearchRepository(GoodsApi apiService, Context _context) {
        this.apiService = apiService;
        context = _context;
    }

    @Override
    protected io.reactivex.Observable<List<GoodsItem>> loadPage(boolean refresh, PageCounter _counter) {
        // With null or empty keywords no request is sent and the page load fails with an error
        // instead, so callers must set keywords first.
        if(TextUtils.isEmpty(keywords)){
            return io.reactivex.Observable.error(new Exception("keywords is null"));
        }

        return apiService.searchGoods(_counter.getPage(), _counter.getPageSize(), keywords, null,
                null, 1)
                .flatMap(new ListResultMapper<>())
                .flatMap(new io.reactivex.functions.Function<List<GoodsSummary>, io.reactivex.ObservableSource<? extends List<GoodsItem>>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends List<GoodsItem>> apply(List<GoodsSummary> goodsSummaries) throws Exception {
                        List<GoodsItem> items = new ArrayList<>();
                        for (GoodsSummary summary : goodsSummaries) {
                            items.add(new GoodsItem(summary));
                        }
                        return io.reactivex.Observable.just(items);
                    }
                });
    }

    /**
     * The new keywords take effect only at the next page load.
     */
    public void setKeywords(String _keywords) {
        keywords = _keywords;
    }
}
