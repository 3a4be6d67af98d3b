/*
 * Reuses WXEntryActivity's intent handling and replaces onResp. Only pay responses are broadcast
 * and all others are dropped, and the activity finishes in every case.
 */
package com.jalmevio.sht.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat calls this activity back after a payment; it passes the PayResp on as a
 * "com.tencent.mm.pay.action" broadcast to WxPayReceiver, and finishes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent("com.tencent.mm.pay.action");
            intent.putExtras(extras);
            sendBroadcast(intent);
        }
        // finish runs for non-pay responses too, so the activity never stays open.
        finish();
    }
}
