/*
 * Turns one OrderItem into observable text, visibility and drawable values for a data-bound order
 * row, and handles the row's button actions. The constructor stores the API and listener, creates
 * the button helper, then calls bindOrder. bindOrder can be called again later to refresh every
 * field from a newer OrderItem. onAction either opens a route with the order id, calls OrderApi
 * and reports success through the OrderListView listener, or asks the listener to open the order
 * detail. OrderListFragment2 turns those success callbacks into a refetch or removal of the row.
 */
package com.jalmevio.sht.order;

import android.os.Bundle;
import android.view.View;

import com.biao.badapter.ItemList;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.util.DateUtil;
import com.jalmevio.sht.model.OrderGoods;
import com.jalmevio.sht.model.OrderItem;
import com.jalmevio.sht.order.buttons.OrderButtonsHelper;
import com.jalmevio.sht.repo.SchedulerTransformer;

public class OrderItemViewModel2 implements OrderButtonsHelper.OnActionListener {
    /**
     * Each public observable is read by the row layout through data binding, and only bindOrder
     * rewrites it.
     */
    public final android.databinding.ObservableField<String> goodsCountText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> discountText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> statusText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableInt statusBackground = new android.databinding.ObservableInt();
    public final android.databinding.ObservableField<String> payInfoText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> orderNoText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> createTimeText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> finishTimeText = new android.databinding.ObservableField<>();
    //0：显示；8：不显示；
    public final android.databinding.ObservableInt closedVisibility = new android.databinding.ObservableInt();
    public final android.databinding.ObservableInt discountVisibility = new android.databinding.ObservableInt();
    public final android.databinding.ObservableInt goodsListVisibility = new android.databinding.ObservableInt();
    public final android.databinding.ObservableInt singleGoodsVisibility = new android.databinding.ObservableInt();
    public final android.databinding.ObservableInt multiGoodsVisibility = new android.databinding.ObservableInt();
    public final android.databinding.ObservableInt finishTimeVisibility = new android.databinding.ObservableInt();

    /**
     * Created in the constructor with this object as its OnActionListener; bindOrder updates it
     * from ownership and status.
     */
    public final OrderButtonsHelper buttons;
    /**
     * Holds one OrderItemViewModel per goods entry and is rebuilt on each bindOrder;
     * OrderListFragment2 feeds it to the horizontal goods strip.
     */
    public final ItemList<OrderItemViewModel> goodsItems = new ItemList<>();

    /**
     * Public so the fragment and its event handler can read orderId, goodsList and the rest;
     * bindOrder replaces it.
     */
    public OrderItem order;
    private OrderApi orderApi;
    private OrderListView listener;

    public OrderItemViewModel2(OrderItem order, OrderApi orderApi, OrderListView listener) {
        this.orderApi = orderApi;
        this.listener = listener;
        // The helper must exist before bindOrder runs, because bindOrder calls
        // buttons.updateButtons.
        this.buttons = new OrderButtonsHelper(this);
        bindOrder(order);
    }

    /**
     * Maps order.status to a label and does not touch the statusText field, which bindOrder fills
     * with different labels. An unlisted code such as 99 keeps the initial label.
     */
    public String statusText() {
        String text = "未知的";
        switch (order.status) {
            case 0:
                text = "已取消";
                break;
            // Codes 10 and 20 share one label.
            case 10:
            case 20:
                text = "待发货";
                break;
            case 11:
                text = "待付款";
                break;
            case 30:
                text = "已发货";
                break;
            case 40:
                text = "已完成";
                break;
            case 50:
                text = "已退款";
                break;
        }
        return text;
    }

    @Override
    public void onAction(View view, int action) {
        switch (action) {
            case 3:
                Bundle bundle = new Bundle();
                bundle.putString("bundle_order_id", order.orderId);
                Router.with(view.getContext()).open("activity_order_express", bundle);
                break;
            case 4:
                // The listener is told only when the chain emits a value, after StringResultMapper
                // and SchedulerTransformer have been applied.
                orderApi.confirmOrder(order.orderId)
                        .flatMap(new StringResultMapper())
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String aString) throws Exception {
                                listener.onConfirmSuccess(order);
                            }
                        });
                break;
            case 5:
                // Reuses the bundle variable declared in case 3, because all switch cases share
                // one scope, so a fresh Bundle is assigned here.
                bundle = new Bundle();
                bundle.putString("bundle_order_id", order.orderId);
                Router.with(view.getContext()).open("activity_order_pay", bundle);
                break;
            case 6:
                //cancel order
                orderApi.cancelOrder(order.orderId)
                        .flatMap(new StringResultMapper())
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String aString) throws Exception {
                                listener.onCancelSuccess(order);
                            }
                        });
                break;
            case 7:
                //delete order
                orderApi.deleteOrder(order.orderId)
                        .flatMap(new StringResultMapper())
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String aString) throws Exception {
                                listener.onDeleteSuccess(order);
                            }
                        });
                break;
            default: listener.openOrderDetail(this);
        }
    }

    /**
     * Stores the order first so onAction, statusText() and getFirstGoods use the new one, then
     * recomputes every observable from it.
     */
    public void bindOrder(OrderItem order) {
        this.order = order;
        buttons.updateButtons(order.isMyself(), order.status, false);
        goodsCountText.set("共" + order.goodsList.size() + "件商品");
        // Status 11 switches the label in front of the amount; for example, status 11 with
        // finalAmount 25.5 gives the awaiting-payment label followed by ：¥25.5.
        payInfoText.set((order.status == 11 ? "待支付" : "实际支付") + "：¥" + order.finalAmount);
        // Status 0 hides the part bound to closedVisibility; every other status shows it.
        closedVisibility.set(order.status == 0 ? View.GONE : View.VISIBLE);
        orderNoText.set("订单号：" + order.orderSn);
        // addTime is multiplied by 1000L in long arithmetic before formatting, so it is read as
        // seconds; for example, 1 becomes 1000 milliseconds.
        createTimeText.set(DateUtil.formatDateTime(order.addTime * 1000L) + " 创建");
        // Only a positive agentProfitAmount shows the discount, but discountText is set in every
        // case.
        discountVisibility.set(order.agentProfitAmount > 0 ? View.VISIBLE : View.GONE);
        discountText.set(String.valueOf(order.agentProfitAmount));
        // This label describes the profit state, not the order state. Codes 10, 20 and 30 read as
        // frozen, 40 depends on profitTime, 0 and 50 read as void, and any other code, such as 11,
        // reads as not yet in effect.
        switch (order.status) {
            case 20:
            case 30:
            case 10:
                statusText.set("冻结中");
                statusBackground.set(R.drawable.shape_blue);
                break;
            case 40:
                // A completed order shows the cashback label only once profitTime is positive;
                // until then it shows frozen.
                if (order.profitTime > 0) {
                    statusText.set("已返现");
                    statusBackground.set(R.drawable.shape_orange);
                } else {
                    statusText.set("冻结中");
                    statusBackground.set(R.drawable.shape_blue);
                }
                break;
            case 0:
            case 50:
                statusText.set("已失效");
                statusBackground.set(R.drawable.shape_gray);
                break;
            default:
                statusText.set("未生效");
                statusBackground.set(R.drawable.shape_gray);
                break;
        }
        // A zero or negative finishedTime hides the finish line, and finishTimeText keeps whatever
        // it held before.
        if (order.finishedTime > 0) {
            finishTimeVisibility.set(View.VISIBLE);
            finishTimeText.set(DateUtil.formatDateTime(order.finishedTime * 1000L) + " 完成");
        } else {
            finishTimeVisibility.set(View.GONE);
        }

        // Cleared first so that rebinding replaces the goods models instead of appending to them.
        goodsItems.clear();
        for (OrderGoods goods :  order.goodsList) {
            goodsItems.add(new OrderItemViewModel(goods));
        }
        // With two or more goods the strip shows. With exactly one, only the single layout shows.
        // With none, the else branch shows multiGoodsVisibility while the strip stays hidden.
        goodsListVisibility.set(goodsItems.size() > 1 ? View.VISIBLE : View.GONE);
        if (order.goodsList.size() == 1) {
            singleGoodsVisibility.set(View.VISIBLE);
            multiGoodsVisibility.set(View.GONE);
        } else {//if multiples
            multiGoodsVisibility.set(View.VISIBLE);
            singleGoodsVisibility.set(View.GONE);
        }
    }

    /**
     * Depends only on ownership, not on status.
     */
    public boolean canCancel() {
        return order.isMyself();
    }

    /**
     * Builds a new model from the first goods entry on each call; goodsList.get(0) throws when the
     * list is empty.
     */
    public OrderItemViewModel getFirstGoods() {
        return new OrderItemViewModel(order.goodsList.get(0));
    }

}
