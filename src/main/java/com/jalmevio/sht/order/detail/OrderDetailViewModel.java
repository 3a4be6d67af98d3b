/*
 * Holds the observable fields the order detail layout binds to, and drives the order's status
 * timer and action buttons. bindOrder is the entry point: it stores the order, derives the status,
 * profit, express, consignee, amount and time texts, picks a countdown or a static button state
 * through updateButtons, and rebuilds goodsItems. Status 11 and status 30 each start a one-second
 * CountDownTimer whose finish cancels or confirms the order locally. Both share the single
 * countDownTimer field, so starting one cancels the other. Button presses arrive through onAction,
 * and server results are reported to the OrderDetailView.
 */
package com.jalmevio.sht.order.detail;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.biao.badapter.ItemList;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.util.DateUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.OrderDetail;
import com.jalmevio.sht.model.OrderInfo;
import com.jalmevio.sht.order.buttons.OrderButtonsHelper;
import com.jalmevio.sht.order.common.ConsigneeInfo;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

public class OrderDetailViewModel implements OrderButtonsHelper.OnActionListener {
    /**
     * The online and offline pay rows are mutually exclusive only for display values 1 and 0; any
     * other display value hides both.
     */
    public final ObservableInt onlinePayVisible = new ObservableInt(View.GONE);
    public final ObservableInt offlinePayVisible = new ObservableInt(View.GONE);
    public final ObservableInt contentVisible = new ObservableInt(View.GONE);

    public final ObservableField<String> statusText2 = new ObservableField<>();
    public final ObservableField<String> orderStatusText = new ObservableField<>();
    public final ObservableField<String> profitHint = new ObservableField<>();
    /**
     * Holds a drawable resource id, not a visibility; bindOrder switches it between the grey, blue
     * and red backgrounds according to status.
     */
    public final ObservableInt statusBackground = new ObservableInt(R.drawable.order_detail_bg_grey);

    public final ObservableInt expressVisible = new ObservableInt(View.GONE);
    public final ObservableField<String> expressText = new ObservableField<>();
    public final ObservableField<String> expressDetailText = new ObservableField<>();

    public final ConsigneeInfo receiver = new ConsigneeInfo();
    public final ObservableField<String> remarkText = new ObservableField<>();
    public final ObservableInt remarkVisible = new ObservableInt(View.GONE);

    public final ObservableField<String> retailPriceText = new ObservableField<>();
    public final ObservableField<String> freightText = new ObservableField<>();
    public final ObservableField<String> paidAmountText = new ObservableField<>();
    public final ObservableField<String> amountText = new ObservableField<>();
    public final ObservableField<String> profitStatusText = new ObservableField<>();
    public final ObservableInt cancelledVisible = new ObservableInt(View.GONE);
    public final ObservableInt discountVisible = new ObservableInt(View.GONE);

    public final ObservableField<String> orderNumberText = new ObservableField<>();
    public final ObservableField<String> payMethodText = new ObservableField<>();
    public final ObservableField<String> createTimeText = new ObservableField<>();
    public final ObservableField<String> payTimeText = new ObservableField<>();
    public final ObservableField<String> finishTimeText = new ObservableField<>();
    public final ObservableField<String> settleTimeText = new ObservableField<>();
    /**
     * These four start at 0, which equals View.VISIBLE, until bindOrder sets them.
     */
    public final ObservableInt payTimeVisible = new ObservableInt();
    public final ObservableInt finishTimeVisible = new ObservableInt();
    public final ObservableInt settleTimeVisible = new ObservableInt();
    public final ObservableInt actionVisible = new ObservableInt();

    /**
     * Filled by bindOrder and shared with the activity's adapter, which reads this same list
     * instance.
     */
    public final ItemList<OrderGoodsItem> goodsItems = new ItemList<>();

    /**
     * Passes this as the listener, so button presses come back through onAction.
     */
    public final OrderButtonsHelper buttons = new OrderButtonsHelper(this);

    public OrderApi apiService;
    public ToastHelper toaster;
    public OrderDetailView view;
    /**
     * One timer slot shared by the payment and receive countdowns; each start cancels whatever
     * timer is already running.
     */
    private CountDownTimer countDownTimer;
    public OrderDetail order;
    /**
     * Holds the last label from updateStatusLabel; countdown ticks read it, so it must be set
     * before a timer starts, which bindOrder does.
     */
    String statusText = "未知状态";

    public OrderDetailViewModel(OrderApi apiService, OrderDetailView view, ToastHelper toaster) {
        this.apiService = apiService;
        this.view = view;
        this.toaster = toaster;
    }

    /**
     * isDisplay is passed through to OrderButtonsHelper; the countdown paths pass false, and the
     * final or static states pass true.
     */
    private void updateButtons(boolean isDisplay) {
        OrderInfo orderInfo = order.orderInfo;
        buttons.updateButtons(orderInfo.display == 1, orderInfo.status, isDisplay);
        // 订单详情屏蔽付款按钮
        buttons.payButton.set(View.GONE);
    }

    /**
     * Chooses between a live countdown and a static state. Status 11 runs the payment timer and 30
     * the receive timer; any other status stops the timer, writes the fixed status line and shows
     * the buttons with isDisplay true.
     */
    private void updateButtons() {
        OrderInfo orderInfo = order.orderInfo;
        if (orderInfo.status == 11) {
            startPaymentCountdown();
        } else if (orderInfo.status == 30) {
            startReceiveCountdown();
        } else {
            cancelTimer();
            updateStatusText();
            updateButtons(true);
        }
    }

    /**
     * statusText2 is also the line that the countdowns overwrite on each tick, while
     * orderStatusText is set only by bindOrder.
     */
    private void updateStatusText() {
        updateStatusLabel();
        statusText2.set("订单状态：" + statusText);
    }

    /**
     * Maps status codes to labels; 10 and 20 share a label, and any code not listed falls to the
     * last branch.
     */
    private void updateStatusLabel() {
        OrderInfo orderInfo = order.orderInfo;
        if (orderInfo.status == 0) {
            statusText = "已取消";
        } else if (orderInfo.status == 10) {
            statusText = "待发货";
        } else if (orderInfo.status == 20) {
            statusText = "待发货";
        } else if (orderInfo.status == 11) {
            statusText = "待付款";
        } else if (orderInfo.status == 30) {
            statusText = "已发货";
        } else if (orderInfo.status == 40) {
            statusText = "已完成";
        } else if (orderInfo.status == 50) {
            statusText = "已退款";
        } else {
            statusText = "未知的";
        }
    }

    /**
     * The countdown runs until the order's extend time; if that is zero or negative, receipt is
     * confirmed at once and no timer runs.
     */
    private void startReceiveCountdown() {
        long duration = getReceiveCountdownMillis();
        if (duration <= 0) {
            confirmReceipt();
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 1000 ms for the remaining duration; each tick rewrites statusText2 with the
        // label plus the remaining time, and the finish callback confirms receipt locally.
        countDownTimer = new CountDownTimer(duration, 1000) {

            private final StringBuilder builder = new StringBuilder();

            @Override
            public void onTick(long millisUntilFinished) {
                // The builder is reused across ticks; setLength(0) clears the previous tick's text
                // before the new text is built.
                builder.setLength(0);
                builder.append("订单状态：");
                builder.append(statusText);
                builder.append("  剩");
                DateUtil.appendDuration(builder, millisUntilFinished, 4);
                builder.append("自动收货");
                statusText2.set(builder.toString());
            }

            @Override
            public void onFinish() {
                confirmReceipt();
            }
        };
        countDownTimer.start();
        // Buttons are refreshed after the timer starts, with isDisplay false while the countdown
        // runs.
        updateButtons(false);
    }

    /**
     * If the deadline has already passed, cancelOrder runs at once and no timer is started.
     */
    private void startPaymentCountdown() {
        long duration = getPaymentCountdownMillis();
        if (duration <= 0) {
            cancelOrder();
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every second. With display 1 a tick rewrites statusText2; with any other display
        // value it rewrites profitHint instead, and statusText2 keeps its earlier value.
        countDownTimer = new CountDownTimer(duration, 1000) {

            private final StringBuilder builder = new StringBuilder();

            @Override
            public void onTick(long millisUntilFinished) {
                builder.setLength(0);
                if (order.orderInfo.display == 1) {
                    builder.append("订单状态：");
                    builder.append(statusText);
                    builder.append("  剩");
                    DateUtil.appendDuration(builder, millisUntilFinished, 4);
                    builder.append("自动取消");
                    statusText2.set(builder.toString());
                } else {
                    DateUtil.appendDuration(builder, millisUntilFinished, 2);
                    builder.append("后，您将失去本单利润，快去争取一下吧");
                    profitHint.set(builder.toString());
                }
            }

            @Override
            public void onFinish() {
                cancelOrder();
            }
        };
        countDownTimer.start();
        updateButtons(false);
    }

    /**
     * The stored value is treated as seconds, and the 1000L literal makes the multiplication long,
     * so for example 100 becomes 100000 ms before DateUtil.millisUntil measures the time remaining
     * until it.
     */
    private long getReceiveCountdownMillis() {
        return DateUtil.millisUntil(order.orderInfo.extend * 1000L);
    }

    /**
     * Same conversion for expirationTime; bindOrder also uses the result for the status 20 hint,
     * and onAction uses it in case 5.
     */
    private long getPaymentCountdownMillis() {
        return DateUtil.millisUntil(order.orderInfo.expirationTime * 1000L);
    }

    /**
     * Marks the order as status 0 locally and refreshes the status line and buttons before any
     * request. The server cancel is sent only when display is 1, and a success is reported through
     * view.onCancelSuccess, which makes the activity reload the order.
     */
    private void cancelOrder() {
        final OrderInfo orderInfo = order.orderInfo;
        // The status is changed first so that updateStatusText and updateButtons read 0.
        orderInfo.status = 0;
        cancelTimer();
        updateStatusText();
        updateButtons(true);
        if (orderInfo.display == 1) {
            apiService.cancelOrder(order.orderInfo.orderId)
                    .flatMap(new StringResultMapper())
                    .compose(new SchedulerTransformer<String>())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String orderId) throws Exception {
                            view.onCancelSuccess(orderInfo);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // failures are ignored
                        }
                    });
        }
    }

    /**
     * Local only: sets status 40 and refreshes the status line and buttons without any server
     * call; the next bindOrder replaces this order with the server's copy.
     */
    private void confirmReceipt() {
        order.orderInfo.status = 40;
        cancelTimer();
        updateStatusText();
        updateButtons(true);
    }

    /**
     * Does nothing when no timer was ever started; a cancelled timer stays in the field and may be
     * cancelled again.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Requires a bound order, since it reads order.orderInfo for the id passed to the express
     * route.
     */
    public void openExpress(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_order_id", order.orderInfo.orderId);
        Router.with(view.getContext()).open("activity_order_express", bundle);
    }

    /**
     * Dispatches button action codes: 7 deletes, 6 cancels and 4 confirms through the API, 5 opens
     * the pay route and 3 the express route; any other code does nothing. Server calls report only
     * success to view, using the orderInfo captured when the button was pressed.
     */
    @Override
    public void onAction(View view, int action) {
        final OrderInfo orderInfo = order.orderInfo;
        switch (action) {
            case 7:
                apiService.deleteOrder(order.orderInfo.orderId)
                        .flatMap(new StringResultMapper())
                        .compose(new SchedulerTransformer<String>())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String orderId) throws Exception {
                                // The qualified OrderDetailViewModel.this.view is needed because
                                // onAction's view parameter shadows the field here.
                                OrderDetailViewModel.this.view.onDeleteSuccess(orderInfo);
                            }
                        });
                break;
            case 6:
                apiService.cancelOrder(order.orderInfo.orderId)
                        .flatMap(new StringResultMapper())
                        .compose(new SchedulerTransformer<String>())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String orderId) throws Exception {
                                OrderDetailViewModel.this.view.onCancelSuccess(orderInfo);
                            }
                        });
                break;
            case 5: {
                // If the payment deadline has passed, the order is handled locally and the pay
                // screen is not opened.
                if (getPaymentCountdownMillis() <= 0) {
                    cancelOrder();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("bundle_order_id", orderInfo.orderId);
                Router.with(view.getContext()).open("activity_order_pay", bundle);
                break;
            }
            case 4:
                // If the receive deadline has passed, the order is marked 40 locally and no
                // confirm request is sent.
                if (getReceiveCountdownMillis() <= 0) {
                    confirmReceipt();
                    return;
                }
                apiService.confirmOrder(orderInfo.orderId)
                        .flatMap(new StringResultMapper())
                        .compose(new SchedulerTransformer<String>())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String orderId) throws Exception {
                                OrderDetailViewModel.this.view.onConfirmSuccess(orderInfo);
                            }
                        });
                break;
            case 3:
                // Same route and key as openExpress, built from the orderInfo captured at the top
                // of onAction.
                Bundle bundle = new Bundle();
                bundle.putString("bundle_order_id", orderInfo.orderId);
                Router.with(view.getContext()).open("activity_order_express", bundle);
                break;
        }
    }

    /**
     * Replaces the bound order and recomputes the bound fields from it; the activity calls this
     * after each fetch.
     */
    public void bindOrder(OrderDetail data) {
        order = data;
        OrderInfo orderInfo = data.orderInfo;
        // The label is computed first because both orderStatusText and any countdown that
        // updateButtons starts read statusText.
        updateStatusLabel();
        orderStatusText.set("订单状态：" + statusText);

        onlinePayVisible.set(orderInfo.display == 1 ? View.VISIBLE : View.GONE);
        offlinePayVisible.set(orderInfo.display == 0 ? View.VISIBLE : View.GONE);

        // Status 0 and status 50 share one text set on grey. Statuses 10, 20 and 30 use blue with
        // a hint for each. Status 40 turns red when profitTime is positive and blue otherwise. Any
        // other code uses grey and leaves profitHint as it was.
        switch (orderInfo.status) {
            case 0:
            case 50:
                profitStatusText.set("已失效");
                profitHint.set("由于本订单已被取消，所以本订单利润失效，继续努力哦！");
                statusBackground.set(R.drawable.order_detail_bg_grey);
                break;
            case 10:
                profitStatusText.set("冻结中");
                profitHint.set("货到付款，等待发货中");
                statusBackground.set(R.drawable.order_detail_bg_blue);
                break;
            case 20:
                profitStatusText.set("冻结中");
                profitHint.set("顾客已付款" + DateUtil.formatDuration(getPaymentCountdownMillis(), 3) + ",等待发货中");
                statusBackground.set(R.drawable.order_detail_bg_blue);
                break;
            case 30:
                profitStatusText.set("冻结中");
                profitHint.set(DateUtil.formatDuration(getReceiveCountdownMillis(), 3) + "后，本单将会自动确认收货");
                statusBackground.set(R.drawable.order_detail_bg_blue);
                break;
            case 40:
                if (orderInfo.profitTime > 0) {
                    profitStatusText.set("已返现");
                    profitHint.set("恭喜您！本单利润已结算！");
                    statusBackground.set(R.drawable.order_detail_bg_red);
                } else {
                    profitStatusText.set("冻结中");
                    // handerTime is treated as seconds and formatted directly as a duration, not
                    // measured against the current time as the countdowns are.
                    profitHint.set(DateUtil.formatDuration(orderInfo.handerTime * 1000L, 3) + "后，本单利润将会自动结算");
                    statusBackground.set(R.drawable.order_detail_bg_blue);
                }
                break;
            default:
                profitStatusText.set("未生效");
                statusBackground.set(R.drawable.order_detail_bg_grey);
                break;
        }
        // Runs after the profit switch; for status 11 with a display value other than 1, the
        // payment countdown's ticks then take over profitHint.
        updateButtons();

        contentVisible.set(View.VISIBLE);
        // Without express data the section is hidden. When traces are present, only the first
        // entry's context is shown; with no traces, expressDetailText keeps its previous value.
        if (data.express != null) {
            expressVisible.set(View.VISIBLE);
            expressText.set(data.express.invoiceInc + " 运单编号：" + data.express.invoiceNo);
            if (data.express.traces != null && data.express.traces.data != null && data.express.traces.data.size() > 0) {
                expressDetailText.set(data.express.traces.data.get(0).context);
            }
        } else {
            expressVisible.set(View.GONE);
        }

        receiver.name.set("收货人：" + data.orderInfo.consignee);
        receiver.address.set(data.orderInfo.address);
        receiver.phone.set(data.orderInfo.phoneMob);

        remarkText.set(orderInfo.postscript);
        remarkVisible.set(TextUtils.isEmpty(orderInfo.postscript) ? View.GONE : View.VISIBLE);

        retailPriceText.set("零售价：¥" + data.orderInfo.goodsAmount);
        freightText.set("运费：¥" + data.orderInfo.shippingFee);
        // Status 11 picks the first prefix and every other status the second, and both are
        // followed by finalAmount.
        paidAmountText.set((data.orderInfo.status == 11 ? "待支付" : "实际支付") + "：¥" + data.orderInfo.finalAmount);
        amountText.set(String.valueOf(data.orderInfo.agentProfitAmount));
        // Hidden only for status 0, while discountVisible depends on a positive agentProfitAmount
        // rather than on status.
        cancelledVisible.set(data.orderInfo.status == 0 ? View.GONE : View.VISIBLE);
        discountVisible.set(data.orderInfo.agentProfitAmount > 0 ? View.VISIBLE : View.GONE);

        orderNumberText.set("订单编号：" + data.orderInfo.orderSn);
        payMethodText.set("支付方式：" + data.orderInfo.paymentName);
        if (data.orderInfo.status == 0 || data.orderInfo.status == 11) {
            actionVisible.set(View.GONE);
        } else {
            actionVisible.set(View.VISIBLE);
        }
        createTimeText.set("下单时间：" + DateUtil.formatDateTime(data.orderInfo.addTime * 1000L));
        // Each timestamp row shows only when its seconds value is positive; the settle time row
        // also requires display 0.
        if (data.orderInfo.payTime > 0) {
            payTimeText.set("支付时间：" + DateUtil.formatDateTime(data.orderInfo.payTime * 1000L));
            payTimeVisible.set(View.VISIBLE);
        } else {
            payTimeVisible.set(View.GONE);
        }
        if (orderInfo.finishedTime > 0) {
            finishTimeText.set("完成时间：" + DateUtil.formatDateTime(orderInfo.finishedTime * 1000L));
            finishTimeVisible.set(View.VISIBLE);
        } else {
            finishTimeVisible.set(View.GONE);
        }
        if (orderInfo.display == 0 && orderInfo.profitTime > 0) {
            settleTimeText.set("结算时间：" + DateUtil.formatDateTime(orderInfo.profitTime * 1000L));
            settleTimeVisible.set(View.VISIBLE);
        } else {
            settleTimeVisible.set(View.GONE);
        }

        // The list is cleared and refilled in place, so the adapter that holds it sees the new
        // items after notifyDataSetChanged; goodsList must not be null.
        goodsItems.clear();
        for (int i = 0; i < data.goodsList.size(); ++i) {
            goodsItems.add(new OrderGoodsItem(data.goodsList.get(i)));
        }
    }
}
