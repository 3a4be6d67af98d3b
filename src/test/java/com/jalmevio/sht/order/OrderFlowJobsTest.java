/*
 * Robolectric tests that drive the order screens against the app's API layer: the checkout preview
 * with an address pick, a store note and submission into payment; the order detail with its
 * countdowns and actions; parcel tracking; and the Alipay and WeChat payment page. Each test
 * starts from main() and opens screens by route name with one extra, helpers inherited from
 * OrderTestBase. The tests then read the screen text as one "|"-joined string. Server state, such
 * as cart entries and order status, is read back through AppComponent's APIs after each action.
 * The default time zone and the pay-way setting are changed in the middle of a test, and the time
 * zone is restored afterwards.
 */
package com.jalmevio.sht.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.biao.intent.router.Router;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.TimeZone;

import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.OrderInfo;
import com.jalmevio.sht.order.confirm.OrderConfirmActivity;
import com.jalmevio.sht.order.confirm.databinding.OrderConfirmActivityBinding;
import com.jalmevio.sht.order.confirm.databinding.OrderConfirmStoreItemBinding;
import com.jalmevio.sht.order.detail.OrderDetailActivity;
import com.jalmevio.sht.order.express.OrderExpressActivity;
import com.jalmevio.sht.order.pay.OrderPayActivity;
import com.jalmevio.splash.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirm and submit, order detail, express tracking and payment. */
public class OrderFlowJobsTest extends OrderTestBase {

    /**
     * The activity's root content frame. The text, list and button lookups in these tests all
     * start from this view.
     */
    static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /**
     * The first child of the content frame is the inflated layout root, so
     * DataBindingUtil.getBinding on it gives the confirm screen's generated binding.
     */
    static OrderConfirmActivityBinding binding(OrderConfirmActivity confirm) {
        return DataBindingUtil.getBinding(((android.view.ViewGroup) content(confirm)).getChildAt(0));
    }

    @Test
    public void confirmPreviewsPicksAnAddressTakesNotesAndSubmitsIntoPayment() throws InterruptedException {
        MainActivity main = main();
        String shirt = putInCart("101", 1);
        String shoes = putInCart("1401", 2);
        OrderConfirmActivity confirm = open(main, "activity_order_confirm", "shopping_cart_ids", shirt + "," + shoes);
        RecyclerView stores = (RecyclerView) confirm.findViewById(com.jalmevio.sht.R.id.order_stores);
        // The preview loads asynchronously, so the test waits for both rows before reading any
        // text.
        await("the preview", () -> stores.getAdapter().getItemCount() == 2);
        settle();
        String preview = texts(content(confirm));
        assertTrue(preview, preview.startsWith("确认订单|收货人：李小美|13800138000|收货地址：广东省 深圳市 南山区 科技园南路88号2栋1201|"));
        assertTrue(preview, preview.contains("|¥74.25|纯棉圆领T恤|x1|颜色:白色 尺码:S|买家留言：|小计：|¥74.25|"));
        assertTrue(preview, preview.contains("|¥194.25|轻便跑步鞋|x2|颜色:白色 尺码:36|买家留言：|小计：|¥388.5|"));
        assertTrue(preview, preview.endsWith("|商品价格：¥462.75      运费：¥10.0|合计：¥472.75|提交订单|"));
        screenshot(confirm, "order-03-confirm");

        // Picking another address from the address list.
        binding(confirm).constraintRoot.performClick();
        // The address list is started for a result with request code 100. Robolectric does not run
        // it, so the test launches it from the recorded intent and later hands its result back by
        // hand.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        Activity addresses = launch(pick.intent);
        RecyclerView rows = list(content(addresses));
        await("the addresses", () -> rows.getAdapter().getItemCount() == 2);
        settle();
        // Tapping the second address row sets the list's result code and intent. receiveResult
        // then delivers them to the confirm screen, as the platform would.
        row(rows, 1).performClick();
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        await("the new address", () -> texts(content(confirm)).contains("|收货人：李大伟|13800138001|收货地址：浙江省 杭州市 西湖区 文三路100号|"));

        // A note for the first store, then submit.
        EditText note = ((OrderConfirmStoreItemBinding) DataBindingUtil.getBinding(stores.findViewHolderForAdapterPosition(0).itemView)).editNote;
        // The note goes into the first row's edit field, so it should reach the first order only,
        // which is the one read back below.
        note.setText("周末送货");
        // A second tap while the order is being submitted sends it no second time.
        binding(confirm).textPay.performClick();
        // The immediate second tap must not cause a second submission. The payment extra holds two
        // order ids joined by "_".
        binding(confirm).textPay.performClick();
        await("payment", () -> confirm.isFinishing());
        Intent pay = nextStarted();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        String[] ids = pay.getStringExtra("bundle_order_id").split("_");
        assertEquals(2, ids.length);
        // The first order is fetched straight from the order API to check that the note and the
        // chosen consignee were saved.
        OrderInfo first = AppComponent.get().orderApi().getOrderDetail(ids[0]).blockingFirst().data.orderInfo;
        assertEquals("周末送货", first.postscript);
        assertEquals("李大伟", first.consignee);
        assertEquals(11, first.status);
        // Ten rounds of a real 20 ms sleep plus 20 ms of looper time let any late background work
        // finish. A repeated submission would find its cart entries gone, so the latest toast must
        // not be that complaint.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idleFor(20);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast == null || !toast.startsWith("购物车商品不存在"));
    }

    /** The detail screen of that order, once it shows the order number. */
    static OrderDetailActivity detail(MainActivity main, String orderId, String sn) {
        OrderDetailActivity detail = open(main, "activity_order_detail", "bundle_order_id", orderId);
        await("order " + sn, () -> texts(content(detail)).contains(sn));
        return detail;
    }

    /**
     * Cuts the status segment from "订单状态：" up to the next "|". If the label is absent, indexOf
     * gives -1 and substring throws.
     */
    static String statusLine(Activity a) {
        String t = texts(content(a));
        int at = t.indexOf("订单状态：");
        return t.substring(at, t.indexOf('|', at));
    }

    @Test
    public void detailShowsTheOrderWithItsTwoCountdowns() {
        MainActivity main = main();
        // On a device east of UTC the countdown is the same.
        TimeZone zone = TimeZone.getDefault();
        // The default zone is swapped only while the screen opens. The finally block restores it
        // even if the wait fails, so later tests see the usual zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        OrderDetailActivity pending;
        try {
            pending = detail(main, "1", "202400007919");
        } finally {
            TimeZone.setDefault(zone);
        }
        assertTrue(texts(content(pending)).startsWith("订单详情|订单状态：待付款  剩"));
        assertTrue(texts(content(pending)).contains("|收货人：李小美|13800138000|收货地址：广东省 深圳市 南山区 科技园南路88号2栋1201|请尽快发货|"
                + "供应商：示例百货|¥74.25|纯棉圆领T恤|x1|颜色:白色 尺码:S|¥59.25|条纹短袖T恤|x2|颜色:白色 尺码:M|零售价：¥192.75|"
                + "运费：¥0.0|待支付：¥192.75|订单编号：202400007919|"));
        // Pay before expiry: a day after the order was placed.
        String before = statusLine(pending);
        // The regex accepts 20 to 23 whole hours left, with any minutes and seconds.
        assertTrue(before, before.matches("订单状态：待付款  剩2[0-3]小时\\d+分钟\\d+秒自动取消"));
        // After one second of looper time the status text must differ, which shows the countdown
        // updates while the screen is open.
        idleFor(1000);
        assertTrue(!before.equals(statusLine(pending)));
        assertTrue(statusLine(pending).matches("订单状态：待付款  剩2[0-3]小时\\d+分钟\\d+秒自动取消"));
        screenshot(pending, "order-04-detail-pending");

        // Automatic receipt: ten days after shipping; the parcel's latest trace shows too.
        OrderDetailActivity shipped = detail(main, "5", "202400039595");
        assertTrue(statusLine(shipped), statusLine(shipped).matches("订单状态：已发货  剩\\d天\\d+小时\\d+分钟\\d+秒自动收货"));
        assertTrue(texts(content(shipped)).contains("|顺丰速运 运单编号：SF14000000155|【杭州】快件已到达杭州转运中心|"));
        assertTrue(texts(content(shipped)).contains("|实际支付：¥291.0|订单编号：202400039595|支付方式：在线支付|"));
        screenshot(shipped, "order-05-detail-shipped");

        // A customer's resale order, shipped as well, shows no buttons, as in the order list.
        OrderDetailActivity resale = detail(main, "6", "202400047514");
        assertTrue(texts(content(resale)), texts(content(resale)).matches(".*\\|\\d+天\\d+小时\\d+分钟后，本单将会自动确认收货\\|.*"));
        // The views tagged "3" and "4" are found but must not be shown.
        assertFalse(content(resale).findViewWithTag("3").isShown() || content(resale).findViewWithTag("4").isShown());
    }

    @Test
    public void detailActionsReachTheServerAndOpenTheirScreens() {
        MainActivity main = main();
        OrderDetailActivity shipped = detail(main, "5", "202400039595");
        ((View) shipped.findViewById(R.id.express_icon).getParent()).performClick();
        assertEquals(OrderExpressActivity.class.getName(), nextStarted().getComponent().getClassName());
        RecyclerView goods = (RecyclerView) shipped.findViewById(R.id.order_goods);
        // The second goods row opens a deep link carrying that item's goods_id.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent goodsDetail = nextStarted();
        assertEquals("business://goods/detail?goods_id=7", goodsDetail.getDataString());
        shipped.findViewById(R.id.order_supplier).performClick();
        // Tapping the supplier shows a dialog whose message is the phone number.
        assertEquals("400-000-0000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The button tagged "4" asks for confirmation; afterwards the status line, the toast and
        // the server-side status all change.
        button(content(shipped), "4").performClick();
        confirmDialog();
        await("the finished order", () -> statusLine(shipped).equals("订单状态：已完成"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(40, statusOnServer("5"));

        OrderDetailActivity pending = detail(main, "2", "202400015838");
        // On a pending order, tag "5" starts payment with the same order id. Tag "6" cancels after
        // a confirmation, and tag "7" deletes.
        button(content(pending), "5").performClick();
        Intent pay = nextStarted();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("bundle_order_id"));
        button(content(pending), "6").performClick();
        confirmDialog();
        await("the cancelled order", () -> statusLine(pending).equals("订单状态：已取消"));
        assertEquals(0, statusOnServer("2"));

        button(content(pending), "7").performClick();
        confirmDialog();
        await("the screen closed", pending::isFinishing);
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        // After deletion the server reports the order as not found.
        assertEquals("订单不存在", AppComponent.get().orderApi().getOrderDetail("2").blockingFirst().msg);
    }

    @Test
    public void expressShowsTheParcelAndItsTraces() {
        OrderExpressActivity express = open(main(), "activity_order_express", "bundle_order_id", "5");
        RecyclerView rv = list(content(express));
        // Four rows are expected: a header with the order and parcel numbers, then the traces,
        // newest first.
        await("the traces", () -> rv.getAdapter().getItemCount() == 4);
        settle();
        assertEquals("订单号：202400039595|快递公司：顺丰速运|快递单号：SF14000000155|", texts(row(rv, 0)));
        // Each trace row holds its text and a yyyy-MM-dd HH:mm:ss time.
        assertTrue(texts(row(rv, 1)).matches("【杭州】快件已到达杭州转运中心\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|"));
        assertTrue(texts(row(rv, 3)).startsWith("【深圳】商家已发货，快递员已揽件|"));
        screenshot(express, "order-06-express");
    }

    @Test
    public void paymentChoosesAlipayOrWechatPaysAndOffersToPayAgain() {
        MainActivity main = main();
        OrderPayActivity alipay = open(main, "activity_order_pay", "bundle_order_id", "1");
        // By default both pay options are visible and Alipay is preselected.
        assertEquals(View.VISIBLE, alipay.findViewById(R.id.weixin).getVisibility());
        assertTrue(((android.widget.RadioButton) alipay.findViewById(R.id.alipay)).isChecked());
        screenshot(alipay, "order-07-pay");
        alipay.findViewById(R.id.apply).performClick();
        // The pay URL answers with an order string; the Alipay stand-in answers unpaid.
        await("the alipay answer", alipay::isFinishing);
        assertEquals("支付失败，请在订单中查看", ShadowToast.getTextOfLatestToast());

        OrderPayActivity wechat = open(main, "activity_order_pay", "bundle_order_id", "1");
        ((android.widget.RadioButton) wechat.findViewById(R.id.weixin)).setChecked(true);
        wechat.findViewById(R.id.apply).performClick();
        // WeChat is not installed under Robolectric, so choosing it ends with this toast and shows
        // the result page.
        await("the wechat answer", () -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The result page: pay again brings the choice back; apply closes the screen.
        idleFor(100);
        wechat.findViewById(R.id.repay).performClick();
        // "Pay again" replaces the result view with the choice, so repay is no longer in the
        // hierarchy and WeChat is visible again.
        idleFor(100);
        assertEquals(View.VISIBLE, wechat.findViewById(R.id.weixin).getVisibility());
        assertEquals(null, wechat.findViewById(R.id.repay));
        wechat.findViewById(R.id.apply).performClick();
        await("the wechat answer again", () -> wechat.findViewById(R.id.repay) != null);
        // The apply button is looked up from the result view's root, and tapping it closes the
        // screen.
        wechat.findViewById(R.id.repay).getRootView().findViewById(R.id.apply).performClick();
        assertTrue(wechat.isFinishing());

        // A pay way of "1" leaves WeChat out.
        AppComponent.get().appSettings().setPayWay("1");
        OrderPayActivity alipayOnly = open(main, "activity_order_pay", "bundle_order_id", "1");
        assertEquals(View.GONE, alipayOnly.findViewById(R.id.weixin).getVisibility());
    }

    @Test
    public void checkoutAndPaymentRefuseWhatTheyCannotUse() {
        MainActivity main = main();
        // Without their required extras, neither route starts an activity.
        Router.with(main).open("activity_order_confirm", new Bundle());
        Router.with(main).open("activity_order_pay", new Bundle());
        assertNull(nextStarted());

        // No pay type chosen; an order that no longer awaits payment.
        OrderPayActivity pay = open(main, "activity_order_pay", "bundle_order_id", "1");
        ((RadioGroup) pay.findViewById(R.id.pays)).clearCheck();
        pay.findViewById(R.id.apply).performClick();
        assertEquals("出现故障，请重试！多次出现，请联系客服！", ShadowToast.getTextOfLatestToast());
        OrderPayActivity paid = open(main, "activity_order_pay", "bundle_order_id", "3");
        paid.findViewById(R.id.apply).performClick();
        // Order 3 is refused as not awaiting payment, and the screen stays open.
        await("the refusal", () -> "订单202400023757不是待付款状态".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!paid.isFinishing());

        // A member without addresses: the pick that brings none back, and submit, both refuse.
        login("13900139000");
        String shirt = putInCart("101", 1);
        OrderConfirmActivity confirm = open(main, "activity_order_confirm", "shopping_cart_ids", shirt);
        RecyclerView stores = (RecyclerView) confirm.findViewById(com.jalmevio.sht.R.id.order_stores);
        await("the preview", () -> stores.getAdapter().getItemCount() == 1);
        binding(confirm).constraintRoot.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        // The pick intent is also recorded as a started activity. Removing it here means the later
        // null check only sees what submit might start.
        nextStarted();
        // An OK result with an empty intent carries no address, so the pick fails with a toast.
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        assertEquals("选择收货地址失败001", ShadowToast.getTextOfLatestToast());
        binding(confirm).textPay.performClick();
        // Submitting with no address is refused before anything is sent.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(nextStarted());
        // The single cart entry is still there, so no order consumed it.
        assertEquals(1, AppComponent.get().cartApi().getCart().blockingFirst().data.size());
    }

    @Test
    public void detailAndExpressNeedAnOrderAndExpressNeedsAParcel() {
        MainActivity main = main();
        // Detail and express both refuse to open without an order id.
        Router.with(main).open("activity_order_detail", new Bundle());
        Router.with(main).open("activity_order_express", new Bundle());
        assertNull(nextStarted());

        OrderExpressActivity express = open(main, "activity_order_express", "bundle_order_id", "1");
        await("the refusal", () -> "该订单暂无物流信息".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // When the order has no parcel, the screen shows a toast and the list holds a single row.
        assertEquals(1, list(content(express)).getAdapter().getItemCount());
    }
}
