/*
 * Supplies shared helpers for the order-screen tests on top of ShopTest. A lifecycle tracker is
 * registered before each test to record every activity created, and those activities are destroyed
 * newest-first after the test. The other helpers log in and open the main screen, follow router
 * navigation to the activity it started, and read list rows by scrolling to them and collecting
 * their visible texts. They also press dialog buttons, trigger a pull-to-refresh by hand, wait for
 * loads to finish, and drive the server through the app's own APIs. The row readers depend on the
 * rv and srl ids and on each order row showing an order-number label.
 */
package com.jalmevio.sht.order;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.biao.intent.router.Router;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.CartItem;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.splash.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers for the order screens' tests. Every activity a test starts is destroyed after it, so its
 * fragments leave the app-wide RxBus and cancel their loads before the next test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class OrderTestBase extends ShopTest {

    /**
     * Holds the activities created while the tracker is registered, in creation order; destroyed
     * ones are removed, so the list holds only live activities.
     */
    private final List<Activity> started = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { started.add(a); }
        @Override public void onActivityDestroyed(Activity a) { started.remove(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    };

    /**
     * This must run before the test launches anything, or activities started earlier would escape
     * the cleanup in destroyActivities.
     */
    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
    }

    @After
    public void destroyActivities() {
        // Counts down so the newest activity is destroyed first; if the destroy callback removes
        // the entry from started during the loop, counting down also keeps the remaining indices
        // valid.
        for (int i = started.size() - 1; i >= 0; i--) {
            new android.app.Instrumentation().callActivityOnDestroy(started.get(i));
        }
        // The tracker stays registered until after the loop, so the destroy callbacks still reach
        // the list.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
    }

    /** The main screen, logged in as the user with orders in every status. */
    static MainActivity main() {
        // The session must be stored before the launch, so the main screen starts logged in.
        login("13800138000");
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Takes the next started intent, if any, off the queue, so a later follow or nextStarted
        // sees only the test's own navigation.
        nextStarted();
        return main;
    }

    /** Opens the route as the app does and starts the activity it asked for. */
    static <T extends Activity> T open(Activity from, String alias, String key, String value) {
        // The route gets exactly one string extra; follow then launches the next intent the app
        // asked to start.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        Router.with(from).open(alias, bundle);
        return follow();
    }

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(com.jalmevio.sht.core.R.id.rv);
    }

    /** The bound row at that adapter position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition only finds bound rows, so the row is scrolled to first
        // and the clock advanced for the layout pass; the caller must pass a valid position.
        rv.scrollToPosition(position);
        idleFor(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of the shown TextViews under the view, each followed by "|". */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // A hidden view prunes its whole subtree, so children of a GONE parent are skipped even
        // when they are VISIBLE themselves.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so no "||" appears; for example, texts "a", "" and a hidden "b"
        // give "a|".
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
        // Every adapter position is visited through row, so long lists are scrolled and bound one
        // position at a time.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            String t = texts(row(rv, i));
            // The number runs from just after the four-character label up to the next "|"; for
            // example, a row reading "订单号：123|待付款|" gives "123".
            int at = t.indexOf("订单号：");
            sns.add(t.substring(at + 4, t.indexOf('|', at)));
        }
        return sns;
    }

    static View rowOf(RecyclerView rv, String sn) {
        // When no shown row has that number, indexOf gives -1 and no row is found for it.
        return row(rv, shownOrders(rv).indexOf(sn));
    }

    /** An order button (by its action tag), which must be shown. */
    static View button(View parent, String action) {
        // Looks the button up by its tag; the assertion also fails the test when the button is
        // present but not VISIBLE.
        View button = parent.findViewWithTag(action);
        org.junit.Assert.assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    /**
     * Presses the positive button of the dialog shown most recently; that dialog must be a support
     * AlertDialog for the cast to succeed.
     */
    static void confirmDialog() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void pullToRefresh(SwipeRefreshLayout srl) {
        try {
            // setRefreshing only moves the spinner and never calls the listener, so the private
            // listener field is read by reflection and onRefresh is called directly after the
            // spinner is set, as a real pull would do.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            srl.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test here rather than passing silently.
            throw new AssertionError(e);
        }
    }

    /** Waits for the condition and for the list's spinner to stop. */
    static void awaitLoaded(View root, String what, BooleanSupplier condition) {
        // The spinner check comes first, so the condition is only trusted once the load has ended.
        SwipeRefreshLayout srl = (SwipeRefreshLayout) root.findViewById(com.jalmevio.sht.core.R.id.srl);
        await(what, () -> !srl.isRefreshing() && condition.getAsBoolean());
    }

    /**
     * The list's rows change on the loader's thread, and ListPresenter hands the page to the view
     * no earlier than a second after the load started: this waits that second out.
     */
    static void settle() {
        // Twelve rounds of 20 ms of looper clock plus 100 ms of real sleep give about 1.2 s of
        // real time for the loader thread, which is longer than the one-second delay.
        for (int i = 0; i < 12; i++) {
            idleFor(20);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static int statusOnServer(String orderId) {
        // Reads the status straight from the server, blocking on the first answer, rather than
        // from what the screen shows.
        return AppComponent.get().orderApi().getOrderDetail(orderId).blockingFirst().data.orderInfo.status;
    }

    /** Puts the spec in the cart through the app's CartApi and answers its cart line id. */
    static String putInCart(String specId, int quantity) {
        AppComponent.get().cartApi().addItem(specId, quantity).blockingFirst();
        // Reads the whole cart back after the add and returns the first line with that spec; an
        // absent spec fails the test.
        for (CartItem item : AppComponent.get().cartApi().getCart().blockingFirst().data) {
            if (item.specId.equals(specId)) {
                return item.recId;
            }
        }
        throw new AssertionError("not in the cart: " + specId);
    }

    /** Submits one more pending order (one spec of the first store) through the app's APIs. */
    static String placeOrder() {
        // The new line's cart id from putInCart is passed as the last argument, and the order id
        // from the server's answer is returned.
        return AppComponent.get().orderApi().submitCart(1, "1", "1", new HashMap<String, String>(), putInCart("101", 1))
                .blockingFirst().data.orderId;
    }
}
