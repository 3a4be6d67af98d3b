/*
 * Keyword search presenter: it keeps its own typed reference to the repository it gives
 * ListPresenter, so that search can set keywords on it, and then reuses the base refresh to
 * reload.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.core.common.ListContract.ListStateView;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public class GoodsSearchHelpPresenterImpl extends ListPresenter implements GoodsSearchHelpPresenter {

    private GoodsSearchRepository repository2;

    public GoodsSearchHelpPresenterImpl(ListStateView stateView, GoodsSearchRepository repository, ToastHelper scheduler) {
        super(stateView, repository, scheduler);

        repository2 = repository;
    }

    @Override
    public void search(String keywords) {

        // Keywords must be set before refresh, because loading reads them and fails when they are
        // empty.
        repository2.setKeywords(keywords);

        repository2.getAdapterView();
        refresh();
    }
}
