/*
 * Supplies the bill list presenter. It wraps the AgentApi in a BillsRepository and joins it with
 * the stored view and the ToastHelper in a ListPresenter.
 */
package com.jalmevio.sht.mine.bills;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public class BillsPresenterModule {
    private ListContract.ListStateView view;

    public BillsPresenterModule(ListContract.ListStateView view) {
        this.view = view;
    }

    /**
     * Every call builds a new repository and a new presenter. Only the view is shared, being the
     * one given at construction.
     */
    ListContract.ListView providePresenter(
            AgentApi repository, ToastHelper messenger) {
        return new ListPresenter(view, new BillsRepository(repository), messenger);
    }
}
