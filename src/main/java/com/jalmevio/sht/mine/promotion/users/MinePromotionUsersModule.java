/*
 * Carries the fragment, as a UsersResponseListener, into the presenter it builds. The same
 * listener becomes the presenter's first argument and the repository's callback for first-page
 * responses, paired with the api and the toast helper.
 */
package com.jalmevio.sht.mine.promotion.users;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.common.ListPresenter;
import com.jalmevio.sht.core.util.ToastHelper;

public class MinePromotionUsersModule {

    private UsersResponseListener listener;

    public MinePromotionUsersModule(UsersResponseListener listener) {
        this.listener = listener;
    }

    ListContract.ListView provideInteractor(AgentApi apiService, ToastHelper userInfo) {
        return new ListPresenter(listener, new MinePromotionUsersRepository(listener, apiService), userInfo);
    }

}
