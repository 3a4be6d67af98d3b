/*
 * Loads pages of promoted users for a paged list. loadPage asks getSubUsers for the page and size
 * held by the PageCounter, then unwraps the result with ObjectResultMapper into a UserMoneyList.
 * It may pass that response to the listener, then emits the page as PromotionUserItem objects in
 * the order received.
 */
package com.jalmevio.sht.mine.promotion.users;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.model.UserMoney;
import com.jalmevio.sht.model.UserMoneyList;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MinePromotionUsersRepository extends PagedRepository<PromotionUserItem> {

    private UsersResponseListener listener;
    private AgentApi apiService;

    public MinePromotionUsersRepository(UsersResponseListener listener, AgentApi api) {
        this.listener = listener;
        this.apiService = api;
    }

    @Override
    protected io.reactivex.Observable<List<PromotionUserItem>> loadPage(final boolean loadMore, PageCounter pageCounter) {
        return apiService
                .getSubUsers(pageCounter.getPage(), pageCounter.getPageSize())
                .flatMap(new ObjectResultMapper())
                .flatMap(new io.reactivex.functions.Function<UserMoneyList, io.reactivex.ObservableSource<? extends List<PromotionUserItem>>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends List<PromotionUserItem>> apply(UserMoneyList response) throws Exception {
                        // The listener gets the full response only when the list loads from the start.
                        if (!loadMore) listener.onUsersResponse(response);
                        // A null or empty list emits an empty page rather than an error or no
                        // value.
                        return response.list == null || response.list.size() == 0 ? io.reactivex.Observable.just(Collections.<PromotionUserItem>emptyList())
                                : io.reactivex.Observable.just(fromRaw(response.list));

                    }
                });
    }

    /**
     * Wraps each UserMoney in a PromotionUserItem, keeping order, and returns a new mutable list.
     */
    private List<PromotionUserItem> fromRaw(List<UserMoney> data) {
        List<PromotionUserItem> items = new ArrayList<>();
        for (UserMoney user : data) {
            items.add(new PromotionUserItem(user));
        }
        return items;
    }

}
