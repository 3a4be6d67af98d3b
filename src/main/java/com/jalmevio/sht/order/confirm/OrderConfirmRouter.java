/*
 * Builds the intent that opens OrderConfirmActivity, and returns null instead when the arguments
 * lack a non-empty shopping_cart_ids value.
 */
package com.jalmevio.sht.order.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

public class OrderConfirmRouter implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle args) {
        if (args == null || TextUtils.isEmpty(args.getString("shopping_cart_ids"))) {
            return null;
        }
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        // All arguments are copied as extras; the activity reads shopping_cart_ids from them in
        // onCreate.
        intent.putExtras(args);
        return intent;
    }
}
