/*
 * Hosts WithdrawCashListFragment under a toolbar titled for withdrawal records, placing the
 * fragment after super.onCreate has run.
 */
package org.melritia.withdraw.cash.list;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class WithdrawCashListActivity extends ToolbarActivity {

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("提现记录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        replaceFragment(new WithdrawCashListFragment());
    }
}
