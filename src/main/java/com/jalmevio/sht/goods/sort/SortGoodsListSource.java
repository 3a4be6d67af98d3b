/*
 * Loads the goods for one sort type. It fetches the tag list for that type from the account
 * service, unwraps the list result with ListResultMapper, and turns each GoodsSummary into a
 * GoodsItem, keeping the order.
 */
package com.jalmevio.sht.goods.sort;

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

public class SortGoodsListSource extends GoodsListRepository{

    private final String sortType;

    public SortGoodsListSource(String sortType) {
        this.sortType = sortType;
    }


    @Override
    protected Observable<List<GoodsItem>> loadPage(boolean refresh, PageCounter pageCounter) {
        // Each call makes the same request, whatever refresh and pageCounter hold.
        return account.getGoodsTags(sortType)
                .flatMap(new ListResultMapper())
                .flatMap(new Function<List<GoodsSummary>, ObservableSource<? extends List<GoodsItem>>>() {
                    @Override
                    public ObservableSource<? extends List<GoodsItem>> apply(List<GoodsSummary> summaries) throws Exception {
                        // An empty summary list yields an empty item list.
                        List<GoodsItem> result = new ArrayList<>();
                        for (GoodsSummary summary : summaries) {
                            result.add(new GoodsItem(summary));
                        }
                        return Observable.just(result);
                    }
                });
    }

}
