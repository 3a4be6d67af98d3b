/*
 * Router intent factory that opens MineSaleBountyActivity. The params bundle is ignored, so no
 * extras are passed.
 */
package com.jalmevio.sht.mine.sale.bounty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class BountyIntentFactory implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle params) {
        return new Intent(context, MineSaleBountyActivity.class);
    }
}
