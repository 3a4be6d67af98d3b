/*
 * Paged source of GoodsItem rows whose GoodsApi arrives after construction through setAccount,
 * called by GoodsListModule.createPresenter; subclasses read it from account, which is null until
 * then.
 */
package com.jalmevio.sht.goods.list;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.repo.PagedRepository;

public abstract class GoodsListRepository extends PagedRepository<GoodsItem> {

    protected GoodsApi account;

    public void setAccount(GoodsApi account) {
        this.account = account;
    }
}
