/*
 * Runs end-to-end cart scenarios against the seeded server. Each test logs in the seeded user,
 * launches the main screen, and reaches the cart either as a main-screen tab or as a routed
 * screen. Taps go through ShopTest helpers that advance the paused looper. Assertions compare the
 * shown total and settle-button label with the cart read back from the server through CartApi.
 * Edit mode is toggled through the toolbar menu; it shows the quantity steppers and turns the
 * settle button into delete. ShopTest reseeds the server before every test, so every test starts
 * from the same two-line cart.
 */
package com.jalmevio.sht.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.biao.intent.router.Router;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.CartItem;
import com.jalmevio.sht.shoppingcart.binding.ShoppingCartItemBinding;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.splash.MainActivity;

import android.databinding.DataBindingUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cart jobs against the server replacement: the seeded cart of 13800138000 holds 口红 ×2 (96.75) and 衬衫 ×1 (119.25). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartJobsTest extends ShopTest {

    /**
     * The main screen launched in logIn; every route in these tests starts from it.
     */
    private Activity main;

    @Before
    public void logIn() {
        login("13800138000");
        main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private Activity openCartScreen() {
        Router.with(main).open("activity_shopping_cart");
        Activity cart = follow();
        SwipeRefreshLayout srl = cart.findViewById(R.id.srl);
        // Waits for both rows and for the spinner to stop, because rows can appear before the
        // refresh has ended.
        until("cart rows", () -> list(cart).getChildCount() == 2 && !srl.isRefreshing());
        screenshot(cart, "cart-screen");
        return cart;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv);
    }

    private static ShoppingCartItemBinding row(Activity a, int i) {
        // Uses the child index, not the adapter position, so only rows currently laid out are
        // reachable; this is enough for the short seeded cart.
        return DataBindingUtil.getBinding(list(a).getChildAt(i));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<CartItem> serverCart() {
        return AppComponent.get().cartApi().getCart().blockingFirst().data;
    }

    private static void toggleEdit(Activity a) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // Invokes the toolbar menu item with id 1 directly, as a tap on it would, then advances
        // the clock so the rows rebind for the new mode.
        toolbar.getMenu().performIdentifierAction(1, 0);
        idleFor(50);
    }

    @Test
    public void theCartTabListsTheServerCart() {
        ((BottomNavigationView) main.findViewById(com.jalmevio.splash.R.id.bottomNav)).setSelectedItemId(com.jalmevio.splash.R.id.cart);
        // The cart tab's fragment is attached asynchronously, so the test waits for both the
        // fragment and its view before reading the list.
        android.support.v4.app.FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        until("cart tab", () -> fm.findFragmentByTag("fragment_cart") != null && fm.findFragmentByTag("fragment_cart").getView() != null);
        RecyclerView rv = fm.findFragmentByTag("fragment_cart").getView().findViewById(R.id.rv);
        SwipeRefreshLayout srl = fm.findFragmentByTag("fragment_cart").getView().findViewById(R.id.srl);
        until("cart tab rows", () -> rv.getChildCount() == 2 && !srl.isRefreshing());
        screenshot(main, "cart-tab");
        ShoppingCartItemBinding first = DataBindingUtil.getBinding(rv.getChildAt(0));
        assertEquals("丝绒哑光口红", first.titleView.getText().toString());
        assertEquals("结算", text(main, R.id.cart_settle));
    }

    @Test
    public void aQuantityChangeReachesTheServerAndTheTotalsFollow() {
        Activity cart = openCartScreen();
        tap(row(cart, 0).checkBox);
        // Only the first line is ticked: 2 × 96.75 = 193.50.
        assertEquals("¥193.50", text(cart, R.id.cart_price));
        // The steppers show in edit mode.
        toggleEdit(cart);
        assertEquals(View.VISIBLE, list(cart).getChildAt(0).findViewById(R.id.cart_item_stepper).getVisibility());
        screenshot(cart, "cart-edit");
        tap(row(cart, 0).quantityEditor.plusButton);
        until("quantity 3", () -> "x3".equals(((TextView) list(cart).getChildAt(0).findViewById(R.id.cart_item_count)).getText().toString()));
        // Index 0 on the server is taken to be the same line as the first row on screen.
        assertEquals(3, serverCart().get(0).quantity);
        toggleEdit(cart);
        // After edit mode is left, the row is ticked again and the total uses the new quantity: 3
        // × 96.75 = 290.25, and the count shows 3 items.
        tap(row(cart, 0).checkBox);
        assertEquals("¥290.25", text(cart, R.id.cart_price));
        assertEquals("结算(3)", text(cart, R.id.cart_settle));
    }

    @Test
    public void rowsAndSelectAllGiveTheTotalAndCount() {
        Activity cart = openCartScreen();
        tap(row(cart, 1).checkBox);
        // Only the second line is ticked: 119.25, with a count of 1.
        assertEquals("¥119.25", text(cart, R.id.cart_price));
        assertEquals("结算(1)", text(cart, R.id.cart_settle));
        tap(cart.findViewById(R.id.cart_select_all));
        // Select all sums both lines, 193.50 + 119.25 = 312.75, and counts quantities rather than
        // rows (2 + 1 = 3).
        assertEquals("¥312.75", text(cart, R.id.cart_price));
        assertEquals("结算(3)", text(cart, R.id.cart_settle));
        tap(cart.findViewById(R.id.cart_select_all));
        // A second tap clears every tick, and the label drops its count.
        assertEquals("¥0.00", text(cart, R.id.cart_price));
        assertEquals("结算", text(cart, R.id.cart_settle));
    }

    @Test
    public void editModeDeletesTheSelectedRowsOrOneRow() {
        Activity cart = openCartScreen();
        toggleEdit(cart);
        assertEquals("删除", text(cart, R.id.cart_settle));
        tap(row(cart, 0).checkBox);
        // In edit mode the settle button deletes the ticked line on the server, and the list
        // follows.
        tap(cart.findViewById(R.id.cart_settle));
        until("one row left", () -> list(cart).getAdapter().getItemCount() == 1);
        assertEquals(1, serverCart().size());
        toggleEdit(cart);
        // The row's own stockView control deletes that single line even outside edit mode.
        tap(row(cart, 0).stockView);
        until("cart empty", () -> list(cart).getAdapter().getItemCount() == 0);
        assertEquals(0, serverCart().size());
        // Removing the last line brings up the empty view.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aRowOpensTheGoodsDetail() {
        Activity cart = openCartScreen();
        tap(list(cart).getChildAt(0));
        // A row tap routes to a goods deep link built from the goods id the server holds for that
        // line.
        assertEquals("business://goods/detail?goods_id=" + serverCart().get(0).goodsId, String.valueOf(follow().getIntent().getData()));
    }

    @Test
    public void checkoutOpensTheOrderConfirmationWithTheCartIds() {
        Activity cart = openCartScreen();
        tap(cart.findViewById(R.id.cart_select_all));
        tap(cart.findViewById(R.id.cart_settle));
        // The confirmation intent is only read, never launched; the order of the ids is not fixed,
        // so both orders are accepted.
        Intent confirm = nextStarted();
        assertTrue(confirm.getComponent().getClassName().endsWith("OrderConfirmActivity"));
        List<CartItem> items = serverCart();
        String ids = confirm.getStringExtra("shopping_cart_ids");
        assertTrue(ids, ids.equals(items.get(0).recId + "," + items.get(1).recId)
                || ids.equals(items.get(1).recId + "," + items.get(0).recId));
    }

    @Test
    public void emptyChoicesAndServerRefusalsShowTheirMessages() {
        Activity cart = openCartScreen();
        // With nothing ticked, settle shows a toast and starts no screen.
        tap(cart.findViewById(R.id.cart_settle));
        assertEquals("请至少选择一件", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        toggleEdit(cart);
        tap(cart.findViewById(R.id.cart_settle));
        assertEquals("没有可删除的", ShadowToast.getTextOfLatestToast());
        // A step past the stock (94 of the lipstick), as the row's stepper sends it: the server
        // refuses, its message shows and the row keeps its quantity.
        CartItemViewModel item = (CartItemViewModel) ((com.biao.badapter.ItemSource) ((ShoppingCartFragment)
                ((FragmentActivity) cart).getSupportFragmentManager().getFragments().get(0)).presenter.getAdapter()).get(0);
        // 95 is one more than the 94 in stock, so the server refuses the change.
        item.onQuantityChanged(95);
        until("refusal", () -> "库存不足，仅剩94件".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Both the server quantity and the row title stay at 2 after the refusal.
        assertEquals(2, serverCart().get(0).quantity);
        assertEquals("x2", item.title.get());
    }

    @Test
    public void aSoldOutRowCannotBeOpenedCountedOrDeletedAlone() {
        // 13800138000 puts a serum in the cart; 13700137000 then buys its whole stock (10).
        AppComponent.get().cartApi().addItem("2202", 1).blockingFirst();
        login("13700137000");
        String addrId = AppComponent.get().addressApi().addAddress("王杰", "13700137000", "310000", "330000", "330100", "330106",
                "文三路1号", 1, 1).blockingFirst().data.addrId;
        AppComponent.get().cartApi().addItem("2202", 10).blockingFirst();
        String recId = serverCart().get(0).recId;
        AppComponent.get().orderApi().submitCart(0, addrId, "", new java.util.HashMap<>(), recId).blockingFirst();
        login("13800138000");

        Router.with(main).open("activity_shopping_cart");
        Activity cart = follow();
        // The cart now has three rows, and the sold-out line is expected first.
        until("cart rows", () -> list(cart).getChildCount() == 3 && !((SwipeRefreshLayout) cart.findViewById(R.id.srl)).isRefreshing());
        View soldOut = list(cart).getChildAt(0);
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.cart_item_invalid).getVisibility());
        assertEquals(View.GONE, soldOut.findViewById(R.id.delete).getVisibility());
        tap(soldOut);
        assertEquals("商品已失效", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // Select all skips the sold-out line, so the total and count equal the two-line cart:
        // 312.75 and 3.
        tap(cart.findViewById(R.id.cart_select_all));
        assertEquals("¥312.75", text(cart, R.id.cart_price));
        assertEquals("结算(3)", text(cart, R.id.cart_settle));
    }
}
