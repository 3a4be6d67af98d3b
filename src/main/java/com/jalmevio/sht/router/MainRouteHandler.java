/*
 * Route handler that always returns an explicit intent for MainActivity and ignores the bundle.
 */
package com.jalmevio.sht.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;
import com.jalmevio.splash.MainActivity;

public class MainRouteHandler implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, MainActivity.class);
    }
}
