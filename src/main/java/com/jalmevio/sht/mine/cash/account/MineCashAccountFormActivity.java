/*
 * Opens the payout account form directly. It sets the toolbar title and places a new
 * MineCashAccountFormFragment, without loading the saved account the way
 * MineCashAccountInfoActivity does.
 */
package com.jalmevio.sht.mine.cash.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class MineCashAccountFormActivity extends ToolbarActivity {
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("我的收款账户");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(MineCashAccountFormFragment.newInstance());
    }
}
