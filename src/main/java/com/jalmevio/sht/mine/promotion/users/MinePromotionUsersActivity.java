/*
 * Hosts MinePromotionUsersFragment under a toolbar whose title it sets; onCreate runs the base
 * setup before replacing the content with a new fragment.
 */
package com.jalmevio.sht.mine.promotion.users;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class MinePromotionUsersActivity extends ToolbarActivity {

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("我推广的小伙伴");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new MinePromotionUsersFragment());
    }
}
