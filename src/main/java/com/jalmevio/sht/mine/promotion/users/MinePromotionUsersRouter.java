/*
 * Supplies, through IntentFactory, an explicit intent that targets MinePromotionUsersActivity from
 * the given context.
 */
package com.jalmevio.sht.mine.promotion.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class MinePromotionUsersRouter implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, MinePromotionUsersActivity.class);
    }
}
