/*
 * Turns a bundle into an intent for the distribution activity. It returns null when the bundle is
 * null, lacks the goods parcel, or the parcel's goodsId is empty. Otherwise the whole bundle is
 * copied as extras so that onCreate can read "bundle_goods_agent".
 */
package com.jalmevio.sht.goods.distribution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;
import com.jalmevio.sht.core.model.GoodsAgentParcel;

public class GoodsDistributionRouter implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        Intent intent = null;
        if (null != bundle) {
            GoodsAgentParcel goodsAgent = bundle.getParcelable("bundle_goods_agent");
            if (null != goodsAgent && !TextUtils.isEmpty(goodsAgent.goodsId)) {
                intent = new Intent(context, GoodsDistributionActivity.class);
                intent.putExtras(bundle);
            }
        }
        return intent;
    }
}
