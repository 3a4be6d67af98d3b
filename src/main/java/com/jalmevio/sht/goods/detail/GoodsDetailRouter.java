package com.jalmevio.sht.goods.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;

public class GoodsDetailRouter implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle parameters) {
        Intent intent = null;
        if (parameters != null) {
            String goodsId = parameters.getString("goodsId");
            if (!TextUtils.isEmpty(goodsId)) {
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("business://goods/detail?goods_id=" + goodsId));
            }
        }
        return intent;
    }
}
