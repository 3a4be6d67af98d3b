/*
 * Builds an explicit Intent that opens MessageActivity; the given bundle is not copied into it, so
 * no extras are passed.
 */
package com.jalmevio.sht.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class MessageIntentCreator implements IntentFactory {

    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, MessageActivity.class);
    }
}
