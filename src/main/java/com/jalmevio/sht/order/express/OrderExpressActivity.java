/*
 * Shows the express details screen under a fixed Chinese title meaning logistics details, and
 * hosts an OrderExpressFragment for the order id in the launching intent.
 */
package com.jalmevio.sht.order.express;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class OrderExpressActivity extends ToolbarActivity {

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("物流详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads bundle_order_id, the key the router checks and the fragment stores; if the extra
        // is missing, null is passed on.
        replaceFragment(OrderExpressFragment.newInstance(getIntent().getStringExtra("bundle_order_id")));
    }
}
