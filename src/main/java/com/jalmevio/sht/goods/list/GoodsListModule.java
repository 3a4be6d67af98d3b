/*
 * Builds the list presenter for the fragment: it keeps the repository given at construction, hands
 * it the GoodsApi, then lets BaseRequestFactory.createRequest build the presenter from that
 * repository and the ToastHelper.
 */
package com.jalmevio.sht.goods.list;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.BaseRequestFactory;
import com.jalmevio.sht.core.util.ToastHelper;

public class GoodsListModule extends BaseRequestFactory {

    private GoodsListRepository repository;

    public GoodsListModule(ListContract.ListStateView view, GoodsListRepository repository) {
        super(view);
        this.repository = repository;
    }

    ListContract.ListView createPresenter(GoodsApi account, ToastHelper toaster) {
        // The account is set first, so the repository passed to createRequest already holds it.
        repository.setAccount(account);
        return createRequest(repository, toaster);
    }
}
