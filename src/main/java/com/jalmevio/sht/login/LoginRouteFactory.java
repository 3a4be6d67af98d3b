/*
 * Builds the router's intent for LoginActivity; the params argument is ignored.
 */
package com.jalmevio.sht.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class LoginRouteFactory implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle params) {
        return new Intent(context, LoginActivity.class);
    }
}
