/*
 * Builds an explicit Intent that opens MineProfileActivity; the bundle argument is not read and no
 * extras are added.
 */
package com.jalmevio.sht.mine.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class MineProfileIntentFactory implements IntentFactory {

    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MineProfileActivity.class);
        return intent;
    }

}
