/*
 * List presenter contract that adds a keyword search to the ListView operations.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.core.common.ListContract.ListView;

public interface GoodsSearchHelpPresenter extends ListView {
    void search(String keywords);
}
