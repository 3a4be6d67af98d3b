/*
 * Creates the intent for MineCashAccountFormActivity. The parameters bundle is not read.
 */
package com.jalmevio.sht.mine.cash.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class MineCashAccountFormRouter implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle parameters) {
        return new Intent(context, MineCashAccountFormActivity.class);
    }
}
