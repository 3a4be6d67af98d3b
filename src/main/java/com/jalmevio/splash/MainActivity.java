/*
 * Hosts four tab fragments behind a bottom navigation bar and swaps them with show/hide
 * transactions keyed by string tags. The item listener is the only caller of switchFragment. It
 * maps menu ids to tags, requires a login for every tab except home, and records selectedItemId.
 * That id is saved across recreation and checked in onResume to fall back to home. Back presses
 * pop the fragment back stack first; otherwise a second press within two seconds finishes the
 * activity.
 */
package com.jalmevio.splash;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.biao.fragment.factory.FragmentFactory;
import com.biao.intent.router.Router;
import com.jalmevio.sht.core.base.BaseActivity;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.BottomNavigationHelper;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.core.util.ToastHelper;

public class MainActivity extends BaseActivity {

    /**
     * Filled by the Dagger inject call in onCreate, which is why these fields are not private;
     * they are null until that call runs.
     */
    boolean debugEnabled;
    AppSettings settings;
    ToastHelper toastHelper;
    private BottomNavigationView bottomNav;
    /**
     * -1 means no tab has been shown yet; the value changes only after a successful switch.
     */
    private int selectedItemId = -1;
    private long lastBackPressTime;

    /**
     * Tags must equal the names registered with FragmentFactory at startup. An unknown id,
     * including -1, yields "", which matches no fragment, so switchFragment then hides nothing.
     */
    private String fragmentTagForItem(int itemId) {
        String name;

        switch (itemId) {
            case R.id.home:
                name = "fragment_home";
                break;
            case R.id.cart:
                name = "fragment_cart";
                break;
            case R.id.order:
                name = "fragment_order";
                break;
            case R.id.mine:
                name = "fragment_mine";
                break;
            default:
                name = "";
        }

        return name;
    }

    private void selectHomeItem() {
        bottomNav.setSelectedItemId(R.id.home);
    }

    /**
     * Reuses the fragment with the given tag, or creates and adds it once, then shows it and hides
     * the previous one in the same transaction. Tab fragments therefore keep their instances
     * instead of being replaced.
     */
    private void switchFragment(String name, String lastName) {
        FragmentManager sfm = getSupportFragmentManager();
        FragmentTransaction transaction = sfm.beginTransaction();
        Fragment fragment = sfm.findFragmentByTag(name);
        if (null == fragment) {
            fragment = FragmentFactory.get(name).create(null);
            transaction.add(R.id.fl_container, fragment, name);
        }
        transaction.show(fragment);

        fragment = sfm.findFragmentByTag(lastName);
        if (null != fragment) {
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }

        // lastBackPressTime starts at 0 and elapsedRealtime counts from boot, so the first press
        // normally shows the prompt. For example, presses at 10000 and 11500 ms differ by 1500 ms,
        // so the second press finishes the activity.
        if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000) {
            toastHelper.show("再按一次退出");
            lastBackPressTime = SystemClock.elapsedRealtime();
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMainComponent.builder().setComponent(AppComponent.get()).build().inject(this);
        setContentView(R.layout.activity_main);

        bottomNav = (BottomNavigationView) findViewById(R.id.bottomNav);
        BottomNavigationHelper.disableShiftMode(bottomNav);

        BottomNavigationView.OnNavigationItemSelectedListener l = new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                boolean goingOn = true;
                int lastId = selectedItemId;
                int id = item.getItemId();
                // Reselecting the current tab only logs and returns true, so no transaction runs.
                if (selectedItemId == id) {
                    if (debugEnabled) {
                        LogUtil.log("MainActivity", "double onNavigationItemSelected title = " + item.getTitle());
                    }
                } else {
                    if (debugEnabled) {
                        LogUtil.log("MainActivity", "onNavigationItemSelected title = " + item.getTitle());
                    }
                    // Any tab other than home needs a login. Without one the listener returns
                    // false, which leaves the previous item highlighted, and opens the login route
                    // instead.
                    if (settings.isLoggedIn() || id == R.id.home) {
                        switchFragment(fragmentTagForItem(id), fragmentTagForItem(lastId));
                        selectedItemId = id;
                    } else {
                        goingOn = false;
                        Router.with(MainActivity.this).open("activity_login");
                    }
                }
                return goingOn;
            }
        };
        bottomNav.setOnNavigationItemSelectedListener(l);

        if (savedInstanceState != null) {
            // Because selectedItemId already equals the restored id, the listener fired by
            // setSelectedItemId takes the reselect branch and does not call switchFragment.
            selectedItemId = savedInstanceState.getInt("selected_item_id", -1);
            if (selectedItemId != -1) {
                bottomNav.setSelectedItemId(selectedItemId);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_item_id", selectedItemId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On first launch selectedItemId is -1, so home is selected and
        // switchFragment("fragment_home", "") runs. After a logout, any other tab falls back to
        // home the same way.
        if (selectedItemId == -1 || !settings.isLoggedIn()) {
            selectHomeItem();
        }
    }

}
