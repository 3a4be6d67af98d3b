/*
 * Shows a splash screen that waits 2 seconds and then looks up the stored start page. When the
 * start page's picture exists as a local file, it displays the picture with a skip countdown;
 * otherwise it opens the main route. A timer ending, a tap on skip, or a tap on an image without a
 * link all go through goToMain, which cancels both timers before opening activity_main and
 * finishing. An image with a link opens that URL instead.
 */
package com.jalmevio.splash;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.biao.intent.router.Router;
import com.jalmevio.sht.binding.SplashActivityBinding;
import com.jalmevio.sht.core.base.BaseActivity;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.UrlLauncher;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.PushUtil;
import com.jalmevio.sht.model.StartPage;

import java.io.File;

public class SplashActivity extends BaseActivity {

    /**
     * Injected by Dagger in onCreate before first use, which is why these fields are not private.
     */
    AppSettings settings;
    ImageLoader imageLoader;
    private final int initialDelaySeconds = 2;
    private final int skipDelaySeconds = 4;
    private SplashActivityBinding binding;
    private VisibilityToggle visibilityToggle;
    private CountDownTimer splashTimer;
    private CountDownTimer skipTimer;

    /**
     * The empty body swallows back presses while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, SplashIntentService.class));
        DaggerSplashComponent.builder().setComponent(AppComponent.get()).build().inject(this);
        if (settings.isLoggedIn()) {
            PushUtil.addAlias2(this, settings.getUserId());
        }
        bindViews();

        // The image area stays hidden until a start picture is found.
        visibilityToggle.setVisible(false);
        splashTimer = new CountDownTimer(initialDelaySeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                StartPage pageSplash = settings.getSplashInfo();
                // startPicUrl is read as a local file path; a missing record or a missing file
                // goes straight to main.
                File startPage = (pageSplash == null) ? null : new File(pageSplash.startPicUrl);
                if (null != startPage && startPage.exists()) {
                    visibilityToggle.setVisible(true);
                    imageLoader.loadFile(binding.splashImage, startPage);
                    startSkipCountdown();
                } else {
                    goToMain();
                }
            }
        }.start();

    }

    private void startSkipCountdown() {
        // The extra 200 ms keeps the label right. Ticks land near 4200, 3200, 2200 and 1200 ms
        // left, which divide to 4, 3, 2 and 1 even when a tick arrives a few ms late.
        skipTimer = new CountDownTimer(skipDelaySeconds * 1000 + 200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.skipText.setText(millisUntilFinished / 1000 + "s 跳过");
            }

            @Override
            public void onFinish() {
                binding.skipText.setText("0s 跳过");
                goToMain();
            }
        }.start();
    }

    private void openAdTarget(String url) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle_needs_skip_to_home", true);
        boolean flag = UrlLauncher.openUrlWithExtras(this, url, bundle);
        // Only a successful launch stops the timers and closes the splash; if the URL cannot be
        // opened, the countdown keeps running.
        if (flag) {
            cancelTimers();
            finish();
        }
    }

    private void bindViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        visibilityToggle = new VisibilityToggle();
        binding.setViewModel(visibilityToggle);
        binding.splashImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartPage pageSplash = settings.getSplashInfo();
                String url = (pageSplash == null) ? null : pageSplash.startUrl;
                if (TextUtils.isEmpty(url)) {
                    goToMain();
                } else {
                    openAdTarget(url);
                }
            }
        });
        binding.skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMain();
            }
        });
    }

    /**
     * Cancelling first stops a pending timer from calling goToMain again after a tap, which would
     * open main a second time.
     */
    private void goToMain() {
        cancelTimers();
        Router.with(this).open("activity_main");
        finish();
    }

    private void cancelTimers() {
        if (null != splashTimer) {
            splashTimer.cancel();
        }
        if (null != skipTimer) {
            skipTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A CountDownTimer keeps firing until cancelled, so this stops callbacks from touching the
        // binding after the activity is destroyed.
        cancelTimers();
    }
}
