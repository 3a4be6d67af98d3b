/*
 * Creates an explicit intent for MineVerifyActivity; the given bundle is not added to it.
 */
package org.jalmevio.sht.mine.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class MineVerifyRouter implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, MineVerifyActivity.class);
    }
}
