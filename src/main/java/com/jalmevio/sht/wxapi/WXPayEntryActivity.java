package com.jalmevio.sht.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalmevio.sht.core.di.AppComponent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat calls this activity back after a payment; it passes the PayResp on as a
 * "com.tencent.mm.pay.action" broadcast to WxPayReceiver, and finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = AppComponent.get().wxApi();
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent("com.tencent.mm.pay.action");
            intent.putExtras(extras);
            sendBroadcast(intent);
        }
        finish();
    }
}
