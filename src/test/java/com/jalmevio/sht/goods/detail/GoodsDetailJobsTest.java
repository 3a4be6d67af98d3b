/*
 * Drives the goods detail screen end to end against the server replacement and checks what it
 * shows and where its buttons lead. Each test reaches the screen either through open() or through
 * a deep link. open() starts MainActivity, routes to the detail by alias and waits until the title
 * and the colour list have loaded. The static helpers read views out of the screen's data binding
 * by field name, click list rows, idle the main looper so posted work runs before the next
 * assertion, and read the cart and the badge back. Login comes from ShopTest's login() and is
 * called before open(), so the screen loads with that member's prices.
 */
package com.jalmevio.sht.goods.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.biao.intent.router.Router;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.model.GoodsAgentParcel;
import com.jalmevio.sht.goods.detail.databinding.GoodsDetailActivityBinding;
import com.jalmevio.sht.goods.distribution.GoodsDistributionActivity;
import com.jalmevio.sht.login.LoginActivity;
import com.jalmevio.sht.model.CartItem;
import com.jalmevio.sht.shoppingcart.ShoppingCartActivity;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.splash.MainActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.jalmevio.sht.mine.verify.MineVerifyActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

/** Goods detail jobs, run against the server replacement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailJobsTest extends ShopTest {

    /**
     * Opens a goods item through its route alias, as the goods lists do. Goods 1: 白色/黑色 × S/M/L,
     * 黑色 L out of stock. The binding's view fields keep the first commit's names: stockText shows the
     * title, nameText the stock, shippingText the retail price, titleText/discountValueText the level
     * prices, badgeText the verify hint, priceValueText the "n/m" indicator, leftButton buy,
     * rightButton add to cart, imageView the cart button.
     */
    private GoodsDetailActivity open(String goodsId) {
        // Consumes the start that MainActivity makes on launch, so follow() afterwards returns the
        // detail that the router opens.
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        nextStarted();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        Router.with(main).open("goodsDetail", bundle);
        GoodsDetailActivity detail = follow();
        // Both conditions are needed: the title arrives with the goods data, and colour rows exist
        // only once the colour adapter is filled and laid out, which click() depends on.
        await("goods detail", () -> text(detail, "stockText").length() > 0 && colors(detail).getChildCount() > 0);
        return detail;
    }

    static GoodsDetailActivityBinding binding(Activity activity) {
        // The data-binding root is the first child of the content frame, so the binding is looked
        // up from that view on every call.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Reads a binding field reflectively by its name, so tests use the binding's field names as
     * they stand; a missing field becomes an AssertionError that fails the test.
     */
    static Object view(Activity activity, String name) {
        try {
            Field field = GoodsDetailActivityBinding.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(binding(activity));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    static RecyclerView colors(Activity activity) {
        return binding(activity).colorList;
    }

    static RecyclerView sizes(Activity activity) {
        return binding(activity).sizeList;
    }

    /**
     * Clicks the row laid out at that child index, then idles the main looper so the selection and
     * the views it updates have settled; child indexes match adapter positions only while every
     * row is on screen.
     */
    private static void click(RecyclerView list, int position) {
        list.getChildAt(position).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<CartItem> cart() {
        // Asks the cart API directly and blocks on its first emission, so the check sees what the
        // server stored rather than what the screen shows.
        return AppComponent.get().cartApi().getCart().blockingFirst().data;
    }

    @Test
    public void theDetailShowsNameImagesWithIndicatorAndDescription() {
        GoodsDetailActivity detail = open("1");
        assertEquals("纯棉圆领T恤", text(detail, "stockText"));
        // The indicator is the page position plus one over the page count: page 0 of 2 reads
        // "1/2", and after setCurrentItem(1) it reads "2/2".
        assertEquals("1/2", text(detail, "priceValueText"));
        binding(detail).imagePager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2/2", text(detail, "priceValueText"));
        assertEquals(2, binding(detail).imagePager.getAdapter().getCount());
        // The description reaches the web view asynchronously, so the test waits for the first
        // loadDataWithBaseURL call before reading the HTML it was given.
        await("description", () -> shadowOf(binding(detail).webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(binding(detail).webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<h3>纯棉圆领T恤</h3>") && html.contains("/images/goods1.png"));
        assertEquals("¥99.00", text(detail, "shippingText"));
        assertEquals(View.VISIBLE, ((View) view(detail, "labelText")).getVisibility()); // free shipping
        // Advances the clock a second so delayed work has settled before the screenshot is taken.
        idleFor(1000);
        screenshot(detail, "goods-detail");
    }

    @Test
    public void pricesFollowTheUsersLevel() {
        GoodsDetailActivity guest = open("1");
        // Opening as a guest raises no toast; the verify hint shows and the level prices stay
        // hidden.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, ((View) view(guest, "badgeText")).getVisibility());
        assertEquals(View.GONE, ((View) view(guest, "titleText")).getVisibility());

        login("13800138000");
        GoodsDetailActivity gold = open("1");
        assertEquals(View.GONE, ((View) view(gold, "badgeText")).getVisibility());
        assertEquals(View.VISIBLE, ((View) view(gold, "titleText")).getVisibility());
        // These level prices are 75% and 70% of the ¥99.00 retail price: 99.00 × 0.75 = 74.25 and
        // 99.00 × 0.70 = 69.30.
        assertEquals("¥74.25", text(gold, "titleText"));
        assertEquals("¥69.30", text(gold, "discountValueText"));
    }

    @Test
    public void colourAndSizeChoiceIsFilteredByStock() {
        login("13800138000");
        GoodsDetailActivity detail = open("1");
        click(colors(detail), 1); // 黑色: L has no stock
        assertTrue(colors(detail).getChildAt(1).isSelected());
        // isShown reads isEnabled: a size with no stock for the chosen colour stays in the list
        // but is disabled, so position 2 (L) still exists and is checked as not enabled.
        assertTrue(isShown(sizes(detail), 1));
        assertTrue(!isShown(sizes(detail), 2));
        click(sizes(detail), 1); // M
        // With both a colour and a size chosen, the stock text switches to that SKU's count and
        // the prices shown are that SKU's own.
        assertEquals("库存：82", text(detail, "nameText"));
        assertEquals("¥99.00", text(detail, "shippingText"));
        assertEquals("¥74.25", text(detail, "titleText"));
        click(colors(detail), 1); // tapping it again clears the choice: every size comes back
        assertTrue(isShown(sizes(detail), 2));
    }

    private static boolean isShown(RecyclerView list, int position) {
        return list.getChildAt(position).isEnabled();
    }

    @Test
    public void theQuantityEditorAndItsInputDialogKeepToTheStock() {
        GoodsDetailActivity detail = open("1");
        click(colors(detail), 0);
        click(sizes(detail), 0); // 白色 S: 30 in stock
        TextView quantity = binding(detail).quantityEditor.quantityText;
        // The editor starts at 1, and no login is needed to change it.
        assertEquals("1", quantity.getText().toString());
        binding(detail).quantityEditor.plusButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2", quantity.getText().toString());

        // 31 is one above the 30 in stock; a non-digit entry is refused for its format; 30, the
        // largest accepted value, is written back to the editor.
        assertEquals("输入的数量不在范围内", typeQuantity(quantity, "31"));
        assertEquals("输入的数量格式不正确", typeQuantity(quantity, "两"));
        typeQuantity(quantity, "30");
        assertEquals("30", quantity.getText().toString());
    }

    /**
     * Tapping the quantity opens an input dialog; the helper types into its field, confirms,
     * idles, and returns the latest toast, which carries the refusal message when the entry is
     * refused.
     */
    private static String typeQuantity(TextView quantity, String value) {
        quantity.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addToCartReachesTheServerAndTheBadge() {
        login("13800138000");
        GoodsDetailActivity detail = open("1");
        QBadgeView badge = badge(detail);
        // The badge is filled from the server after the screen opens, so the test waits for this
        // member's starting count of 2.
        await("cart badge", () -> number(badge) == 2);
        ((View) view(detail, "rightButton")).performClick();
        // With no SKU chosen, add to cart is refused with a toast before any request is made.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

        click(colors(detail), 0);
        click(sizes(detail), 1); // 白色 M, spec 102
        binding(detail).quantityEditor.plusButton.performClick();
        ((View) view(detail, "rightButton")).performClick();
        await("added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        CartItem line = null;
        // Scans the whole cart and keeps the last line for spec 102; line stays null if the server
        // stored none, which the next assertion catches.
        for (CartItem item : cart()) {
            line = "102".equals(item.specId) ? item : line;
        }
        assertNotNull(line);
        // One plus-click from the starting 1 makes 2, which is what the server must record.
        assertEquals(2, line.quantity);
        await("cart badge", () -> number(badge) == 3);
    }

    /**
     * The badge is not in the binding: it sits beside the cart button as the second child of the
     * same parent, so a layout change around the cart button breaks this lookup.
     */
    static QBadgeView badge(Activity activity) {
        ViewGroup container = (ViewGroup) binding(activity).imageView.getParent();
        return (QBadgeView) container.getChildAt(1);
    }

    /**
     * QBadgeView keeps its count in a private field named number; reflection reads it, and a
     * missing field fails the test as an AssertionError.
     */
    static int number(QBadgeView badge) {
        try {
            Field field = QBadgeView.class.getDeclaredField("number");
            field.setAccessible(true);
            return field.getInt(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void buyOpensDistributionWithTheGoods() {
        login("13800138000");
        GoodsDetailActivity detail = open("1");
        ((View) view(detail, "leftButton")).performClick();
        // The buy button starts the distribution screen with the goods packed as a
        // GoodsAgentParcel; its id, its name and an absolute image URL must survive the trip.
        GoodsDistributionActivity distribution = follow();
        GoodsAgentParcel parcel = distribution.getIntent().getParcelableExtra("bundle_goods_agent");
        assertEquals("1", parcel.goodsId);
        assertEquals("纯棉圆领T恤", parcel.name);
        assertTrue(parcel.imageUrl, parcel.imageUrl.startsWith("http"));
        RecyclerView rows = (RecyclerView) distribution.findViewById(R.id.rv);
        // Six resale rows, one per SKU of goods 1 (two colours × three sizes), including the
        // out-of-stock one.
        await("resale rows", () -> rows.getAdapter().getItemCount() == 6);
    }

    @Test
    public void buyAsksForLoginThenVerification() {
        GoodsDetailActivity guest = open("1");
        ((View) view(guest, "leftButton")).performClick();
        // A guest is sent to login by buy and again by add to cart, and each start is taken off
        // the queue in turn.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((View) view(guest, "rightButton")).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("13900139000");
        GoodsDetailActivity grade0 = open("1");
        ((View) view(grade0, "leftButton")).performClick();
        // This member is logged in but not verified, so buy shows the verify toast and starts
        // MineVerifyActivity in place of the distribution screen.
        assertEquals("请先通过认证哦", ShadowToast.getTextOfLatestToast());
        assertEquals(MineVerifyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theCartButtonOpensTheCart() {
        login("13800138000");
        GoodsDetailActivity detail = open("1");
        binding(detail).imageView.performClick();
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theDeepLinkOpensTheDetail() {
        GoodsDetailActivity detail = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("business://goods/detail?goods_id=14")));
        await("goods 14", () -> "轻便跑步鞋".equals(text(detail, "stockText")));
        // Goods 14 shows no free-shipping label, unlike goods 1.
        assertEquals(View.GONE, ((View) view(detail, "labelText")).getVisibility());
    }

    @Test
    public void refusalsShowTheirMessages() {
        // With no goods_id the screen shows the not-found toast and disables buy and add to cart,
        // so nothing can act on a missing item.
        GoodsDetailActivity missing = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("business://goods/detail")));
        await("unknown goods", () -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!((View) view(missing, "leftButton")).isEnabled());
        assertTrue(!((View) view(missing, "rightButton")).isEnabled());

        login("13800138000");
        GoodsDetailActivity detail = open("3");
        click(colors(detail), 0);
        click(sizes(detail), 0); // 白色 S: 44 in stock, 1 already in the cart
        // 44 plus the one already in the cart makes 45, one over the stock of 44, so the server
        // refuses and the app shows its message with the remaining count.
        typeQuantity(binding(detail).quantityEditor.quantityText, "44");
        ((View) view(detail, "rightButton")).performClick();
        await("refused", () -> "库存不足，仅剩44件".equals(ShadowToast.getTextOfLatestToast()));
    }
}
