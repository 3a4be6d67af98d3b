/*
 * Builds the intent that opens BillsActivity. The parameters bundle is not read, so no extras
 * reach the screen through it.
 */
package com.jalmevio.sht.mine.bills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class BillsIntentRouter implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle parameters) {
        return new Intent(context, BillsActivity.class);
    }
}
