/*
 * Builds the intent that opens PromotionPageActivity for the intent router; the bundle argument is
 * not used, so no extras reach the activity.
 */
package com.jalmevio.sht.mine.promotion.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class PromotionPageIntentFactory implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, PromotionPageActivity.class);
    }
}
