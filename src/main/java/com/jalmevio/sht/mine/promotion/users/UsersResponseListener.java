/*
 * Combines list-state callbacks with a hook that receives the raw user-list response.
 */
package com.jalmevio.sht.mine.promotion.users;

import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.model.UserMoneyList;

public interface UsersResponseListener extends ListContract.ListStateView {

    void onUsersResponse(UserMoneyList data);


}
