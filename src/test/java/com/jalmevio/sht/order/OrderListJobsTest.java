/*
 * Robolectric tests for the main screen's order tab: status tabs, the own/resale toggle, paging
 * and pull-to-refresh, row taps and row buttons, and the order search screen. openOrderTab
 * switches the bottom navigation to the order fragment and waits for its first page, and every
 * test reads rows through that list. Row buttons are found by tag and, for changing actions,
 * confirmed through a dialog. Results are checked both in the list and on the server through
 * AppComponent's order API. Placing orders or deleting them on the server changes the counts later
 * steps expect, so steps within a test depend on their order.
 */
package com.jalmevio.sht.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.jalmevio.sht.core.common.event.RefreshStatusEvent;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.OrderItem;
import com.jalmevio.sht.order.item.OrderItemBinding;
import com.jalmevio.splash.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order list tab, its row actions and the order search. */
public class OrderListJobsTest extends OrderTestBase {

    /** The order tab of the main screen, once its first page is shown. */
    static View openOrderTab() {
        // Selecting the bottom navigation item swaps in the order fragment. The idle gives that
        // transaction time to commit before the fragment is looked up by its tag.
        MainActivity main = main();
        ((BottomNavigationView) main.findViewById(com.jalmevio.splash.R.id.bottomNav))
                .setSelectedItemId(com.jalmevio.splash.R.id.order);
        idleFor(100);
        View tab = main.getSupportFragmentManager().findFragmentByTag("fragment_order").getView();
        // The fragment fetches its list asynchronously; returning only once the list has rows
        // spares each test its own wait.
        awaitLoaded(tab, "the first page", () -> list(tab).getAdapter().getItemCount() > 0);
        return tab;
    }

    @Test
    public void theOrderTabFiltersByStatusTabAndOrderType() {
        View tab = openOrderTab();
        RecyclerView rv = list(tab);
        assertEquals(12, rv.getAdapter().getItemCount());
        // The first 24 characters cover "订单号：" (4), the 12 digits (16), a bar (17), 自购 (19), a bar
        // (20), 待付款 (23) and a bar (24).
        assertEquals("订单号：202400007919|自购|待付款|", texts(row(rv, 0)).substring(0, 24));
        screenshot((android.app.Activity) tab.getContext(), "order-01-tab");

        TabLayout tabs = (TabLayout) tab.findViewById(R.id.tabLayout);
        String[] titles = {"全部", "待付款", "待发货", "已发货", "已完成"};
        // The four status tabs hold 2 + 2 + 2 + 5 = 11 orders, one fewer than the 12 under 全部,
        // which leaves the cancelled order out of every status tab.
        int[] counts = {12, 2, 2, 2, 5};
        assertEquals(5, tabs.getTabCount());
        // Tab 0 is already shown, so the loop starts at 1 and checks that each row carries its
        // tab's title between bars.
        for (int i = 1; i < 5; i++) {
            tabs.getTabAt(i).select();
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            final int want = counts[i];
            awaitLoaded(tab, titles[i], () -> rv.getAdapter().getItemCount() == want);
            for (int r = 0; r < want; r++) {
                assertTrue(texts(row(rv, r)), texts(row(rv, r)).contains("|" + titles[i] + "|"));
            }
        }

        // The toolbar toggle: all → own purchases → resale orders; coming back to the tab shows
        // all orders again.
        tabs.getTabAt(0).select();
        awaitLoaded(tab, "全部", () -> rv.getAdapter().getItemCount() == 12);
        Menu menu = ((Toolbar) tab.findViewById(R.id.toolbar)).getMenu();
        MenuItem toggle = menu.findItem(Menu.FIRST + 1);
        // The toggle menu item cycles its title, and the list shows 7 own orders and then 5 resale
        // orders; 7 + 5 = 12.
        menu.performIdentifierAction(Menu.FIRST + 1, 0);
        assertEquals("自购订单", toggle.getTitle().toString());
        awaitLoaded(tab, "自购", () -> rv.getAdapter().getItemCount() == 7);
        menu.performIdentifierAction(Menu.FIRST + 1, 0);
        assertEquals("代销订单", toggle.getTitle().toString());
        awaitLoaded(tab, "代销", () -> rv.getAdapter().getItemCount() == 5);
        BottomNavigationView bottom = (BottomNavigationView) ((MainActivity) tab.getContext()).findViewById(com.jalmevio.splash.R.id.bottomNav);
        // Leaving for the home tab and coming back resets the toggle to all orders.
        bottom.setSelectedItemId(com.jalmevio.splash.R.id.home);
        idleFor(100);
        bottom.setSelectedItemId(com.jalmevio.splash.R.id.order);
        idleFor(100);
        assertEquals("全部订单", toggle.getTitle().toString());
        awaitLoaded(tab, "全部", () -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void theOrderTabPagesAndPullsToRefresh() {
        login("13800138000");
        for (int i = 0; i < 10; i++) {
            // Ten new orders on top of the 12 give 22, more than one page of 20.
            placeOrder();
        }
        View tab = openOrderTab();
        RecyclerView rv = list(tab);
        assertEquals(20, rv.getAdapter().getItemCount());
        // Asking for row 19, the last of the first page, is what the test relies on to load the
        // next page of 2.
        row(rv, 19);
        await("the second page", () -> rv.getAdapter().getItemCount() == 22);
        settle();

        // A pull starts at the top of the list.
        AppComponent.get().orderApi().deleteOrder("8").blockingFirst();
        row(rv, 0);
        pullToRefresh((SwipeRefreshLayout) tab.findViewById(com.jalmevio.sht.core.R.id.srl));
        // After the refresh: 21 orders remain, so the first page shows 20 and the second page adds
        // 1.
        awaitLoaded(tab, "the refreshed list", () -> rv.getAdapter().getItemCount() == 20);
        row(rv, 19);
        await("the refreshed second page", () -> rv.getAdapter().getItemCount() == 21);
        settle();
        assertTrue(!shownOrders(rv).contains("202400063352"));

        // Logging out empties the list; logging in loads it again.
        AppComponent.get().rxBus().publish(new RefreshStatusEvent(2));
        idleFor(50);
        assertEquals(0, rv.getAdapter().getItemCount());
        AppComponent.get().rxBus().publish(new RefreshStatusEvent(1));
        await("the list again", () -> rv.getAdapter().getItemCount() == 20);
        settle();
    }

    @Test
    public void aRowOrItsGoodsStripOpensTheOrderDetail() {
        RecyclerView rv = list(openOrderTab());

        // Order 1 holds two goods: a strip of their images plus a trailing spacer, which open the
        // order as the row does.
        OrderItemBinding several = DataBindingUtil.getBinding(row(rv, 0));
        assertEquals(View.VISIBLE, several.goodsList.getVisibility());
        // Order 1 has two goods, and its strip holds a third item after them; tapping either a
        // goods image or that last item opens order 1.
        assertEquals(3, several.goodsList.getAdapter().getItemCount());
        several.goodsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals("com.jalmevio.sht.order.detail.OrderDetailActivity", detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("bundle_order_id"));
        several.goodsList.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("1", nextStarted().getStringExtra("bundle_order_id"));

        // The same row bound again, as recycling does, to order 5 (two goods too) opens order 5.
        int fifth = shownOrders(rv).indexOf("202400039595");
        OrderItemBinding recycled = DataBindingUtil.getBinding(row(rv, 0));
        // Rebinding row 0's holder to order 5's position checks that a strip tap follows the order
        // most recently bound and not the first one.
        rv.getAdapter().bindViewHolder(rv.findViewHolderForAdapterPosition(0), fifth);
        // The idle lets the nested strip adapter take the new goods before it is tapped.
        idleFor(50);
        recycled.goodsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("5", nextStarted().getStringExtra("bundle_order_id"));

        // Order 2 holds one goods: no strip, and the row opens the order.
        View single = row(rv, 1);
        // With a single goods item the strip is GONE, and the row itself opens the order.
        assertEquals(View.GONE, ((OrderItemBinding) DataBindingUtil.getBinding(single)).goodsList.getVisibility());
        assertTrue(texts(single).contains("轻便跑步鞋"));
        single.performClick();
        assertEquals("2", nextStarted().getStringExtra("bundle_order_id"));
    }

    @Test
    public void rowActionsChangeTheOrderOnTheServerAndUpdateOrRemoveTheRow() {
        View tab = openOrderTab();
        RecyclerView rv = list(tab);

        // Confirming receipt of a shipped order: on the first tab its row is fetched again.
        int shipped = shownOrders(rv).indexOf("202400039595");
        button(row(rv, shipped), "4").performClick();
        confirmDialog();
        // until polls the row's status label; the row is fetched again after receipt, so the text
        // changes in place.
        until("the finished row's label", () -> ((OrderItemBinding) DataBindingUtil.getBinding(row(rv, shipped))).orderNoText.getText().toString().equals("已完成"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(40, statusOnServer("5"));
        // The refetched row still shows the strip's three items, so the goods survive the update.
        assertEquals(3, ((OrderItemBinding) DataBindingUtil.getBinding(rowOf(rv, "202400039595"))).goodsList.getAdapter().getItemCount());

        // Deleting a cancelled order removes its row.
        button(rowOf(rv, "202400079190"), "7").performClick();
        confirmDialog();
        await("the deleted row gone", () -> rv.getAdapter().getItemCount() == 11);
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!shownOrders(rv).contains("202400079190"));
        // The server list confirms the deletion as well: order id "10", the deleted order
        // 202400079190, is gone.
        for (OrderItem order : AppComponent.get().orderApi().getOrders(0, 100, -110, "").blockingFirst().data) {
            assertTrue(!order.orderId.equals("10"));
        }

        // Cancelling on the 待付款 tab removes the row from that tab.
        ((TabLayout) tab.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // On the 待付款 tab a cancelled order no longer belongs, so its row leaves the list, which
        // goes from 2 rows to 1.
        awaitLoaded(tab, "待付款", () -> rv.getAdapter().getItemCount() == 2);
        button(rowOf(rv, "202400015838"), "6").performClick();
        confirmDialog();
        await("the cancelled row gone", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, statusOnServer("2"));
    }

    @Test
    public void rowButtonsOpenPaymentExpressAndTheCallDialog() {
        RecyclerView rv = list(openOrderTab());

        // Pay and track each start their screen with the row's order id as the extra.
        button(rowOf(rv, "202400015838"), "5").performClick();
        Intent pay = nextStarted();
        assertEquals("com.jalmevio.sht.order.pay.OrderPayActivity", pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("bundle_order_id"));

        button(rowOf(rv, "202400039595"), "3").performClick();
        Intent express = nextStarted();
        assertEquals("com.jalmevio.sht.order.express.OrderExpressActivity", express.getComponent().getClassName());
        assertEquals("5", express.getStringExtra("bundle_order_id"));

        button(rowOf(rv, "202400023757"), "1").performClick();
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("400-000-0000", shadowOf(call).getMessage().toString());
        // The call button only shows a dialog holding the number and starts no screen.
        assertNull(nextStarted());
    }

    @Test
    public void orderSearchTakesDigitsAndPagesTheMatchesOrSaysNoneMatched() {
        login("13800138000");
        for (int i = 0; i < 10; i++) {
            placeOrder();
        }
        View tab = openOrderTab();
        ((Toolbar) tab.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(Menu.FIRST, 0);
        OrderSearchActivity search = follow();
        SearchView searchView = (SearchView) search.findViewById(R.id.searchView);
        // The search field accepts digits only, and the result list starts out empty.
        assertEquals(InputType.TYPE_CLASS_NUMBER, searchView.getInputType());
        RecyclerView rv = list(search.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        settle();
        assertEquals(0, rv.getAdapter().getItemCount());

        // "0079" matches 2024000079 19 and 20240007919 0, and the results come in that order.
        searchView.setQuery("0079", true);
        await("two matches", () -> rv.getAdapter().getItemCount() == 2);
        settle();
        assertEquals(Arrays.asList("202400007919", "202400079190"), shownOrders(rv));
        screenshot(search, "order-02-search");

        // Deleting a result removes its row.
        button(rowOf(rv, "202400079190"), "7").performClick();
        confirmDialog();
        await("the deleted result gone", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());

        // "0" matches every order: 12 + 10 placed − 1 deleted = 21, which gives 20 on the first
        // page and 1 more on the second.
        searchView.setQuery("0", true);
        await("the first page", () -> rv.getAdapter().getItemCount() == 20);
        settle();
        row(rv, 19);
        await("the second page", () -> rv.getAdapter().getItemCount() == 21);
        settle();

        // With no match the list empties and a toast repeats the query.
        searchView.setQuery("999", true);
        await("none matched", () -> "没有搜到(999)相关订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void rowButtonsFollowStatusAndOwnerAndActOnlyOnceConfirmed() {
        RecyclerView rv = list(openOrderTab());
        // Each string lists the button tags the row shows, in tag order; "56", for example, means
        // tags 5 and 6 are shown.
        String[][] expected = {
                {"202400007919", "56"}, // own, awaiting payment: pay, cancel
                {"202400023757", "1"},  // own, awaiting shipment: call
                {"202400039595", "34"}, // own, shipped: track, receipt
                {"202400063352", "2"},  // own, finished: call
                {"202400079190", "7"},  // own, cancelled: delete
                {"202400031676", ""},   // resale orders: none
                {"202400047514", ""},
                {"202400055433", ""},
        };
        for (String[] order : expected) {
            View r = rowOf(rv, order[0]);
            StringBuilder shown = new StringBuilder();
            for (String action : new String[]{"1", "2", "3", "4", "5", "6", "7"}) {
                // The tags are checked with isShown, so a button counts only if it and all its
                // ancestors are visible.
                if (r.findViewWithTag(action).isShown()) {
                    shown.append(action);
                }
            }
            assertEquals(order[0], order[1], shown.toString());
        }

        // Backing out of the dialog leaves the order alone.
        button(rowOf(rv, "202400007919"), "6").performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(11, statusOnServer("1"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // An order changed elsewhere: the server's refusal is shown and the row stays.
        AppComponent.get().orderApi().cancelOrder("2").blockingFirst();
        button(rowOf(rv, "202400015838"), "6").performClick();
        confirmDialog();
        await("the refusal", () -> "只有待付款的订单才能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal is only toasted, and the row keeps its status text.
        assertTrue(texts(rowOf(rv, "202400015838")).contains("|待付款|"));
    }
}
