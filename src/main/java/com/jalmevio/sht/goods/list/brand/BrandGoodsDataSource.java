/*
 * Loads one page of goods for a single brand and turns the results into list items. The base
 * repository calls loadPage with a PageCounter, whose page number and size go into the search
 * request. ListResultMapper unwraps the response into a list of summaries, and a second flatMap
 * wraps each summary in a GoodsItem, keeping the server's order.
 */
package com.jalmevio.sht.goods.list.brand;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.goods.list.GoodsItem;
import com.jalmevio.sht.goods.list.GoodsListRepository;
import com.jalmevio.sht.model.GoodsSummary;
import com.jalmevio.sht.repo.PageCounter;

import java.util.ArrayList;
import java.util.List;

public class BrandGoodsDataSource extends GoodsListRepository {
    private final String brandId;

    public BrandGoodsDataSource(String brandId) {
        this.brandId = brandId;
    }

    @Override
    protected Observable<List<GoodsItem>> loadPage(boolean init, PageCounter pageCounter) {
        // The brand id fills the fifth search argument, and the two slots before it stay null.
        // init is not read, so a first load and a later page build the same request.
        return account.searchGoods(pageCounter.getPage(), pageCounter.getPageSize(), null, null, brandId, 1)
                .flatMap(new ListResultMapper())
                .flatMap(new Function<List<GoodsSummary>, ObservableSource<? extends List<GoodsItem>>>() {
                    @Override
                    public ObservableSource<? extends List<GoodsItem>> apply(List<GoodsSummary> goodsSummaries) throws Exception {
                        // An empty summaries list gives an empty items list, not an error.
                        List<GoodsItem> items = new ArrayList<>();
                        for (GoodsSummary summary : goodsSummaries) {
                            items.add(new GoodsItem(summary));
                        }
                        return Observable.just(items);
                    }
                });
    }
}
