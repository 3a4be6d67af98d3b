/*
 * Turns a navigation request into an explicit Intent for GoodsSearchActivity; the passed bundle is
 * ignored, so no extras reach the activity.
 */
package com.jalmevio.sht.goods.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class GoodsSearchActivityRouter implements IntentFactory {

    @Override
    public Intent createIntent(Context _context, Bundle _bundle) {
        return new Intent(_context, GoodsSearchActivity.class);
    }
}
