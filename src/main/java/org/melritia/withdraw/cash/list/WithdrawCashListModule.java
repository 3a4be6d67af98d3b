/*
 * Supplies the list screen's presenter. The fragment goes to BaseRequestFactory as its state view,
 * and providePresenter wraps a repository built on the given API together with the toast helper.
 */
package org.melritia.withdraw.cash.list;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.BaseRequestFactory;
import com.jalmevio.sht.core.util.ToastHelper;

public class WithdrawCashListModule extends BaseRequestFactory {
    public WithdrawCashListModule(ListContract.ListStateView fragment) {
        super(fragment);
    }

    /**
     * Each call builds a new WithdrawCashListRepository, so presenters never share paging state.
     */
    ListContract.ListView providePresenter(AgentApi apiService,
                                           ToastHelper toaster) {
        return createRequest(new WithdrawCashListRepository(apiService), toaster);
    }
}
