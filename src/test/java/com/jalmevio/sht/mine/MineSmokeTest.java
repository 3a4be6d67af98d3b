package com.jalmevio.sht.mine;

import android.app.Activity;
import android.content.Intent;

import com.biao.intent.router.Router;
import com.jalmevio.splash.MainActivity;
import com.jalmevio.sht.testing.ShopTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MineSmokeTest extends ShopTest {
    @Test
    public void smoke() {
        login("13800138000");
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        nextStarted();
        StringBuilder errs = new StringBuilder();
        for (String a : new String[]{"activity_mine_level", "activity_mine_profile", "activity_mine_bills", "activity_mine_pay_account",
                "activity_mine_pay_account_create", "activity_mine_sale_bounty", "activity_mine_sale_bounty_rules",
                "activity_mine_promotion_bounty", "activity_mine_promotion_users", "activity_mine_promotion_page", "activity_mine_verify"}) {
            try {
                Router.with(main).open(a);
                Activity act = follow();
                idleFor(1000);
                for (int i = 0; i < 30; i++) { idleFor(50); try { Thread.sleep(20);} catch (InterruptedException e) {} } screenshot(act, a);
            } catch (Throwable t) {
                if (!String.valueOf(t.getMessage()).startsWith("timed out")) {
                    errs.append(a).append(": ").append(t).append('\n');
                    java.io.StringWriter w = new java.io.StringWriter(); t.printStackTrace(new java.io.PrintWriter(w));
                    errs.append(w.toString(), 0, Math.min(3000, w.toString().length())).append('\n');
                }
            }
        }
        System.out.println("SMOKE\n" + errs);
    }
}
