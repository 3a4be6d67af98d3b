/*
 * A list view contract extended with search; OrderListFragment2.search forwards its keywords here.
 */
package com.jalmevio.sht.order;

import com.jalmevio.sht.core.common.ListContract;

public interface OrderSearchView extends ListContract.ListView {
    void search(String keywords);
}
