package com.jalmevio.sht.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

/**
 * Returns null without a URL. The whole bundle is copied into extras, so the target sees
 * bundle_url and every other key passed in.
 */
public class WebRouteHandler implements IntentFactory {

    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        Intent intent = null;
        if (bundle != null) {
            String url = bundle.getString("bundle_url");
            if (!TextUtils.isEmpty(url)) {
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("business://web?href="+url));
                intent.putExtras(bundle);
            }
        }
        return intent;
    }
}
