/*
 * Checks the income screens: sale bounty and its rules, promotion income, the invitee list and the
 * invite page with sharing. Each test logs in one of the seeded phone numbers. It then opens a
 * screen by its router name through MineViews.open, waits until the rows are bound, and compares
 * the screen text with the same data fetched straight from AgentApi. Expected strings put "|"
 * between neighbouring view texts, as the flattened output of MineViews.texts is matched.
 * Navigation checks read the next started intent, so each click must start exactly one activity
 * before it is read.
 */
package com.jalmevio.sht.mine;

import static com.jalmevio.sht.mine.MineViews.list;
import static com.jalmevio.sht.mine.MineViews.main;
import static com.jalmevio.sht.mine.MineViews.open;
import static com.jalmevio.sht.mine.MineViews.row;
import static com.jalmevio.sht.mine.MineViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.DailySubUsers;
import com.jalmevio.sht.model.ProfitPeriod;
import com.jalmevio.sht.model.ProfitSummary;
import com.jalmevio.sht.model.SubUserStats;
import com.jalmevio.sht.model.UserMoney;
import com.jalmevio.sht.testing.ShopTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Income jobs: sale bounty and its rules, promotion income, invitees, invite page and share. */
public class MineIncomeJobsTest extends ShopTest {

    private static AgentApi api() {
        return AppComponent.get().agentApi();
    }

    private static RecyclerView rv(Activity activity) {
        return activity.findViewById(R.id.rv);
    }

    /**
     * Assumes ivBg holds a BitmapDrawable and fails with a cast error otherwise; its width tells
     * the server's QR image apart from the placeholder.
     */
    private static Bitmap qrImage(Activity page) {
        return ((BitmapDrawable) ((ImageView) page.findViewById(R.id.ivBg)).getDrawable()).getBitmap();
    }

    @Test
    public void theSaleBountyShowsTheTotalAndEachPeriod() {
        login("13800138000");
        Activity bounty = open(main(), "activity_mine_sale_bounty");
        ProfitSummary summary = api().getSaleBounty(0, 20).blockingFirst().data;
        // One list child per period, with no header row, so the wait ends only when every period
        // is bound.
        await("periods", () -> rv(bounty).getChildCount() == summary.listProfit.size());
        String shown = texts(bounty);
        assertTrue(shown, shown.contains("累计代销奖励：" + summary.totalProfit + "元"));
        for (ProfitPeriod period : summary.listProfit) {
            assertTrue(shown, shown.contains(period.period + "|" + period.profit + "元|代销额：" + period.sale + "元|"));
        }
    }

    @Test
    public void theRulesListVolumeAndBonusInOrder() {
        login("13800138000");
        Activity rules = open(main(), "activity_mine_sale_bounty_rules");
        await("rules", () -> texts(rules).contains("10000"));
        String shown = texts(rules);
        // The chained indexOf checks prove the order 1000, 3000, 10000. The final >= 0 guard makes
        // all three required: a missing later tier yields -1 and breaks the chain.
        assertTrue(shown, shown.indexOf("1000|50|") < shown.indexOf("3000|150|")
                && shown.indexOf("3000|150|") < shown.indexOf("10000|600|") && shown.indexOf("1000|50|") >= 0);
    }

    @Test
    public void promotionIncomeShowsTheSummaryInviteesAndDailyRows() {
        login("13800138000");
        Activity income = open(main(), "activity_mine_promotion_bounty");
        SubUserStats stats = api().getExtension().blockingFirst().data;
        DailySubUsers day = stats.dailyList.get(0);
        // The first day's date appearing is the sign that the daily rows, which come after the
        // summary, are bound.
        await("daily rows", () -> texts(income).contains(day.date));
        String shown = texts(income);
        assertTrue(shown, shown.contains("累计推广收入：" + stats.profitSub + "元"));
        assertTrue(shown, shown.contains("我推广的小伙伴|" + stats.subUserCount + "|"));
        assertTrue(shown, shown.contains(day.date + "|" + day.count + "元|已获得|" + day.subUsers.get(0).userName + "|"));
        assertTrue(shown, shown.contains("+" + day.subUsers.get(0).money + "元"));

        // row finds the list row holding that text; the click listener may sit on a child, so
        // clickable descends to the view that actually has one.
        View invitees = row(rv(income), "我推广的小伙伴");
        clickable(invitees).performClick();
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".MinePromotionUsersActivity"));
        income.findViewById(R.id.apply).performClick();
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".PromotionPageActivity"));
    }

    /**
     * Depth-first, parent before children: returns the view itself if it has a click listener,
     * otherwise the first match among its children in order, otherwise null, which would make the
     * caller's performClick throw.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theInviteesShowTheTotalAndEachNameWithItsAmount() {
        login("13800138000");
        Activity users = open(main(), "activity_mine_promotion_users");
        java.util.List<UserMoney> all = api().getSubUsers(0, 20).blockingFirst().data.list;
        // One extra child for the header row that carries the total count.
        await("invitees", () -> rv(users).getChildCount() == all.size() + 1);
        String shown = texts(users);
        assertTrue(shown, shown.contains("总推广人数：" + all.size() + "人"));
        for (UserMoney user : all) {
            assertTrue(shown, shown.contains(user.userName + "|" + user.money + "元|"));
        }
    }

    @Test
    public void theInvitePageShowsTheCodeAndSharesItsSnapshot() {
        login("13800138000");
        Activity main = main();
        // the mine tab stores the nickname that the invite page names
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.mine);
        // Opening the invite page before the nickname is stored would show whatever name was
        // stored earlier.
        await("mine tab", () -> AppComponent.get().appSettings().getNickName().equals("小美"));
        Activity page = open(main, "activity_mine_promotion_page");
        // The share button turns enabled only once the QR code has loaded, so it serves as the
        // readiness signal.
        await("QR code", () -> page.findViewById(R.id.apply) != null && page.findViewById(R.id.apply).isEnabled());
        String shown = texts(page);
        assertTrue(shown, shown.contains("小美 的邀请码|SHT8000|"));
        // the server's QR code (96 px) has taken the place of the 100 px placeholder
        assertEquals(96, qrImage(page).getWidth());

        page.findViewById(R.id.apply).performClick();
        await("share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The WeChat choice answers with a toast at once, so no wait is needed before the
        // assertion.
        row(list(ShadowDialog.getLatestDialog()), "微信好友").performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.apply).performClick();
        await("share sheet", () -> ShadowDialog.getLatestDialog().isShowing());
        row(list(ShadowDialog.getLatestDialog()), "QQ").performClick();
        // The QQ choice first shows a processing toast, and the failure toast arrives later, hence
        // the await.
        assertEquals("正在处理中。。。", ShadowToast.getTextOfLatestToast());
        await("QQ answer", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one MI_*.png in the cache after both share attempts means the two attempts left
        // a single non-empty snapshot between them.
        File[] snapshots = page.getCacheDir().listFiles((dir, name) -> name.startsWith("MI_") && name.endsWith(".png"));
        assertTrue(snapshots != null && snapshots.length == 1 && snapshots[0].length() > 0);

        // another member's page shows that member's own QR code
        login("13700137000");
        Activity other = open(main, "activity_mine_promotion_page");
        await("QR code", () -> other.findViewById(R.id.apply) != null && other.findViewById(R.id.apply).isEnabled());
        assertFalse(qrImage(page).sameAs(qrImage(other)));
    }

    @Test
    public void aMemberNotYetVerifiedGetsNoInvitePage() {
        // A member who has not finished verification.
        login("13900139000");
        Activity page = open(main(), "activity_mine_promotion_page");
        assertEquals("完成认证后才可查看", ShadowToast.getTextOfLatestToast());
        // Waits half a second so that a layout arriving late would have shown up before the
        // absence of shareView is asserted.
        idleFor(500);
        assertNull(page.findViewById(R.id.shareView));
    }
}
