/*
 * History screen: sets the toolbar title and, on create, shows a GoodsSearchListFragment.
 */
package com.jalmevio.sht.goods.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class GoodsSearchHelpListActivity extends ToolbarActivity {
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("历史记录");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replaceFragment runs on every onCreate, even when savedInstanceState is not null.
        replaceFragment(new GoodsSearchListFragment());
    }
}
