/*
 * Robolectric tests of the withdraw screens: the cash form with its balance, account picker,
 * amount rules and help, the paged record list and the record detail. Each test first logs in and
 * launches MainActivity through mainAs, then opens screens by router alias from that activity.
 * Screens are driven through the form's data binding, view ids, and visible text found by a
 * depth-first walk of the view tree. Results are checked against the latest toast, the next
 * started intent, and what the agent API returns, and some tests add accounts or applications
 * through that API first.
 */
package org.melritia.withdraw.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biao.intent.router.Router;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.AccountDetail;
import com.jalmevio.sht.model.WithdrawRecord;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.splash.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.melritia.withdraw.cash.databinding.FragmentWithdrawCashBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdraw jobs against the server replacement. 13800138000 (grade 2) has an Alipay account and
 * four records (ids 1-4 with status 2, 3, 1, 0); 13700137000 is verified but has no account.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawJobsTest extends ShopTest {

    /**
     * Set by mainAs and used by open() as the activity routes start from, so every test calls
     * mainAs first.
     */
    private Activity main;

    private Activity mainAs(String phone) {
        login(phone);
        main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return main;
    }

    /**
     * Routes by alias from main, as the app navigates, and returns the activity follow() gives for
     * it.
     */
    private Activity open(String alias, Bundle args) {
        Router.with(main).open(alias, args);
        return follow();
    }

    /**
     * Null until the screen has put a fragment into the container.
     */
    private static Fragment page(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(com.jalmevio.sht.core.R.id.fl_container);
    }

    /**
     * Waits for the withdraw fragment and its view, since form() reads the data binding from that
     * view.
     */
    private Activity openWithdraw() {
        Activity a = open("activity_withdraw_cash", null);
        until("account info", () -> page(a) instanceof WithdrawCashFragment && page(a).getView() != null);
        return a;
    }

    private static FragmentWithdrawCashBinding form(Activity a) {
        return DataBindingUtil.getBinding(page(a).getView());
    }

    /**
     * Expected values come from the same API the screens use, so tests don't hard-code the
     * balance.
     */
    private static AccountDetail serverAccount() {
        return AppComponent.get().agentApi().getAccountInfo().blockingFirst().data;
    }

    /**
     * One page of up to 100 records; the tests treat index 0 as the newest and the order as the
     * list screen's order.
     */
    private static List<WithdrawRecord> serverRecords() {
        return AppComponent.get().agentApi().getWithdrawApplyPage(0, 100).blockingFirst().data;
    }

    /**
     * Collects every TextView depth-first, parent before children, into out; buttons and edit
     * texts count too, being TextViews.
     */
    private static List<TextView> texts(View v, List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * First TextView in that order whose text equals text exactly, or null; contentEquals compares
     * the CharSequence, so styled text matches its plain form.
     */
    private static TextView withText(View root, String text) {
        for (TextView t : texts(root, new ArrayList<>())) {
            if (text.contentEquals(t.getText())) {
                return t;
            }
        }
        return null;
    }

    /**
     * Only the first exact match is checked, and isShown() also needs every ancestor visible, so
     * text inside a hidden step reads as not shown.
     */
    private static boolean shows(Activity a, String text) {
        TextView t = withText(a.getWindow().getDecorView(), text);
        return t != null && t.isShown();
    }

    /**
     * RecyclerView only creates its rows during layout, so this runs one measure and layout pass,
     * 1080 wide and up to 1920 high, before the test reads getChildAt.
     */
    private static RecyclerView laidOut(View root, int id) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root.findViewById(id);
    }

    @Test
    public void theBalanceAndAccountsAreLoaded() {
        mainAs("13800138000");
        Activity a = openWithdraw();
        screenshot(a, "withdraw-cash");
        // The expected label prints the float amount as Java does, so a balance of 200.5 must show
        // as 可提现金额：200.5元.
        assertEquals("可提现金额：" + serverAccount().amount + "元", form(a).descriptionText.getText().toString());
        assertEquals("支付宝 13800138000（李小美）", form(a).inputField.titleView.getText().toString());

        // Recreated, as on rotation, the screen restores its form.
        Router.with(main).open("activity_withdraw_cash", null);
        // Built from the intent the router just started, so its extras are those of a real launch.
        ActivityController<WithdrawCashActivity> screen = Robolectric.buildActivity(WithdrawCashActivity.class, nextStarted()).setup();
        until("the form", () -> page(screen.get()) instanceof WithdrawCashFragment);
        // Passes as long as the recreated screen gets its fragment and view back; no field values
        // are compared.
        Activity again = screen.recreate().get();
        until("the form again", () -> page(again) instanceof WithdrawCashFragment && page(again).getView() != null);
    }

    @Test
    public void theAccountPickerIsADialogListingTheAccounts() {
        mainAs("13800138000");
        // Adds a bank card, so the picker lists two accounts: the Alipay one and this one.
        AppComponent.get().agentApi().updatePayInfo("13800138000", "李小美", "6222020000001234", "招商银行", "李小美").blockingFirst();
        Activity a = openWithdraw();
        tap(form(a).inputField.getRoot());
        // The picker is a DialogFragment that the withdraw fragment adds as a child, found by its
        // tag.
        until("picker", () -> page(a).getChildFragmentManager().findFragmentByTag("") != null);
        DialogFragment picker = (DialogFragment) page(a).getChildFragmentManager().findFragmentByTag("");
        until("picker shown", () -> picker.getDialog() != null && picker.getDialog().isShowing());
        RecyclerView rows = laidOut(picker.getDialog().getWindow().getDecorView(), com.jalmevio.sht.core.R.id.rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the bank card; the title becomes the bank name and the last four digits of
        // 6222020000001234, 尾号1234.
        tap(rows.getChildAt(1));
        idleFor(100);
        assertFalse(picker.getDialog() != null && picker.getDialog().isShowing());
        assertEquals("招商银行 尾号1234", form(a).inputField.titleView.getText().toString());
    }

    @Test
    public void withoutAnAccountThePickerOpensAccountCreation() {
        mainAs("13700137000");
        Activity a = openWithdraw();
        tap(form(a).inputField.getRoot());
        // With no account, the same tap starts the account form instead of a picker.
        assertEquals("com.jalmevio.sht.mine.cash.account.MineCashAccountFormActivity", nextStarted().getComponent().getClassName());
        tap(form(a).submitButton);
        assertEquals("请选择收款方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAmountTakesTwoDecimalsAndIsEnabledUpToTheBalance() {
        mainAs("13800138000");
        Activity a = openWithdraw();
        FragmentWithdrawCashBinding f = form(a);
        float balance = serverAccount().amount;
        f.amountInput.setText("12.34");
        // A third decimal is refused: 12.34 plus 5 stays 12.34.
        f.amountInput.append("5");
        idleFor(50);
        assertEquals("12.34", f.amountInput.getText().toString());
        assertTrue(f.submitButton.isEnabled());
        f.amountInput.setText("0");
        idleFor(50);
        assertFalse(f.submitButton.isEnabled());
        // One more than the whole part of the balance is always above it, e.g. 201 for 200.5, so
        // the button must be off.
        f.amountInput.setText(String.valueOf((int) balance + 1));
        idleFor(50);
        assertFalse(f.submitButton.isEnabled());
        tap(withText(f.getRoot(), "全部提现"));
        idleFor(50);
        // 全部提现 writes String.valueOf(balance), so the field must match how Java prints the float,
        // and the full balance is allowed.
        assertEquals(String.valueOf(balance), f.amountInput.getText().toString());
        assertTrue(f.submitButton.isEnabled());
    }

    @Test
    public void helpCallsAndTheBillsIconOpensTheBills() {
        mainAs("13800138000");
        Activity a = openWithdraw();
        tap(form(a).helpText);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(call.isShowing());
        assertEquals("请拨打客服电话", org.robolectric.Shadows.shadowOf(call).getTitle().toString());
        call.dismiss();
        tap(form(a).billsHelpIcon);
        assertEquals("com.jalmevio.sht.mine.bills.BillsActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void applyingSendsTheWithdrawalToTheServer() {
        mainAs("13800138000");
        Activity a = openWithdraw();
        FragmentWithdrawCashBinding f = form(a);
        tap(f.submitButton);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        f.amountInput.setText("10.5");
        tap(f.submitButton);
        until("applied", a::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The application just made comes first in serverRecords(), still at status 0.
        WithdrawRecord newest = serverRecords().get(0);
        assertEquals(10.5f, newest.money, 0.001);
        assertEquals(0, newest.status);
        // The mine tab follows: 可提现 as the withdraw screen shows it, 已提现 the seeded 180 (80 were refused) and 10.5.
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.mine);
        // 小美 appears once the mine page has loaded its user, so the amounts below are read after
        // that.
        until("mine tab", () -> shows(main, "小美"));
        assertEquals("190.5元", ((TextView) main.findViewById(R.id.mine_withdrawn)).getText().toString());
        // mine_available must read exactly like the withdraw screen's figure, 元 included, since
        // the two strings are compared whole.
        assertEquals(form(openWithdraw()).descriptionText.getText().toString(),
                "可提现金额：" + ((TextView) main.findViewById(R.id.mine_available)).getText());
    }

    @Test
    public void theToolbarItemOpensTheRecords() {
        mainAs("13800138000");
        Activity a = openWithdraw();
        Toolbar toolbar = a.findViewById(com.jalmevio.sht.core.R.id.toolbar);
        assertEquals("提现记录", toolbar.getMenu().findItem(1).getTitle().toString());
        // Runs menu item 1 as if the user had chosen it.
        toolbar.getMenu().performIdentifierAction(1, 0);
        assertEquals("org.melritia.withdraw.cash.list.WithdrawCashListActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void theRecordsArePagedAndATapOpensTheDetail() {
        mainAs("13800138000");
        // Twenty more applications make 24 records: 20 fill the first page and 4 come with the
        // second.
        for (int i = 0; i < 20; i++) {
            AppComponent.get().agentApi().applyWithdraw("alipay", "1").blockingFirst();
        }
        Activity list = open("activity_withdraw_cash_list", null);
        RecyclerView rv = list.findViewById(com.jalmevio.sht.core.R.id.rv);
        SwipeRefreshLayout srl = list.findViewById(com.jalmevio.sht.core.R.id.srl);
        until("first page", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 20 && !srl.isRefreshing());
        screenshot(list, "withdraw-records");
        // A one-element array so the observer can add to it; registered after the first page, it
        // counts only rows inserted later.
        int[] inserted = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        // Scrolling to the last row of the first page asks for the next page; the wait ends when
        // exactly the 4 remaining rows are in.
        rv.scrollToPosition(19);
        until("second page", () -> inserted[0] == 4 && rv.getAdapter().getItemCount() == 24);
        rv.scrollToPosition(20);
        idleFor(50);
        // The 21st record, the first of the second page (not the last row, which would ask for a third page).
        String id = serverRecords().get(20).id;
        tap(rv.findViewHolderForAdapterPosition(20).itemView);
        Intent detail = nextStarted();
        assertEquals("org.melritia.withdraw.cash.detail.WithdrawCashDetailActivity", detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("bundle_id"));
    }

    @Test
    public void theDetailShowsTheStatusTimelineTimesAndRefusal() {
        mainAs("13800138000");
        SimpleDateFormat time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        // From the seeded records, id 4 has status 0, id 3 status 1, id 1 status 2 and id 2 status
        // 3, so ids[status] picks the record with that status.
        String[] ids = {"4", "3", "1", "2"}; // status 0, 1, 2, 3
        for (int status = 0; status < 4; status++) {
            Bundle args = new Bundle();
            args.putString("bundle_id", ids[status]);
            Activity a = open("activity_withdraw_cash_detail", args);
            WithdrawRecord r = AppComponent.get().agentApi().getWithdrawApply(ids[status]).blockingFirst().data;
            // The record's money followed by 元, e.g. 10.5元, shows once the detail has loaded.
            until("record " + ids[status], () -> shows(a, r.money + "元"));
            screenshot(a, "withdraw-detail-" + status);
            // Times are in seconds; 1000L turns them into milliseconds as a long for
            // SimpleDateFormat.
            assertTrue(shows(a, "提交申请") && shows(a, time.format(r.createTime * 1000L)));
            // Each line states one step for every status: handled time from 1 on, 处理中 on 1 and 2,
            // success time only on 2, failure and its reason only on 3.
            assertEquals(status >= 1, shows(a, time.format(r.handleTime * 1000L)));
            assertEquals(status == 1 || status == 2, shows(a, "处理中"));
            assertEquals(status == 2, shows(a, "提现成功") && shows(a, time.format(r.cashTime * 1000L)));
            assertEquals(status == 3, shows(a, "提现失败"));
            assertEquals(status == 3, shows(a, "失败原因：\n支付宝账户姓名与认证姓名不一致"));
        }
    }

    @Test
    public void aMissingIdStopsTheDetail() {
        mainAs("13800138000");
        Router.with(main).open("activity_withdraw_cash_detail", new Bundle());
        assertNull(nextStarted());
        // Started directly with no id, the detail closes itself at once with 数据异常.
        Activity detail = launch(new Intent(main, org.melritia.withdraw.cash.detail.WithdrawCashDetailActivity.class));
        assertTrue(detail.isFinishing());
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }
}
