/*
 * Fetches one page of money log records through AgentApi and turns them into BillItem rows for the
 * paged list. PagedRepository supplies the PageCounter, ListResultMapper extracts the
 * List<MoneyLog> from the response, and each record is converted in its original order.
 */
package com.jalmevio.sht.mine.bills;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.model.MoneyLog;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class BillsRepository extends PagedRepository<BillItem> {
    private AgentApi repository;

    public BillsRepository(AgentApi repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<BillItem>> loadPage(boolean refresh, PageCounter counter) {
        return repository.getWithdrawList(counter.getPage(), counter.getPageSize())
                .flatMap(new ListResultMapper())
                .flatMap(new Function<List<MoneyLog>, ObservableSource<? extends List<BillItem>>>() {
                    @Override public ObservableSource<? extends List<BillItem>> apply(
                            List<MoneyLog> list) throws Exception {
                        // An empty page becomes an empty list, so the stream still emits one value
                        // rather than nothing.
                        List<BillItem> result = new ArrayList<>();
                        for (MoneyLog item : list) {
                            result.add(new BillItem(item));
                        }
                        return Observable.just(result);
                    }
                });
    }
}
