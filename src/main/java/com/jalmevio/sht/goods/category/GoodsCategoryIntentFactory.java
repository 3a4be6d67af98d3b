/*
 * Builds an explicit intent that starts GoodsCategoryActivity; the bundle argument is not put on
 * it, so no extras reach the activity.
 */
package com.jalmevio.sht.goods.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class GoodsCategoryIntentFactory implements IntentFactory{

    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, GoodsCategoryActivity.class);
    }
}
