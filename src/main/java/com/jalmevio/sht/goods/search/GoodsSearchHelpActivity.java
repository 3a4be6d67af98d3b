/*
 * Search help screen that hosts a GoodsSearchHelpFragment. Its toolbar has a fixed title and one
 * always-visible menu item that opens the history list route.
 */
package com.jalmevio.sht.goods.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.biao.intent.router.Router;
import com.jalmevio.sht.core.base.ToolbarActivity;

public class GoodsSearchHelpActivity extends ToolbarActivity {
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("帮我找货");
        // Item id 1 is the value the click listener's switch tests, so changing one means changing
        // the other.
        MenuItem searchItem = toolbar.getMenu().add(Menu.NONE, 1, 1, "历史记录");
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 1:
                        Router.with(GoodsSearchHelpActivity.this).open("activity_goods_search_help_list");
                        return true;
                }
                // Any other item returns false, so the toolbar does not treat that click as
                // consumed.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new GoodsSearchHelpFragment());
    }
}
