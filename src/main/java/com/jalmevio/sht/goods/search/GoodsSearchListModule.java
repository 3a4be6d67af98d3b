/*
 * Module for the records list presenter: createPresenter builds a plain ListPresenter driven by a
 * SearchRecordRepository over the api, with the inherited requestFactory as its state view and the
 * ToastHelper passed in its scheduler slot.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ListContract.ListStateView;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.di.BaseRequestFactory;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public class GoodsSearchListModule extends BaseRequestFactory {
    public GoodsSearchListModule(ListStateView _statView) {
        super(_statView);
    }

    ListView createPresenter(GoodsApi apiService, ToastHelper scheduler){
        return new ListPresenter(requestFactory, new SearchRecordRepository(apiService), scheduler);
    }
}
