/*
 * Router factory that always opens SignUpActivity. The params bundle is ignored, so no extras are
 * passed on.
 */
package com.jalmevio.sht.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class SignUpRouteFactory implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle params) {
        return new Intent(context, SignUpActivity.class);
    }
}
