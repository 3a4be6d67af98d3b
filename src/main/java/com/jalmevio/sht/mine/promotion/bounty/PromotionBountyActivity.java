/*
 * Hosts the bounty fragment under a titled toolbar.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class PromotionBountyActivity extends ToolbarActivity {
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("我的推广收入");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is created on every onCreate, including recreation with a saved state,
        // and placed under the tag "PromotionBounty".
        PromotionBountyFragment fragment = new PromotionBountyFragment();
        replaceFragmentWithTag(fragment, "PromotionBounty");
    }
}
