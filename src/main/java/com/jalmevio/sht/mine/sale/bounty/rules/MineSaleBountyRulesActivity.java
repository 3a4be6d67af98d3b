/*
 * Screen that shows the bounty rules: it titles its toolbar and places a new RulesFragment as its
 * content when created.
 */
package com.jalmevio.sht.mine.sale.bounty.rules;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

/**
 * 奖励规则Activity
 */
public class MineSaleBountyRulesActivity extends ToolbarActivity {

    /**
     * 初始化Toolbar
     * @param toolbar   toolbar
     */
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("奖励规则");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is passed on every call, including when savedInstanceState is not null.
        replaceFragment(new RulesFragment());
    }
}
