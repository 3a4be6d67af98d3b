package com.jalmevio.sht.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

/**
 * Returns null when the bundle or the brand id is missing. The name is appended as given, and an
 * absent name yields the text "null".
 */
public class BrandRouteHandler implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        Intent intent = null;
        if (bundle != null) {
            String brandId = bundle.getString("bundle_brand_id");
            if (!TextUtils.isEmpty(brandId)) {
                Uri uri = Uri.parse("business://goods/brands?brand_id="+brandId+"&brand_name="+bundle.getString("bundle_brand_name"));
                intent = new Intent();
                intent.setData(uri);

            }
        }
        return intent;
    }

}
