/*
 * Runs the order payment screen. It reads the order id from its intent, lets the user pick a pay
 * type in OrderPayTypeFragment, asks the server for payment data and then hands off to the Alipay
 * or WeChat SDK. The fragments call back through the listener interfaces it implements. Alipay's
 * result comes back through its Rx stream and WeChat's through the lazily registered
 * WxPayReceiver; either result shows a toast and finishes the activity. Injection in onCreate must
 * come first, because every later step uses the injected fields.
 */
package com.jalmevio.sht.order.pay;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import io.reactivex.ObservableSource;

import com.alipay.sdk.app.PayTask;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.di.AppModule;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.lib.alipay.AlipayResult;
import com.jalmevio.sht.lib.wei.xin.WxPayReceiver;
import com.jalmevio.sht.model.PayResult;
import com.jalmevio.sht.model.WechatPayInfo;
import com.jalmevio.sht.repo.SchedulerTransformer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class OrderPayActivity extends ToolbarActivity implements
        WxPayReceiver.WxPayListener,
        OrderPayResultFragment.OrderPayResultListener,
        OrderPayTypeFragment.OrderPayTypeListener {

    /**
     * The non-private fields here are set by OrderPayActivity_MembersInjector during onCreate.
     */
    IWXAPI wxApi;
    OrderApi repository;
    ToastHelper toast;

    AppSettings orderService;
    /**
     * Holds the order ids joined by commas, ready for the pay request.
     */
    public String orderId;

    /**
     * Created and registered on the first WeChat payment only, and unregistered in onDestroy.
     */
    private WxPayReceiver wxReceiver;

    /**
     * Injected from AppComponent.isInternalBuild.
     */
    boolean flag;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before the fields are used; the toast just below already needs it.
        DaggerOrderPayComponent.builder()
                .setAppComponent(AppComponent.get())
                .build()
                .inject(this);

        orderId = getIntent().getStringExtra(OrderPayRouter.BUNDLE_ORDER_ID);
        // Without an order id the screen shows only the error toast and no fragment, so the user
        // cannot pay.
        if (TextUtils.isEmpty(orderId)) {
            toast.show("出现故障，请重试！多次出现，请联系客服！");
        } else {
            // The intent separates ids with underscores while the pay request wants commas, so
            // "12_34" becomes "12,34".
            orderId = orderId.replace("_", ",");

            showPayTypeFragment();
        }

    }


    private void showPayTypeFragment() {
        OrderPayTypeFragment fragment = new OrderPayTypeFragment();
        Bundle bundle = new Bundle();
        // The settings' pay way goes to the fragment, which hides the WeChat option when it is
        // "1".
        bundle.putString("payWay", orderService.getPayWay());
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against unregistering a receiver that was never registered, which would throw
        // IllegalArgumentException.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
    }


    private void showPayResultFragment() {
        replaceFragment(new OrderPayResultFragment());
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("订单支付");
    }

    private void payWithWxPay(WechatPayInfo wechatPayInfo) {
        // Without the WeChat app installed, the request is not sent and only a toast is shown.
        if (!wxApi.isWXAppInstalled()) {
            toast.show("您还没有安装微信");
        } else {
            // Registered once, so repeated payments in one activity don't add more receivers.
            if (wxReceiver == null) {
                wxReceiver = new WxPayReceiver(this);
                registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.pay.action"));
            }
            // Copies the fields returned by the server one to one into the SDK request.
            PayReq req = new PayReq();
            req.appId = wechatPayInfo.appId;
            req.partnerId = wechatPayInfo.partnerId;
            req.prepayId = wechatPayInfo.prepayId;
            req.nonceStr = wechatPayInfo.nonceStr;
            req.timeStamp = wechatPayInfo.timestamp;
            req.packageValue = wechatPayInfo.packageStr;
            req.sign = wechatPayInfo.sign;
            wxApi.sendReq(req);
        }
    }

    @Override
    public void onWxPayResult(PayResp resp) {
        // errCode 0 is treated as success and anything else as failure; in both cases the activity
        // closes.
        if (resp.errCode == 0) {
            toast.show("支付成功");
        } else {
            toast.show("支付失败，请在订单中查看");
        }
        finish();
    }

    @Override
    public void onApplyClicked() {
        // Leaving from the result screen simply closes the activity.
        finish();
    }

    @Override
    public void onRepayClicked() {
        // Brings the pay type picker back so the user can try again with the same order id.
        showPayTypeFragment();
    }

    private void payWithAlipay(String payString) {
        io.reactivex.Observable.just(payString)
                .flatMap(new io.reactivex.functions.Function<String, ObservableSource<AlipayResult>>() {
                    @Override
                    public ObservableSource<AlipayResult> apply(String s) throws Exception {
                        // PayTask.pay blocks until the Alipay flow ends; running it inside the
                        // stream lets SchedulerTransformer pick its thread.
                        PayTask task = new PayTask(OrderPayActivity.this);
                        return io.reactivex.Observable.just(new AlipayResult(task.pay(s, true)));
                    }
                })
                .compose(new SchedulerTransformer())
                .subscribe(new io.reactivex.functions.Consumer<AlipayResult>() {
                    @Override
                    public void accept(AlipayResult alipayResult) throws Exception {
                        String resultStatus = alipayResult.getResultStatus();
                        // Status "9000" shows the success toast and "8000" the pending toast. Any
                        // other status, null included, shows the failure toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            toast.show("支付成功");
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            toast.show("支付结果确认中");
                        } else {
                            toast.show("支付失败，请在订单中查看");
                        }
                        finish();
                    }
                });
    }


    @Override
    public void onPayTypeSelected(final String payType) {
        // The picker sends an empty type when no option is checked.
        if (TextUtils.isEmpty(payType)) {
            toast.show("出现故障，请重试！多次出现，请联系客服！");
        } else {
            if (flag) {
            }
            // The server base is AppModule.localServer when it is set, else a fixed default.
            // ObjectResultMapper turns the response into a PayResult before handlePayResponse sees
            // it.
            repository.payOrder((AppModule.localServer() != null ? AppModule.localServer() : "https://shop.example") + "/newpay", orderId, payType, "android")
                    .flatMap(new ObjectResultMapper())
                    .compose(new SchedulerTransformer())
                    .subscribe(new io.reactivex.functions.Consumer<PayResult>() {
                        @Override
                        public void accept(PayResult result) throws Exception {
                            handlePayResponse(payType, result);
                        }
                    });
        }
    }

    private void handlePayResponse(String payType, PayResult result) {
        // The case strings must match those OrderPayTypeFragment sends. An unknown type starts no
        // payment but still shows the result screen.
        switch (payType) {
            case "alipayapp":
                payWithAlipay(result.payString);
                break;
            case "shtwxpay":
                payWithWxPay(result.payInfo);
                break;
        }
        // Shown as soon as the payment has been started, not after it completes.
        showPayResultFragment();
    }
}
