package com.jalmevio.sht.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

/**
 * Returns null without a category id. A missing category name becomes the literal text "null" in
 * the query string.
 */
public class CategoryRouteHandler implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        Intent intent = null;
        if (bundle != null) {
            String cateId = bundle.getString("bundle_cate_id");
            if (!TextUtils.isEmpty(cateId)) {
                Uri uri = Uri.parse("business://goods/category?cate_id="+cateId+"&cate_name="+bundle.getString("bundle_cate_name"));
                intent = new Intent();
                intent.setData(uri);
            }
        }
        return intent;
    }

}
