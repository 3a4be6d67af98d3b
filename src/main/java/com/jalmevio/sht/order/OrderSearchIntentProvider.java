/*
 * A Router intent factory that always opens OrderSearchActivity and ignores the supplied bundle.
 */
package com.jalmevio.sht.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class OrderSearchIntentProvider implements IntentFactory {

    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, OrderSearchActivity.class);
    }
}
