package com.jalmevio.sht.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.OrderItem;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.splash.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the order list tab, its row actions and the order search. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderListJobsTest extends ShopTest {

    /** The order tab of the main screen, logged in as the user with orders in every status. */
    static OrderListFragment openOrderTab() {
        login("13800138000");
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        nextStarted();
        ((BottomNavigationView) main.findViewById(com.jalmevio.splash.R.id.bottomNav))
                .setSelectedItemId(com.jalmevio.splash.R.id.order);
        idleFor(100);
        OrderListFragment tab = (OrderListFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_order");
        await("the first page", () -> list(tab.getView()).getAdapter().getItemCount() > 0);
        return tab;
    }

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(com.jalmevio.sht.core.R.id.rv);
    }

    /** Lays the window out so the list binds its rows. */
    static void layout(View any) {
        View root = any.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idleFor(50);
    }

    /** The bound row at that adapter position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layout(rv);
        if (rv.findViewHolderForAdapterPosition(position) == null) System.out.println("ROWDBG pos=" + position + " h=" + rv.getHeight() + " w=" + rv.getWidth() + " children=" + rv.getChildCount() + " count=" + rv.getAdapter().getItemCount() + " shown=" + rv.isShown() + " root=" + rv.getRootView().getHeight() + " " + rv.getRootView());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the shown TextViews under the view, joined by "|". */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The order numbers the list shows, top to bottom. */
    static List<String> shownOrders(RecyclerView rv) {
        List<String> sns = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            String t = texts(row(rv, i));
            int at = t.indexOf("订单号：");
            sns.add(t.substring(at + 4, t.indexOf('|', at)));
        }
        return sns;
    }

    /** The row of the order with that number. */
    static View rowOf(RecyclerView rv, String sn) {
        return row(rv, shownOrders(rv).indexOf(sn));
    }

    static void confirmDialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static List<OrderItem> serverOrders(int status) {
        return AppComponent.get().orderApi().getOrders(0, 100, status, "").blockingFirst().data;
    }

    /** Finds the order tab's row for that order number, waiting until the list shows it so. */
    static String rowText(RecyclerView rv, String sn) {
        return texts(rowOf(rv, sn));
    }

    static void pullToRefresh(SwipeRefreshLayout srl) {
        try {
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            srl.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void awaitLoaded(OrderListFragment tab, String what, java.util.function.BooleanSupplier condition) {
        SwipeRefreshLayout srl = (SwipeRefreshLayout) tab.getView().findViewById(com.jalmevio.sht.core.R.id.srl);
        await(what, () -> !srl.isRefreshing() && condition.getAsBoolean());
    }

    /** Submits one more pending order (one spec, from the first store) through the app's own APIs. */
    static void placeOrder() {
        AppComponent.get().cartApi().addItem("101", 1).blockingFirst();
        String recId = null;
        for (com.jalmevio.sht.model.CartItem item : AppComponent.get().cartApi().getCart().blockingFirst().data) {
            if (item.specId.equals("101")) {
                recId = item.recId;
            }
        }
        AppComponent.get().orderApi().submitCart(1, "1", "1", new java.util.HashMap<String, String>(), recId).blockingFirst();
    }

    @Test
    public void theOrderTabFiltersByStatusTabAndOrderType() {
        OrderListFragment tab = openOrderTab();
        RecyclerView rv = list(tab.getView());
        awaitLoaded(tab, "全部", () -> rv.getAdapter().getItemCount() == 12);
        assertEquals("订单号：202400007919|自购|待付款|" , texts(row(rv, 0)).substring(0, 24));
        screenshot(tab.getActivity(), "order-01-tab");

        TabLayout tabs = (TabLayout) tab.getView().findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        String[] titles = {"全部", "待付款", "待发货", "已发货", "已完成"};
        int[] counts = {12, 2, 2, 2, 5};
        for (int i = 1; i < 5; i++) {
            tabs.getTabAt(i).select();
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            final int want = counts[i];
            final String label = titles[i];
            awaitLoaded(tab, label, () -> rv.getAdapter().getItemCount() == want);
            for (int r = 0; r < want; r++) {
                assertTrue(texts(row(rv, r)), texts(row(rv, r)).contains("|" + label + "|"));
            }
        }

        // The toolbar toggle cycles all → own purchases → resale orders → all, on the shown tab.
        tabs.getTabAt(0).select();
        awaitLoaded(tab, "全部", () -> rv.getAdapter().getItemCount() == 12);
        Toolbar toolbar = (Toolbar) tab.getView().findViewById(R.id.toolbar);
        android.view.MenuItem toggle = toolbar.getMenu().findItem(android.view.Menu.FIRST + 1);
        String[] types = {"自购订单", "代销订单", "全部订单"};
        int[] typeCounts = {7, 5, 12};
        for (int i = 0; i < 3; i++) {
            toolbar.getMenu().performIdentifierAction(android.view.Menu.FIRST + 1, 0);
            assertEquals(types[i], toggle.getTitle().toString());
            final int want = typeCounts[i];
            awaitLoaded(tab, types[i], () -> rv.getAdapter().getItemCount() == want);
        }
    }

    @Test
    public void theOrderTabPagesAndPullsToRefresh() {
        login("13800138000");
        for (int i = 0; i < 10; i++) {
            placeOrder();
        }
        OrderListFragment tab = openOrderTab();
        RecyclerView rv = list(tab.getView());
        awaitLoaded(tab, "the first page", () -> rv.getAdapter().getItemCount() == 20);
        row(rv, 19);
        awaitLoaded(tab, "the second page", () -> rv.getAdapter().getItemCount() == 22);

        AppComponent.get().orderApi().deleteOrder("8").blockingFirst();
        pullToRefresh((SwipeRefreshLayout) tab.getView().findViewById(com.jalmevio.sht.core.R.id.srl));
        awaitLoaded(tab, "the refreshed list", () -> rv.getAdapter().getItemCount() == 20);
        row(rv, 19);
        awaitLoaded(tab, "the refreshed second page", () -> rv.getAdapter().getItemCount() == 21);
        assertTrue(!shownOrders(rv).contains("202400063352"));
    }

    @Test
    public void aRowOrItsGoodsStripOpensTheOrderDetail() {
        OrderListFragment tab = openOrderTab();
        RecyclerView rv = list(tab.getView());
        awaitLoaded(tab, "全部", () -> rv.getAdapter().getItemCount() == 12);

        // Order 1 holds two goods: a strip of their images plus a trailing spacer; a tap on it
        // opens the order, as a tap on the row does.
        View several = row(rv, 0);
        com.jalmevio.sht.order.item.OrderItemBinding binding = android.databinding.DataBindingUtil.getBinding(several);
        assertEquals(View.VISIBLE, binding.goodsList.getVisibility());
        assertEquals(3, binding.goodsList.getAdapter().getItemCount());
        binding.goodsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals("com.jalmevio.sht.order.detail.OrderDetailActivity", detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("bundle_order_id"));
        binding.goodsList.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("1", nextStarted().getStringExtra("bundle_order_id"));

        // Order 2 holds one goods: no strip, and the row itself opens the order.
        View single = row(rv, 1);
        assertEquals(View.GONE, ((com.jalmevio.sht.order.item.OrderItemBinding) android.databinding.DataBindingUtil.getBinding(single)).goodsList.getVisibility());
        assertTrue(texts(single).contains("轻便跑步鞋"));
        single.performClick();
        assertEquals("2", nextStarted().getStringExtra("bundle_order_id"));
    }
}
