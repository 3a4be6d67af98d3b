/*
 * Loads the bounty statistics in one request and flattens them into rows for the paged list. Each
 * call fetches the whole result through AgentApi.getExtension and maps it to SubUserStats. On a
 * first load it also hands the stats to the view for the header. The PageCounter is never read.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.model.DailySubUsers;
import com.jalmevio.sht.model.SubUserReturn;
import com.jalmevio.sht.model.SubUserStats;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BountyRepository extends PagedRepository<Object> {
    private AgentApi userApi;
    private BountyView view;

    public BountyRepository(AgentApi userApi, BountyView view) {
        this.userApi = userApi;
        this.view = view;
    }

    @Override
    protected io.reactivex.Observable<List<Object>> loadPage(final boolean loadMore, PageCounter counter) {
        return this.userApi.getExtension().flatMap(new ObjectResultMapper()).flatMap(new io.reactivex.functions.Function<SubUserStats, io.reactivex.ObservableSource<List<Object>>>() {
            @Override
            public io.reactivex.ObservableSource<List<Object>> apply(SubUserStats response) throws Exception {
                io.reactivex.Observable<List<Object>> observable;
                // The summary is pushed only when the list loads from the start.
                if (!loadMore) {
                    BountyRepository.this.view.showSummary(response);
                }
                List<DailySubUsers> items = response.dailyList;
                // A null or empty daily list yields an empty page rather than an error.
                if (items == null || items.size() == 0) {
                    observable = io.reactivex.Observable.just(Collections.emptyList());
                } else {
                    // each day with returns becomes a reward row followed by its income rows
                    List<Object> result = new ArrayList<>();
                    // A day with no returns adds no rows, not even its reward row. For example,
                    // day A with two returns and day B with none give [reward A, income, income].
                    for (DailySubUsers item : items) {
                        if (item.subUsers != null && item.subUsers.size() > 0) {
                            result.add(new BountyRewardItem(item));
                            for (SubUserReturn subItem : item.subUsers) {
                                result.add(new BountyIncomeItem(subItem));
                            }
                        }
                    }
                    observable = io.reactivex.Observable.just(result);
                }
                return observable;
            }
        });
    }
}
