/*
 * Supplies the list presenter for the bounty screen, built around the view given at construction.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public class BountyModule {
    private BountyView view;

    public BountyModule(BountyView view) {
        this.view = view;
    }

    ListView provideInteractor(AgentApi userApi, ToastHelper dataStore) {
        // The same view goes to the presenter and to the repository, so the repository can push
        // the summary straight to the screen while the presenter drives the list state.
        return new ListPresenter(this.view, new BountyRepository(userApi, this.view), dataStore);
    }
}
