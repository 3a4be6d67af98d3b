/*
 * Checks the app's start paths: the launcher intent through the splash to the main tabs, and the
 * splash ad with its skip countdown after the intent service prefetches it. It also covers the
 * login and grade gates on routes and tabs, deep-link resolution from the manifest, and the
 * clearing of the stored SMS countdown when the version code changes. Intents resolve through the
 * manifest as the system would resolve them. Time moves only through idleFor on the paused looper,
 * so each test's waits match the splash timers.
 */
package com.jalmevio.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biao.intent.router.Router;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.login.LoginActivity;
import com.jalmevio.sht.testing.ShopTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends ShopTest {

    private static Intent launcher() {
        // Limiting the intent to this package makes resolution pick the app's own launcher
        // activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return intent;
    }

    private static RecyclerView goodsList(Activity main) {
        return (RecyclerView) main.findViewById(com.jalmevio.sht.core.R.id.rv);
    }

    @Test
    public void theLauncherReachesTheMainTabsWithTheHomeGoods() {
        Activity splash = launch(launcher());
        screenshot(splash, "01-splash");
        // No ad is cached yet, so the main screen follows the 2 s wait.
        idleFor(2000);
        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        // More than ten items means the home list has loaded from the server.
        await("home goods", () -> goodsList(main) != null && goodsList(main).getAdapter() != null
                && goodsList(main).getAdapter().getItemCount() > 10);
        idleFor(500);
        screenshot(main, "02-main-home");
    }

    @Test
    public void aPrefetchedAdShowsWithItsSkipCountdown() {
        // onHandleIntent runs directly on the test thread; the await then holds until both the
        // saved ad info and its picture file exist.
        SplashIntentService service = Robolectric.buildIntentService(SplashIntentService.class).create().get();
        service.onHandleIntent(new Intent());
        AppSettings settings = AppComponent.get().appSettings();
        await("ad saved", () -> settings.getSplashInfo() != null
                && new File(settings.getSplashInfo().startPicUrl).exists());

        SplashActivity splash = launch(launcher());
        idleFor(2000);
        View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The content root's first child is the ad image and its second is the skip text; these
        // child indices depend on the splash layout.
        assertEquals(View.VISIBLE, ((ViewGroup) content).getChildAt(0).getVisibility());
        idleFor(1000);
        // At 3000 ms after launch the countdown reads 3s; after a further 3500 ms the splash has
        // started the main screen.
        assertEquals("3s 跳过", ((TextView) ((ViewGroup) content).getChildAt(1)).getText().toString());
        screenshot(splash, "03-splash-ad");
        idleFor(3500);
        assertTrue(nextStarted().getComponent().getClassName().endsWith("MainActivity"));

        // Tapping the ad opens its page; back from there goes to the main screen.
        SplashActivity again = launch(launcher());
        idleFor(2000);
        View ad = ((ViewGroup) ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Tapping the ad starts its page and finishes the splash; going back from that page then
        // starts the main screen.
        ad.performClick();
        Activity adPage = follow();
        assertTrue(again.isFinishing());
        adPage.onBackPressed();
        assertTrue(nextStarted().getComponent().getClassName().endsWith("MainActivity"));
    }

    @Test
    public void gatedRoutesAskForLoginAndGrade() {
        // No one is logged in here; nextStarted drains the launch's own start so the next check
        // sees only the route's effect.
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        nextStarted();
        Router.with(main).open("activity_message");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("13900139000");
        // With this user logged in, the level route starts nothing and shows the certification
        // toast instead.
        Router.with(main).open("activity_mine_level");
        assertNull(nextStarted());
        assertEquals("点击我的认证，审核通过后即可使用完整功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsOtherThanHomeNeedLogin() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        BottomNavigationView tabs = (BottomNavigationView) main.findViewById(R.id.bottomNav);
        // Without a login the order tab starts LoginActivity, and the selection stays on home.
        tabs.setSelectedItemId(R.id.order);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(R.id.home, tabs.getSelectedItemId());

        login("13800138000");
        tabs.setSelectedItemId(R.id.mine);
        idleFor(100);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_mine").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_home").isHidden());

        // Recreated, as on rotation, the screen keeps the tab it showed.
        MainActivity again = screen.recreate().get();
        idleFor(100);
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("fragment_mine").isVisible());
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("fragment_home").isHidden());
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        String[][] links = {
                {"business://goods/detail?goods_id=1", "GoodsDetailActivity"},
                {"business://goods/brands?brand_id=1&brand_name=a", "BrandGoodsListActivity"},
                {"business://goods/category?cate_id=1&cate_name=a", "CategoryGoodsListActivity"},
                {"business://web?href=http://127.0.0.1/", "WebActivity"}};
        // Only the manifest resolution is checked for each link; nothing is launched.
        for (String[] link : links) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link[0]));
            assertTrue(link[0], RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name.endsWith("." + link[1]));
        }
    }

    @Test
    public void theSmsCountdownIsClearedOncePerUpgrade() {
        AppSettings settings = AppComponent.get().appSettings();
        settings.setCountDown(1_500_000_000_000L);
        // With the stored version unchanged, onCreate keeps the countdown value.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(1_500_000_000_000L, settings.getCountDown());

        // A stored version of 0 differs from the app's, so onCreate clears the countdown and
        // stores the current version, 1.
        settings.setVersionCode(0);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(0, settings.getCountDown());
        assertEquals(1, settings.getVersionCode());
    }
}
