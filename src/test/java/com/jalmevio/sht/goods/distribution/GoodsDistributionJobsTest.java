/*
 * Exercises the resale-price screen, where a member sets a sell price per SKU and shares a link to
 * the goods. open() logs in, routes to the screen with a GoodsAgentParcel as the detail's buy
 * button does, and waits for the first row. cell() maps a row and a slot to the TextView in that
 * row. Prices change either by typing into a row's sell cell or through the toolbar's change-all
 * dialog. Share first saves the prices to the server and then shows a ShareSheetFragment, whose
 * targets pick() clicks; every step idles the main looper so text watchers and posted work have
 * run.
 */
package com.jalmevio.sht.goods.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.biao.intent.router.Router;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.model.GoodsAgentParcel;
import com.jalmevio.sht.core.share.ShareSheetFragment;
import com.jalmevio.sht.model.SkuInfo;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.splash.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Distribution jobs: resale prices per SKU, change all, save and share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDistributionJobsTest extends ShopTest {

    /** Opens the resale screen for a goods item as the detail's buy button does. */
    private GoodsDistributionActivity open(String goodsId, String name) {
        // The screen is for members, so login comes before the route opens.
        login("13800138000");
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        nextStarted();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_goods_agent", new GoodsAgentParcel(goodsId, "", name));
        Router.with(main).open("activity_goods_distribution", bundle);
        GoodsDistributionActivity activity = follow();
        await("spec rows", () -> rows(activity).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView rows(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv);
    }

    /** The row's views by slot: 1 colour, 2 size, 3 agent price, 4 sell price, 5 expected profit. */
    private static TextView cell(Activity activity, int row, int slot) {
        ViewGroup item = (ViewGroup) rows(activity).getChildAt(row);
        // For example slot 3 maps to child 6 and slot 5 to child 8, while slot 0 gives child 0.
        int[] order = {0, 4, 5, 6, 7, 8}; // children after the four guidelines
        return (TextView) item.getChildAt(order[slot]);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog changeAllPrices(Activity activity, String price) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Runs the toolbar menu item with id 1 as if tapped, which opens the change-all dialog.
        toolbar.getMenu().performIdentifierAction(1, 0);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null price only runs the menu action and returns the latest dialog untouched, for the
        // case where the screen is expected to refuse before any price is accepted.
        if (price != null) {
            findEdit(dialog.getWindow().getDecorView()).setText(price);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        return dialog;
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none; the dialog's field is reached this way from its decor view.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ShareSheetFragment shareSheet(GoodsDistributionActivity activity) {
        // Returns null while no share sheet is attached, which callers use both to wait for it and
        // to check that it never appeared.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShareSheetFragment) {
                return (ShareSheetFragment) fragment;
            }
        }
        return null;
    }

    private static void pick(ShareSheetFragment sheet, int position) {
        RecyclerView targets = (RecyclerView) sheet.getView().findViewById(R.id.rv);
        // Targets are chosen by position: 3 copies the link and 0 is WeChat, as the tests below
        // assert.
        targets.getChildAt(position).performClick();
        idle();
    }

    @Test
    public void oneRowPerSkuWithItsLiveProfit() {
        GoodsDistributionActivity activity = open("1", "纯棉圆领T恤");
        assertEquals(6, rows(activity).getAdapter().getItemCount());
        assertEquals("白色", cell(activity, 0, 1).getText().toString());
        assertEquals("S", cell(activity, 0, 2).getText().toString());
        // Row 0 has an agent price of 74.25 and a saved sell price of 129.00, so its profit is
        // 129.00 − 74.25 = 54.75; row 2 has no saved price, falls back to the 99.00 retail price
        // and earns 99.00 − 74.25 = 24.75.
        assertEquals("74.25", cell(activity, 0, 3).getText().toString());
        assertEquals("129.00", cell(activity, 0, 4).getText().toString()); // saved earlier
        assertEquals("预计收益：54.75", cell(activity, 0, 5).getText().toString());
        assertEquals("99.00", cell(activity, 2, 4).getText().toString()); // the retail price
        assertEquals("预计收益：24.75", cell(activity, 2, 5).getText().toString());
        // Typing into the sell cell recomputes the profit as the text changes: 100 − 74.25 =
        // 25.75.
        cell(activity, 0, 4).setText("100");
        idle();
        assertEquals("预计收益：25.75", cell(activity, 0, 5).getText().toString());
        screenshot(activity, "goods-distribution");
    }

    @Test
    public void changeAllPricesSetsEveryRow() {
        GoodsDistributionActivity activity = open("1", "纯棉圆领T恤");
        changeAllPrices(activity, "120");
        // Every row gets the same 120 and the same profit of 45.75, which holds because every SKU
        // here has the 74.25 agent price.
        for (int row = 0; row < rows(activity).getChildCount(); row++) {
            assertEquals("120", cell(activity, row, 4).getText().toString());
            assertEquals("预计收益：45.75", cell(activity, row, 5).getText().toString());
        }
    }

    @Test
    public void shareSavesThePricesAndCopiesTheLink() {
        GoodsDistributionActivity activity = open("1", "纯棉圆领T恤");
        changeAllPrices(activity, "110");
        activity.findViewById(R.id.share).performClick();
        await("share sheet", () -> shareSheet(activity) != null && shareSheet(activity).getView() != null);
        // Reads the saved spec back from the server: the 110 typed into change-all is stored with
        // two decimals.
        SkuInfo saved = AppComponent.get().goodsApi().getAgentSpec("1").blockingFirst().data.specs.get(0);
        assertEquals("110.00", saved.sellerPrice);

        pick(shareSheet(activity), 3);
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getText().toString();
        // The copied link carries both the goods id and an agent parameter.
        assertTrue(link, link.contains("goods_id=1") && link.contains("agent="));
    }

    @Test
    public void sharingToWeChatWithoutWeChatSaysSo() {
        GoodsDistributionActivity activity = open("1", "纯棉圆领T恤");
        activity.findViewById(R.id.share).performClick();
        await("share sheet", () -> shareSheet(activity) != null && shareSheet(activity).getView() != null);
        pick(shareSheet(activity), 0);
        // With no WeChat package installed, the WeChat target only shows a toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPricesAreRefusedWithTheCodesMessages() {
        GoodsDistributionActivity activity = open("1", "纯棉圆领T恤");
        // 70 is below row 1's agent price of 74.25, so share is refused with a message naming that
        // row's colour and size.
        cell(activity, 1, 4).setText("70");
        idle();
        activity.findViewById(R.id.share).performClick();
        assertEquals("颜色：白色，尺码：M的销售价必须大于等于代销价", ShadowToast.getTextOfLatestToast());
        cell(activity, 1, 4).setText("");
        idle();
        activity.findViewById(R.id.share).performClick();
        // An empty sell price is refused with its own message, and neither refusal opens the share
        // sheet.
        assertEquals("代销价格不能小于0", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(null, shareSheet(activity));

        GoodsDistributionActivity locked = open("24", "滋润唇膏");
        // Goods 24's sell price is locked: its cell is disabled and change-all is refused with a
        // toast.
        assertTrue(!cell(locked, 0, 4).isEnabled());
        changeAllPrices(locked, null);
        assertEquals("此商品销售价不可修改", ShadowToast.getTextOfLatestToast());

        // Launched without the goods parcel, the screen only shows its data-error toast.
        launch(new Intent(RuntimeEnvironment.getApplication(), GoodsDistributionActivity.class));
        assertEquals("商品代销 数据错误", ShadowToast.getTextOfLatestToast());
    }
}
