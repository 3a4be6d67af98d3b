/*
 * Module for the goods search presenter: createPresenter wraps the api and context in a
 * GoodsSearchRepository and passes the requestFactory field inherited from BaseRequestFactory as
 * the presenter's state view.
 */
package com.jalmevio.sht.goods.search;

import android.content.Context;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ListContract.ListStateView;
import com.jalmevio.sht.core.di.BaseRequestFactory;
import com.jalmevio.sht.core.util.ToastHelper;

public class GoodsSearchHelpModule extends BaseRequestFactory {
    public GoodsSearchHelpModule(ListStateView _statView) {
        super(_statView);
    }

    GoodsSearchHelpPresenter createPresenter(GoodsApi apiService, ToastHelper scheduler, Context context){
        return new GoodsSearchHelpPresenterImpl(requestFactory, new GoodsSearchRepository(apiService, context), scheduler);
    }
}
