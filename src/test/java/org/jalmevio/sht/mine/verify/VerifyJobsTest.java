/*
 * Robolectric tests of the agent verification screen: sending the application form, the page each
 * user's status brings up, retrying after a rejection, and the order in which the form reports
 * empty fields. Each test logs in by phone number, opens the screen from the main activity through
 * verify(), and drives it by view id and visible text with the MineViews helpers. Results are
 * checked against the latest toast, whether the screen closes itself, and what the app's agent API
 * returns afterwards.
 */
package org.jalmevio.sht.mine.verify;

import static com.jalmevio.sht.mine.MineViews.list;
import static com.jalmevio.sht.mine.MineViews.main;
import static com.jalmevio.sht.mine.MineViews.open;
import static com.jalmevio.sht.mine.MineViews.row;
import static com.jalmevio.sht.mine.MineViews.texts;
import static com.jalmevio.sht.mine.MineViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.AgentVerify;
import com.jalmevio.sht.testing.ShopTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Verification jobs: status pages, the form with its identity picker, and applyToDisMember. */
public class VerifyJobsTest extends ShopTest {

    /**
     * Waits until the screen has put a fragment in R.id.fl_container, because callers read or
     * click its views at once, and that fragment is the form or the read-only status page
     * depending on who is logged in.
     */
    private static Activity verify(Activity main) {
        FragmentActivity verify = open(main, "activity_mine_verify");
        await("verify page", () -> verify.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        return verify;
    }

    @Test
    public void aNewMemberFillsTheFormPicksAnIdentityAndApplies() {
        login("13900139000");
        Activity main = main();
        Activity form = verify(main);
        type(form, R.id.agent_name, "孙新");
        type(form, R.id.identity_code, "44030519950505567X");
        type(form, R.id.agent_phone, "13900139000");
        type(form, R.id.agent_email, "sun@example.com");
        type(form, R.id.agent_wechat, "sunxin");
        type(form, R.id.invite_code, "SHT7000");
        form.findViewById(R.id.identity).performClick();
        // The sheet is read as the latest dialog, so the click must have been processed first.
        idleFor(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof android.support.design.widget.BottomSheetDialog);
        row(list(sheet), "学生").performClick();
        idleFor(100);
        assertFalse(sheet.isShowing());
        assertTrue(texts(form.findViewById(R.id.identity)).contains("学生"));

        form.findViewById(R.id.apply).performClick();
        // On success the form closes itself; waiting for that makes sure the send has finished
        // before the toast and the server data are checked.
        await("applied", form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Reads the application back from the agent API, so the test checks what was sent:
        // isVerify 0 after a fresh application, and the 学生 row sent as identity id "2".
        AgentVerify sent = AppComponent.get().agentApi().getUserVerify().blockingFirst().data;
        assertEquals(0, sent.isVerify);
        assertEquals("2", sent.identity.id);

        // under review now: the read-only page, with the invite code that was sent
        Activity info = verify(main);
        String shown = texts(info);
        // shown doubles as the failure message, so a mismatch prints what the page did show.
        assertTrue(shown, shown.contains("姓名：孙新|身份证号：44030519950505567X|身份标签：学生|联系电话：13900139000|"
                + "邮箱：sun@example.com|微信号：sunxin|邀请码：SHT7000|"));
    }

    @Test
    public void eachStatusHasItsPageAndARejectionCanBeRetried() {
        login("13800138000");
        Activity main = main();
        assertTrue(texts(verify(main)).contains("姓名：李小美|身份证号：440305199001011234|身份标签：宝妈|"));
        // main is kept across logins; each verify(main) opens a new page, which shows the status
        // of whoever is logged in at that moment.
        login("13500135000");
        assertTrue(texts(verify(main)).contains("姓名：陈明|"));

        login("13600136000");
        Activity rejected = verify(main);
        assertTrue(texts(rejected).contains("认证失败|身份证号与姓名不符|"));
        // Retry swaps the form into this same activity, which is why rejected is the one that
        // later finishes.
        rejected.findViewById(R.id.retry).performClick();
        idleFor(100);
        // the form comes back filled with the rejected application
        assertTrue(texts(rejected.findViewById(R.id.agent_name)).contains("赵雨"));
        assertTrue(texts(rejected.findViewById(R.id.identity)).contains("学生"));
        type(rejected, R.id.agent_email, "zhaoyu@example.com");
        type(rejected, R.id.agent_wechat, "zhaoyu");
        rejected.findViewById(R.id.apply).performClick();
        await("applied", rejected::isFinishing);
        assertEquals(0, AppComponent.get().agentApi().getUserVerify().blockingFirst().data.isVerify);
    }

    @Test
    public void theFormChecksItsFieldsInOrderAndTheServerChecksTheIdNumber() {
        login("13900139000");
        Activity form = verify(main());
        // The three arrays run in parallel, in the order the form checks its fields: each round
        // clicks apply, expects the toast for the first field still empty, then fills it. Round 0
        // gets 姓名不能为空 with all empty; round 2 gets 请选择身份标签 once name and ID number are in. The
        // invite code is never filled, so it is not required.
        int[] rows = {R.id.agent_name, R.id.identity_code, R.id.identity, R.id.agent_phone, R.id.agent_email, R.id.agent_wechat};
        String[] values = {"孙新", "12345", null, "13900139000", "sun@example.com", "sunxin"};
        String[] messages = {"姓名不能为空", "身份证号不能为空", "请选择身份标签", "电话不能为空", "邮箱不能为空", "微信号不能为空"};
        for (int i = 0; i < rows.length; i++) {
            form.findViewById(R.id.apply).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (rows[i] == R.id.identity) {
                form.findViewById(R.id.identity).performClick();
                idleFor(100);
                row(list(ShadowDialog.getLatestDialog()), "宝妈").performClick();
                idleFor(100);
            } else {
                type(form, rows[i], values[i]);
            }
        }
        // The local check accepted "12345", but the server answers 身份证号格式不正确 and the form stays
        // open.
        form.findViewById(R.id.apply).performClick();
        await("server check", () -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }
}
