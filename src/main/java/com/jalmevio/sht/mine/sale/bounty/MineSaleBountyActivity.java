/*
 * Hosts the reward list: it sets the toolbar title to a fixed string, and onCreate puts a new
 * MineSaleBountyFragment into fl_container.
 */
package com.jalmevio.sht.mine.sale.bounty;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class MineSaleBountyActivity extends ToolbarActivity {

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("\u4ee3\u9500\u5956\u52b1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace removes whatever fragment is already in the container. commit is asynchronous,
        // so the fragment is attached after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new MineSaleBountyFragment()).commit();
    }


}
