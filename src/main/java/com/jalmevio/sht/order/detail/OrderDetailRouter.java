/*
 * Turns a bundle into an intent for OrderDetailActivity. It returns null when the bundle is
 * missing or its "bundle_order_id" value is null or empty; otherwise all bundle entries are copied
 * into the intent extras.
 */
package com.jalmevio.sht.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

public class OrderDetailRouter implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        if (bundle == null || TextUtils.isEmpty(bundle.getString("bundle_order_id"))) {
            return null;
        }
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
}
