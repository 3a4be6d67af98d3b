/*
 * Turns a router request into an Intent that opens MoreActivity, using the context and leaving the
 * parameter bundle unused.
 */
package com.jalmevio.sht.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class MoreRouteFactory implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle param) {
        return new Intent(context, MoreActivity.class);
    }
}
