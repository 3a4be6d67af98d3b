/*
 * Builds the Intent that opens ShoppingCartActivity for the router; the args bundle is not put
 * into it.
 */
package com.jalmevio.sht.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class ShoppingCartRouter implements IntentFactory {

    @Override
    public Intent createIntent(Context context, Bundle args) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        return intent;
    }

}
