/*
 * Builds the intent that opens the express screen, but only when the arguments carry a non-empty
 * order id.
 */
package com.jalmevio.sht.order.express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

public class OrderExpressRouter implements IntentFactory {

    @Override
    public Intent createIntent(Context context, Bundle args) {
        Intent intent = null;
        // Null args, a missing id or an empty id each return null instead of an intent; otherwise
        // every arg is copied as an extra, so the activity can read bundle_order_id.
        if (args != null && !TextUtils.isEmpty(args.getString("bundle_order_id"))) {
            intent = new Intent(context, OrderExpressActivity.class);
            intent.putExtras(args);
        }
        return intent;
    }
}
