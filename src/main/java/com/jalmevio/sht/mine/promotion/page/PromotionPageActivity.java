/*
 * Hosts the promotion page. On create it injects its services, then shows the promotion fragment
 * and listens for WeChat share results, but only when the stored user grade is positive; otherwise
 * it shows a toast and adds no fragment. Share results reach onShareResponse through the
 * registered WeChatResponseReceiver and are shown as a toast.
 */
package com.jalmevio.sht.mine.promotion.page;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.lib.wei.xin.WeChatResponseReceiver;
import com.jalmevio.sht.lib.wei.xin.WeChatUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class PromotionPageActivity extends ToolbarActivity
        implements
        WeChatResponseReceiver.ShareResponseListener {

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("我要推广");
    }

    ToastHelper toaster;
    AppSettings userInfo;

    /**
     * Stays null when the grade check fails, which is why onDestroy checks it before
     * unregistering.
     */
    private WeChatResponseReceiver wxAuthReceiver;

    @Override
    public void onShareResponse(SendMessageToWX.Resp resp) {
        toaster.show(WeChatUtils.describeResult(resp));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the grade check, since userInfo and toaster stay null until
        // it runs.
        DaggerPromotionPageComponent.builder()
                .appComponent(AppComponent.get())
                .build()
                .inject(this);

        int userGrade = userInfo.getGrade();
        // Example: grade 0 or -1 takes this branch and only shows the toast; grade 1 adds the
        // fragment and registers the receiver.
        if (userGrade <= 0) {
            toaster.show("完成认证后才可查看");
        } else {
            replaceFragment(new PromotionPageFragment());

            // 注册广播
            IntentFilter filter = new IntentFilter("com.tencent.mm.auth.action");
            wxAuthReceiver = new WeChatResponseReceiver(this);
            this.registerReceiver(wxAuthReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxAuthReceiver != null) {
            this.unregisterReceiver(wxAuthReceiver);
        }
    }
}
