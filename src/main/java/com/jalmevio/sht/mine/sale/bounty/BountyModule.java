/*
 * Module that builds the reward-list presenter. It hands the same BountyLoadListener to the
 * ListPresenter as its view and to the BountyRepository for summary callbacks.
 */
package com.jalmevio.sht.mine.sale.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.util.ToastHelper;

public class BountyModule {

    private BountyLoadListener callback;

    public BountyModule(BountyLoadListener callback) {
        this.callback = callback;
    }

    /**
     * Each call builds a new presenter and repository. The component wraps this call in
     * DoubleCheck, so one presenter is kept per component.
     */
    ListView provideBountyUseCase(AgentApi apiService, ToastHelper localRepository) {
        return new ListPresenter(callback, new BountyRepository(apiService, callback), localRepository);
    }
}
