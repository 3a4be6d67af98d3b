/*
 * Click handler for the help row; it routes from the clicked view's context to the search help
 * screen.
 */
package com.jalmevio.sht.goods.search;

import android.view.View;

import com.biao.intent.router.Router;

public class GoodsSearchHelpClickHandler {
    public void openSearchHelp(View view) {
        Router.with(view.getContext()).open("activity_goods_search_help");
    }
}
