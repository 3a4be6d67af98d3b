package org.melritia.withdraw.cash.list;

import c.a.d.e_2;
import c.a.i;
import c.a.k;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ListResultMapper;
import com.jalmevio.sht.model.WithdrawRecord;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads withdrawal records page by page and turns each one into a display-ready WithdrawCashItem.
 */
public class WithdrawCashListRepository extends PagedRepository<WithdrawCashItem> {

    private AgentApi apiService;

    public WithdrawCashListRepository(AgentApi apiService) {
        this.apiService = apiService;
    }

    @Override
    protected i<List<WithdrawCashItem>> loadPage(boolean fromFirstPage,
                                                 PageCounter pageCounter) {
        // Page number and page size both come from pageCounter.
        return apiService.getWithdrawApplyPage(pageCounter.getPage(), pageCounter.getPageSize())
                .a(new ListResultMapper())
                .a(new e_2<List<WithdrawRecord>, k<? extends List<WithdrawCashItem>>>() {
                    @Override
                    public k<? extends List<WithdrawCashItem>> a(List<WithdrawRecord> object) throws Exception {
                        // Keeps the server's order, one item per record; an empty page gives an
                        // empty list. All date and money formatting happens here, once per record.
                        List<WithdrawCashItem> items = new ArrayList<>();
                        for (WithdrawRecord item : object) {
                            items.add(new WithdrawCashItem(item));
                        }
                        return i.a(items);
                    }
                });
    }
}
