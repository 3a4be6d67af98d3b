/*
 * Loads one page of home goods and also hands the banner list from the same response to the view.
 * Each response is unwrapped to a GoodsTurnInfo. Its banners go to HomeView.showBanners, and its
 * goods are wrapped as list items.
 */
package com.jalmevio.sht.goods;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.goods.list.GoodsItem;
import com.jalmevio.sht.goods.list.GoodsListRepository;
import com.jalmevio.sht.model.GoodsSummary;
import com.jalmevio.sht.model.GoodsTurnInfo;
import com.jalmevio.sht.repo.PageCounter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeDataSource extends GoodsListRepository {
    private final HomeView fragment;

    public HomeDataSource(HomeView fragment) {
        this.fragment = fragment;
    }


    @Override
    protected Observable<List<GoodsItem>> loadPage(boolean isRefresh, PageCounter pageCounter) {
        return account.getHomeGoods(pageCounter.getPage(), pageCounter.getPageSize(),1).flatMap(new ObjectResultMapper()).flatMap(new Function<GoodsTurnInfo, ObservableSource<? extends List<GoodsItem>>>() {
            @Override
            public ObservableSource<? extends List<GoodsItem>> apply(GoodsTurnInfo turnInfo) throws Exception {
                // Runs for every page loaded, so each page response replaces the banners shown.
                fragment.showBanners(turnInfo.turn);
                // A missing goods list yields an empty page rather than an error.
                if (turnInfo.goodsList == null) {
                    return Observable.just(Collections.<GoodsItem>emptyList());
                }
                List<GoodsItem> goodsItems = new ArrayList<>();
                // One GoodsItem per summary, kept in response order.
                for (GoodsSummary items : turnInfo.goodsList) {
                    goodsItems.add(new GoodsItem(items));
                }
                return Observable.just(goodsItems);
            }
        });
    }
}
