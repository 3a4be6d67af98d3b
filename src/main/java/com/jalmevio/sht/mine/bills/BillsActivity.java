/*
 * Hosts the bill list screen: it sets a fixed toolbar title and places a new BillsListFragment as
 * the content in onCreate.
 */
package com.jalmevio.sht.mine.bills;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class BillsActivity extends ToolbarActivity {
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("详单明细");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new BillsListFragment());
    }
}
