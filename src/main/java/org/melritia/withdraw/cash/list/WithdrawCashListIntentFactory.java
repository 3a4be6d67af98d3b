/*
 * Always returns an intent for WithdrawCashListActivity; args are ignored, even when null.
 */
package org.melritia.withdraw.cash.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class WithdrawCashListIntentFactory implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle args) {
        return new Intent(context, WithdrawCashListActivity.class);
    }
}
