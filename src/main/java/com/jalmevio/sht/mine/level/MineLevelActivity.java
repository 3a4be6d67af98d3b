/*
 * Hosts the level screen: sets the toolbar title and, in each onCreate, puts a new LevelFragment
 * into fl_container, replacing whatever fragment is there.
 */
package com.jalmevio.sht.mine.level;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class MineLevelActivity extends ToolbarActivity {

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("会员等级");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LevelFragment fragment = new LevelFragment();

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

}
