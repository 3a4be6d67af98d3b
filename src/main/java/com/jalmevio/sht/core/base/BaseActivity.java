/*
 * Base activity whose back handling first opens the "activity_main" route when the launching
 * intent carries the skip-to-home flag.
 */
package com.jalmevio.sht.core.base;

import android.support.v7.app.AppCompatActivity;

import com.biao.intent.router.Router;

public class BaseActivity extends AppCompatActivity {

    // 返回上一页
    public void navigateBack() {
        onBackPressed();
    }

    // 从启动页广告打开的页面，返回时进入首页
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("bundle_needs_skip_to_home", false)) {
            Router.with(this).open("activity_main");
        }
        // Runs after the route is opened, so the current page still closes.
        super.onBackPressed();
    }
}
