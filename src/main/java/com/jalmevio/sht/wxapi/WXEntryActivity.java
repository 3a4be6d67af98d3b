/*
 * Hands each intent to the shared IWXAPI from AppComponent, which calls back onReq or onResp. An
 * intent the API cannot handle simply finishes the activity. onResp copies the response into a
 * Bundle and broadcasts it inside this app's package, with type 1 for an auth response and 2 for
 * any other response, then finishes.
 */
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
 * WeChat calls this activity back; it passes the response on as a "com.tencent.mm.auth.action"
 * broadcast (extra "type": 1 = auth, 2 = share) to WeChatResponseReceiver, and finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // setIntent keeps getIntent() pointing at the latest callback when the activity is reused.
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
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent("com.tencent.mm.auth.action");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtras(extras);
        intent.putExtra("type", resp.getType() == ConstantsAPI.COMMAND_SENDAUTH ? 1 : 2);
        sendBroadcast(intent);
        finish();
    }
}
