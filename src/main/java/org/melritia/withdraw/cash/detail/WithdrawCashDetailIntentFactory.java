/*
 * Returns an intent for the detail screen only when args carry a non-empty "bundle_id"; null args
 * or a missing or empty id give null. All args are copied as extras so the activity can read the
 * id.
 */
package org.melritia.withdraw.cash.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

public class WithdrawCashDetailIntentFactory implements IntentFactory {

    @Override
    public Intent createIntent(Context context, Bundle args) {
        Intent result = null;
        if (args != null) {
            String id = args.getString("bundle_id");
            if (!TextUtils.isEmpty(id)) {
                result = new Intent(context, WithdrawCashDetailActivity.class);
                result.putExtras(args);
            }
        }
        return result;
    }
}
