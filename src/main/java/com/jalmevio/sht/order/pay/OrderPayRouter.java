/*
 * Builds the intent that opens OrderPayActivity, or returns null when the bundle has no non-empty
 * order id, so callers must handle null. The whole bundle goes along as extras, and the activity
 * reads BUNDLE_ORDER_ID from them.
 */
package com.jalmevio.sht.order.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

public class OrderPayRouter implements IntentFactory {

    public static final String BUNDLE_ORDER_ID = "bundle_order_id";

    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        Intent intent = null;
        if (bundle != null && !TextUtils.isEmpty(bundle.getString(BUNDLE_ORDER_ID))) {
            intent = new Intent(context, OrderPayActivity.class);
            intent.putExtras(bundle);
        }
        return intent;
    }
}
