/*
 * Checks the mine tab and the screens it opens: member level, the income article in the web page,
 * the profile form, bills and the payout account. The class runs under native graphics mode so
 * that screenshot draws real pixels. mineTab logs in, switches to the tab and waits until the
 * nickname matches, which proves the data for that phone arrived rather than data from an earlier
 * login. Expected values come from AgentApi calls made in the same test. Several tests change
 * server state (nickname, invite code, bank card, withdrawals) and then read it back through the
 * API to prove the save.
 */
package com.jalmevio.sht.mine;

import static com.jalmevio.sht.mine.MineViews.first;
import static com.jalmevio.sht.mine.MineViews.main;
import static com.jalmevio.sht.mine.MineViews.open;
import static com.jalmevio.sht.mine.MineViews.texts;
import static com.jalmevio.sht.mine.MineViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.mine.a.MineTitleItem01Binding;
import com.jalmevio.sht.model.DistributorInfo;
import com.jalmevio.sht.model.WithdrawAccount;
import com.jalmevio.sht.testing.ShopTest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Mine jobs: mine tab, web page, member level, profile, bills, payout account (screens drawn for the screenshots). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest extends ShopTest {

    private static AgentApi api() {
        return AppComponent.get().agentApi();
    }

    /**
     * Casts to TextView, so it fails if the view is missing or is of another type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen on the mine tab, once the member data has arrived. */
    private static Activity mineTab(String phone, String nickname) {
        login(phone);
        Activity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.mine);
        await("mine header", () -> main.findViewById(R.id.mine_nickname) != null
                && text(main, R.id.mine_nickname).equals(nickname));
        return main;
    }

    /**
     * Class name of the next started intent; each call uses up one start, so calls must follow the
     * clicks one for one.
     */
    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void theMineTabShowsIncomeMedalAndLevelAndOpensItsRows() {
        Activity main = mineTab("13800138000", "小美");
        DistributorInfo info = api().getMemberIndex().blockingFirst().data;
        assertEquals("绑定邀请码", text(main, R.id.mine_invite));
        assertEquals(info.totalProfit + "元", text(main, R.id.mine_total_income));
        assertEquals(info.saleProfit + "元", text(main, R.id.mine_available));
        assertEquals(info.bounty + "元", text(main, R.id.mine_pending));
        assertEquals(info.profitSub + "元", text(main, R.id.mine_withdrawn));
        String level = texts(main.findViewById(R.id.mine_title_item_02));
        assertTrue(level, level.contains("本月销售额：" + info.sale + "元"));
        // sales of 4509 lie between the 3000 and 10000 rules: (4509 - 3000) * 100 / 7000 = 21
        assertTrue(level, level.contains("3000|") && level.contains("10000|"));
        // The integer maths is (4509 - 3000) * 100 / 7000 = 150900 / 7000 = 21.55, truncated to
        // 21, so any rounding would fail this check.
        assertEquals(21, ((ProgressBar) main.findViewById(R.id.level_progress_bar)).getProgress());
        assertTrue(texts(main.findViewById(R.id.mine_item_01)).contains("金牌代销商"));
        MineTitleItem01Binding header = DataBindingUtil.getBinding(main.findViewById(R.id.mine_title_item_01));
        // getCreatedFromResId names the resource the drawable was loaded from, so the check pins
        // the medal to its grade icon rather than to pixels.
        assertEquals(R.drawable.me_medal_icon_3, shadowOf(header.arrowIcon.getDrawable()).getCreatedFromResId());

        // rows and screens are parallel arrays: entry i is clicked and must start screens[i]. A
        // new row needs an entry in both arrays at the same index.
        int[] rows = {R.id.mine_item_01, R.id.mine_item_02, R.id.mine_item_03, R.id.mine_item_04, R.id.mine_item_05,
                R.id.toProfile, R.id.mine_title_item_02};
        String[] screens = {"MineLevelActivity", "MineSaleBountyActivity", "PromotionBountyActivity",
                "WithdrawCashActivity", "MoreActivity", "MineProfileActivity", "MineSaleBountyRulesActivity"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertTrue(screens[i], started().endsWith("." + screens[i]));
        }
        screenshot(main, "mine-tab");
    }

    @Test
    public void theIncomeNoteOpensTheArticleInTheWebPage() throws Exception {
        Activity main = mineTab("13800138000", "小美");
        main.findViewById(R.id.explanUserBounty).performClick();
        Intent link = nextStarted();
        // Only scheme and host are compared; the path is not checked, and the article address
        // travels in the href query parameter.
        assertEquals("business://web", link.getData().getScheme() + "://" + link.getData().getHost());
        String href = link.getData().getQueryParameter("href");
        // The expected address is built from the shop.server system property, so the app must
        // build its link from the same base.
        assertEquals(System.getProperty("shop.server") + "/index.php?pf=wap&app=article&act=view&article_id=114377", href);

        Activity web = launch(link);
        assertEquals("收入说明", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
        WebView view = first(web.findViewById(R.id.fl_container), WebView.class);
        assertEquals(href, shadowOf(view).getLastLoadedUrl());
        // The \A delimiter makes Scanner return the whole body as one token, so the check sees the
        // entire page.
        try (InputStream in = new URL(href).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h2>收入说明</h2>"));
        }
        // an article id the server does not hold is not found
        assertEquals(404, ((HttpURLConnection) new URL(href.replace("114377", "1")).openConnection()).getResponseCode());
    }

    @Test
    public void memberLevelShowsTheLevelWhatIsStillNeededAndTheBar() {
        login("13800138000");
        Activity level = open(main(), "activity_mine_level");
        await("level", () -> texts(level).contains("当前等级：金牌代销商"));
        // nextSale is a float, so concatenation writes it in Java's float form, for example
        // 5491.0, and the screen must show it that way.
        float next = api().getLevel().blockingFirst().data.nextSale;
        String shown = texts(level);
        assertTrue(shown, shown.contains("完成" + next + "代销额"));
        assertTrue(shown, shown.contains("普通代销商|0|") && shown.contains("金牌代销商|2000|") && shown.contains("钻石代销商|10000|"));
        // Only a lower bound is checked here, unlike the exact 21 on the tab.
        assertTrue(((ProgressBar) level.findViewById(R.id.level_progress_bar)).getProgress() > 50);
        screenshot(level, "mine-level");
    }

    @Test
    public void theProfileChangesTheNicknameAndSetsTheInviteCodeOnce() {
        login("13800138000");
        Activity main = main();
        Activity profile = open(main, "activity_mine_profile");
        await("profile form", () -> profile.findViewById(R.id.apply) != null);
        type(profile, R.id.profile_nickname, "小美美");
        type(profile, R.id.profile_invite_code, "SHT7000");
        profile.findViewById(R.id.apply).performClick();
        // The form closing itself is the sign the save succeeded; the toast is read only after
        // that.
        await("saved", profile::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        DistributorInfo saved = api().getProfile().blockingFirst().data;
        assertEquals("小美美", saved.nickName);
        assertEquals("SHT7000", saved.invitedCode);

        Activity again = open(main, "activity_mine_profile");
        await("profile form", () -> again.findViewById(R.id.apply) != null);
        // first looks inside the field's view for its EditText; the invite code field is disabled
        // once a code has been set.
        EditText code = first(again.findViewById(R.id.profile_invite_code), EditText.class);
        assertEquals("SHT7000", code.getText().toString());
        assertFalse(code.isEnabled());
    }

    @Test
    public void theBillsListTheMoneyLogPageByPage() {
        login("13800138000");
        // each withdrawal request adds a line, so the log takes two pages of 20
        for (int i = api().getWithdrawList(0, 100).blockingFirst().data.size(); i < 25; i++) {
            api().applyWithdraw("alipay", "1").blockingFirst();
        }
        // Read after the top-up with a limit of 100; the second-page wait below expects the list
        // to reach exactly this count.
        int all = api().getWithdrawList(0, 100).blockingFirst().data.size();
        Activity bills = open(main(), "activity_mine_bills");
        RecyclerView list = bills.findViewById(R.id.rv);
        SwipeRefreshLayout refresh = bills.findViewById(R.id.srl);
        await("first page", () -> !refresh.isRefreshing() && list.getChildCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        String top = texts(list.getChildAt(0));
        assertTrue(top, top.contains("提现|") && top.contains("-1.00"));
        // the last row coming into view asks for the next page
        list.scrollToPosition(19);
        // Unlike the message screen, more lines exist than fit on one page, so scrolling to row 19
        // must append the rest.
        await("second page", () -> list.getAdapter().getItemCount() == all);
        screenshot(bills, "mine-bills");
    }

    @Test
    public void thePayoutAccountShowsTheSavedAccountAndTheFormSavesABankCard() {
        login("13800138000");
        Activity main = main();
        Activity info = open(main, "activity_mine_pay_account");
        await("account", () -> texts(info).contains("账号：13800138000|真实姓名：李小美|"));
        // Before the form runs, the bank card part shows the not-added text.
        assertTrue(texts(info).contains("未添加"));

        Activity form = open(main, "activity_mine_pay_account_create");
        await("form", () -> form.findViewById(R.id.bank_account) != null);
        type(form, R.id.bank_account, "6222020200001234");
        type(form, R.id.bank_holder, "李小美");
        type(form, R.id.bank_name, "招商银行");
        form.findViewById(R.id.apply).performClick();
        await("saved", form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The saved card is read back from the verify-status call, which returns the whole payout
        // account.
        WithdrawAccount saved = api().getUserVerifyStatus().blockingFirst().data;
        assertEquals("6222020200001234", saved.bankAccount);

        Activity again = open(main, "activity_mine_pay_account");
        await("bank card", () -> texts(again).contains("卡号：6222020200001234|开户行：招商银行|开户名：李小美|"));
    }

    @Test
    public void theHeaderFollowsTheGradeAndTheInviteCode() {
        // A new member gets the lowest medal and a prompt line in place of the invite code.
        Activity newcomer = mineTab("13900139000", "欢迎您，新朋友");
        assertEquals("认证代销商，可修改昵称", text(newcomer, R.id.mine_invite));
        MineTitleItem01Binding header = DataBindingUtil.getBinding(newcomer.findViewById(R.id.mine_title_item_01));
        assertEquals(R.drawable.me_medal_icon_1, shadowOf(header.arrowIcon.getDrawable()).getCreatedFromResId());

        // a member who was invited has no invite line
        Activity invited = mineTab("13700137000", "阿杰");
        // A member who was invited gets an empty invite line, not a hidden view, so the text is
        // read directly.
        assertEquals("", text(invited, R.id.mine_invite));
    }

    @Test
    public void profileMistakesShowTheServersMessageAndKeepTheForm() {
        login("13800138000");
        Activity profile = open(main(), "activity_mine_profile");
        await("profile form", () -> profile.findViewById(R.id.apply) != null);
        // An invite code the server does not know is rejected with the server's text, and the form
        // stays open.
        type(profile, R.id.profile_invite_code, "NOPE");
        profile.findViewById(R.id.apply).performClick();
        await("error", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));

        type(profile, R.id.profile_nickname, "");
        profile.findViewById(R.id.apply).performClick();
        await("error", () -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(profile.isFinishing());
        // The invite code still empty proves neither rejected save reached the profile.
        assertEquals("", api().getProfile().blockingFirst().data.invitedCode);
    }

    @Test
    public void withoutAnAccountThePayoutScreenIsTheFormWhichWantsOneWholeGroup() {
        login("13700137000");
        Activity info = open(main(), "activity_mine_pay_account");
        await("form", () -> info.findViewById(R.id.bank_account) != null);
        type(info, R.id.alipay_account, "13700137000");
        type(info, R.id.bank_account, "6222020200005678");
        type(info, R.id.bank_name, "工商银行");
        info.findViewById(R.id.apply).performClick();
        // The toast is read right after the click with no wait: the Alipay group has only an
        // account and the bank group lacks a holder, so no group is complete, and the form refuses
        // before any request.
        assertEquals("支付宝或银行必须其中一项填写完整", ShadowToast.getTextOfLatestToast());
        idleFor(500);
        assertFalse(info.isFinishing());
        // An empty Alipay account on the server confirms nothing was saved.
        assertEquals("", api().getUserVerifyStatus().blockingFirst().data.alipayAccount);
    }
}
