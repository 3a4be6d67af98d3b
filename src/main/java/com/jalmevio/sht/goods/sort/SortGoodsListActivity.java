/*
 * Hosts SortGoodsListFragment for the bundle_id extra and puts the id in the toolbar title.
 * Without an id, it closes at once.
 */
package com.jalmevio.sht.goods.sort;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class SortGoodsListActivity extends ToolbarActivity {

    @Override
    protected void onToolbarReady(Toolbar toolbar) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String bundleId = getIntent().getStringExtra("bundle_id");
        // A missing or empty extra finishes the activity before any fragment is added.
        if (TextUtils.isEmpty(bundleId))finish();
        else {
            toolbar.setTitle(bundleId);
            replaceFragment(SortGoodsListFragment.newInstance(bundleId));
        }

    }

}
