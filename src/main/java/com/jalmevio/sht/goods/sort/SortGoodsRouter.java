/*
 * Turns a route bundle into an intent for SortGoodsListActivity, but only when bundle_id is one of
 * three known categories. Otherwise it returns null, and that includes a null bundle or an empty
 * id.
 */
package com.jalmevio.sht.goods.sort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

public class SortGoodsRouter implements IntentFactory {

    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        if (bundle != null){
            String bundleId = bundle.getString("bundle_id");
            if (!TextUtils.isEmpty(bundleId)) {
                switch (bundleId) {
                    case "上新日":
                    case "高佣金":
                    case "爆款热销":
                        Intent intent = new Intent(context, SortGoodsListActivity.class);
                        // The whole bundle is copied into the extras, so the activity reads
                        // bundle_id back from there.
                        intent.putExtras(bundle);
                        return intent;
                }
            }
        }
        return null;
    }
}
