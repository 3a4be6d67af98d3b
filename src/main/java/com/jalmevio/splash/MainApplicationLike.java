/*
 * Runs application startup as Tinker's application delegate. onBaseContextAttached installs
 * MultiDex and Tinker. onCreate reads the debug flag from a string resource and checks whether
 * this is the main process. Only in the main process does it build the AppComponent, check the
 * stored version code, and register the route alias resolver, route handlers and tab fragment
 * creators, then start Bugly and Umeng. Push setup runs afterwards in every process. The route and
 * fragment names registered here are the strings other screens pass to Router and FragmentFactory.
 */
package com.jalmevio.splash;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.biao.fragment.factory.FragmentCreator;
import com.biao.fragment.factory.FragmentFactory;
import com.biao.intent.router.Router;
import com.biao.intent.router.RouteAliasResolver;
import com.biao.intent.router.RouteErrorListener;
import com.channel.reader.util.ChannelUtil;
import com.jalmevio.sht.core.TextFragment;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ErrorHandler;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.core.util.PushUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.goods.HomeFragment;
import com.jalmevio.sht.goods.brands.GoodsBrandsIntentFactory;
import com.jalmevio.sht.goods.category.GoodsCategoryIntentFactory;
import com.jalmevio.sht.goods.detail.GoodsDetailRouter;
import com.jalmevio.sht.goods.distribution.GoodsDistributionRouter;
import com.jalmevio.sht.goods.search.GoodsSearchActivityRouter;
import com.jalmevio.sht.goods.search.GoodsSearchHelpListRouter;
import com.jalmevio.sht.goods.search.GoodsSearchHelpRouter;
import com.jalmevio.sht.goods.sort.SortGoodsRouter;
import com.jalmevio.sht.message.MessageIntentCreator;
import com.jalmevio.sht.mine.MineFragment;
import com.jalmevio.sht.mine.bills.BillsIntentRouter;
import com.jalmevio.sht.mine.cash.account.MineCashAccountFormRouter;
import com.jalmevio.sht.mine.cash.account.MineCashAccountInfoRouter;
import com.jalmevio.sht.mine.level.MineLevelIntentFactory;
import com.jalmevio.sht.mine.profile.MineProfileIntentFactory;
import com.jalmevio.sht.mine.promotion.bounty.BountyIntentFactory;
import com.jalmevio.sht.mine.promotion.page.PromotionPageIntentFactory;
import com.jalmevio.sht.mine.promotion.users.MinePromotionUsersRouter;
import com.jalmevio.sht.mine.sale.bounty.rules.RulesIntentProvider;
import com.jalmevio.sht.more.MoreRouteFactory;
import com.jalmevio.sht.order.OrderListFragment;
import com.jalmevio.sht.order.OrderSearchIntentProvider;
import com.jalmevio.sht.order.confirm.OrderConfirmRouter;
import com.jalmevio.sht.order.detail.OrderDetailRouter;
import com.jalmevio.sht.order.express.OrderExpressRouter;
import com.jalmevio.sht.order.pay.OrderPayRouter;
import com.jalmevio.sht.phonebind.PhoneBindRouter;
import com.jalmevio.sht.reset.ResetPwdRouter;
import com.jalmevio.sht.router.BrandRouteHandler;
import com.jalmevio.sht.router.CategoryRouteHandler;
import com.jalmevio.sht.router.MainRouteHandler;
import com.jalmevio.sht.router.WebRouteHandler;
import com.jalmevio.sht.shoppingcart.ShoppingCartFragment;
import com.jalmevio.sht.shoppingcart.ShoppingCartRouter;
import com.jalmevio.sht.address.create.AddressCreateIntentBuilder;
import com.jalmevio.sht.address.list.AddressListIntentFactory;
import com.jalmevio.sht.login.LoginRouteFactory;
import com.jalmevio.sht.signup.SignUpRouteFactory;
import common.error.handler.ErrorHandlerRegistry;
import org.melritia.withdraw.cash.WithdrawCashRouter;
import org.melritia.withdraw.cash.detail.WithdrawCashDetailIntentFactory;
import org.melritia.withdraw.cash.list.WithdrawCashListIntentFactory;
import org.jalmevio.sht.mine.verify.MineVerifyRouter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MainApplicationLike extends DefaultApplicationLike {
    /**
     * Passed to ChannelUtil.getChannel by both the Bugly and the Umeng setup.
     */
    public static final String DEFAULT_CHANNEL = "official";

    public MainApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
            long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * Clears the stored countdown when the installed versionCode is higher than the saved one,
     * saving the new code first. For example, saved 3 and installed 5 stores 5 and clears, while
     * saved 5 and installed 5 leaves both untouched. If the package lookup throws, the countdown
     * is cleared but no code is saved.
     */
    private void checkVersionCode(Context context) {
        boolean needsClean = false;
        AppSettings settings = AppComponent.get().appSettings();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionCode = info.versionCode;
            needsClean = settings.getVersionCode() < versionCode;
            if (needsClean) {
                settings.setVersionCode(versionCode);
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            needsClean = true;
        }
        if (needsClean) {
            settings.clearCountDown();
        }
    }

    /**
     * Reads /proc/<pid>/cmdline, whose arguments are NUL-separated with no newline, so readLine
     * returns the whole content. Any failure is printed and leaves the result null.
     */
    private static String getProcessName(int pid) {
        String processName = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // String.trim drops trailing characters up to U+0020, NUL included, so the padded
                // name can equal the package name exactly.
                processName = processName.trim();
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            }
            catch (IOException exception) {
                exception.printStackTrace();
            }

        }
        return processName;
    }

    /**
     * Push initialisation runs in every process; in the main process it runs after
     * setupMainProcess.
     */
    private void setupAllProcess(Context context, boolean isDebug) {
        PushUtil.initPush(context, isDebug);
    }

    /**
     * Must run before anything calls AppComponent.get(), which both checkVersionCode and
     * setupIntentRouter do.
     */
    private void setupAppComponent(Context context, boolean isDebug) {
        AppComponent.init(context, isDebug);
    }

    /**
     * Picks the Bugly app ID and development-device flag from isDebug and reports the install
     * channel, which is logged only in debug builds.
     */
    private void setupBugly(Context context, boolean isDebug) {
        Bugly.init(context, isDebug ? "YOUR_BUGLY_DEBUG_APP_ID" : "YOUR_BUGLY_RELEASE_APP_ID", isDebug);
        Bugly.setIsDevelopmentDevice(context, isDebug);
        String channel = ChannelUtil.getChannel(context, DEFAULT_CHANNEL);
        if (isDebug) {
            LogUtil.log("app", "channel : " + channel);
        }
        Bugly.setAppChannel(context, channel);
    }

    /**
     * Installs the alias resolver, registers the error handler, sets a debug-only error listener,
     * registers the route handlers listed here, and registers the tab fragment creators. The toast
     * helper and settings are captured once and read on every resolve.
     */
    private void setupIntentRouter(Context context, boolean isDebug) {
        com.jalmevio.sht.core.di.component.AppComponent appComponent = AppComponent.get();
        final ToastHelper toastHelper = appComponent.toastHelper();
        final AppSettings settings = appComponent.appSettings();
        Router.setAliasResolver(
                new RouteAliasResolver() {
                    @Override
                    public String resolve(String alias) {
                        // A null alias comes back as null with no login or grade checks.
                        if (null == alias) {
                            alias = null;
                        } else {
                            // First pass: while logged out, screens that need a signed-in user are
                            // rewritten to the login route; all other aliases pass through
                            // unchanged.
                            switch (alias) {
                                case "activity_goods_search_help":
                                case "activity_message":
                                case "activity_shopping_cart":
                                case "activity_goods_distribution":
                                case "activity_mine_level":
                                case "activity_mine_profile":
                                case "activity_mine_sale_bounty_rules":
                                case "activity_mine_sale_bounty":
                                case "activity_mine_promotion_bounty":
                                case "activity_address_list":
                                case "activity_mine_verify":
                                case "activity_7plus2_background":
                                    if (!settings.isLoggedIn()) {
                                        alias = "activity_login";
                                    }
                                    break;
                            }

                            int type;
                            // The second pass sees the possibly rewritten alias. A logged-out user
                            // asking for activity_mine_level therefore gets activity_login, which
                            // is not listed here, and sees no grade toast.
                            switch (alias) {
                                case "activity_goods_distribution":
                                case "activity_mine_profile":
                                case "activity_mine_sale_bounty_rules":
                                case "activity_mine_sale_bounty":
                                case "activity_mine_promotion_bounty":
                                case "activity_mine_level":
                                case "activity_withdraw_cash":
                                case "activity_mine_pay_account":
                                case "activity_mine_pay_account_create":
                                case "activity_withdraw_cash_list":
                                case "activity_withdraw_cash_detail":
                                    type = 0;
                                    break;
                                default:
                                    type = -1;
                            }
                            // The listed screens also need a grade above 0. Grade 0 or any
                            // negative grade shows a toast and returns null; for example, a
                            // logged-in user with grade 0 opening activity_withdraw_cash gets
                            // null.
                            switch (type) {
                                case 0: {
                                    if (settings.getGrade() <= 0) {
                                        toastHelper.show("点击我的认证，审核通过后即可使用完整功能");
                                        alias = null;
                                    }
                                    break;
                                }
                            }
                        }
                        return alias;
                    }
                });
        // Registered only in the main process, because setupIntentRouter is reached only through
        // setupMainProcess.
        ErrorHandlerRegistry.register(new ErrorHandler(context));
        // Only debug builds get an error listener, and it just logs the exception message.
        if (isDebug) {
            Router.setErrorListener(
                    new RouteErrorListener() {
                        @Override
                        public void onError(Exception exception) {
                            LogUtil.log("app", "IntentRouter handle : " + exception.getMessage());
                        }
                    });
        }
        // These names must match the aliases handled by the resolver above and those passed to
        // Router.with(...).open(...), such as "activity_login" and "activity_main".
        Router.register("activity_main", new MainRouteHandler());
        Router.register("activity_brand_goods_list", new BrandRouteHandler());
        Router.register("activity_category_goods_list", new CategoryRouteHandler());

        Router.register("goodsDetail", new GoodsDetailRouter());
        Router.register("goodsCategory", new GoodsCategoryIntentFactory());
        Router.register("goodsBrands", new GoodsBrandsIntentFactory());

        Router.register("activity_goods_search", new GoodsSearchActivityRouter());
        Router.register("activity_goods_search_help", new GoodsSearchHelpRouter());
        Router.register("activity_goods_search_help_list", new GoodsSearchHelpListRouter());
        Router.register("activity_goods_distribution", new GoodsDistributionRouter());
        Router.register("activity_goods_sorts", new SortGoodsRouter());

        Router.register("activity_shopping_cart", new ShoppingCartRouter());

        Router.register("activity_order_detail", new OrderDetailRouter());
        Router.register("activity_order_confirm", new OrderConfirmRouter());
        Router.register("activity_order_express", new OrderExpressRouter());
        Router.register("activity_order_pay", new OrderPayRouter());
        Router.register("activity_order_search", new OrderSearchIntentProvider());

        Router.register("activity_address_list", new AddressListIntentFactory());
        Router.register("activity_address_create", new AddressCreateIntentBuilder());

        Router.register("activity_mine_level", new MineLevelIntentFactory());
        // Fully qualified because the imported BountyIntentFactory, used for
        // activity_mine_promotion_bounty, has the same simple name.
        Router.register("activity_mine_sale_bounty",
                new com.jalmevio.sht.mine.sale.bounty.BountyIntentFactory());
        Router.register("activity_mine_sale_bounty_rules", new RulesIntentProvider());

        Router.register("activity_mine_pay_account", new MineCashAccountInfoRouter());
        Router.register("activity_mine_pay_account_create", new MineCashAccountFormRouter());
        Router.register("activity_mine_verify", new MineVerifyRouter());
        Router.register("activity_mine_profile", new MineProfileIntentFactory());
        Router.register("activity_mine_promotion_bounty", new BountyIntentFactory());
        Router.register("activity_mine_promotion_page", new PromotionPageIntentFactory());
        Router.register("activity_mine_promotion_users", new MinePromotionUsersRouter());
        Router.register("activity_mine_more", new MoreRouteFactory());

        Router.register("activity_login", new LoginRouteFactory());
        Router.register("activity_sign_up", new SignUpRouteFactory());
        Router.register("activity_forgot_password", new ResetPwdRouter());
        Router.register("activity_more_phone_bind", new PhoneBindRouter());

        Router.register("activity_message", new MessageIntentCreator());
        Router.register("activity_webview", new WebRouteHandler());
        Router.register("activity_withdraw_cash", new WithdrawCashRouter());
        Router.register("activity_withdraw_cash_list", new WithdrawCashListIntentFactory());
        Router.register("activity_withdraw_cash_detail", new WithdrawCashDetailIntentFactory());
        Router.register("activity_mine_bills", new BillsIntentRouter());

        // The TextFragment creator is set as FragmentFactory's default. The four named creators
        // below use exactly the tags MainActivity builds in fragmentTagForItem.
        FragmentFactory.setDefault(
                new FragmentCreator() {
                    @Override
                    public Fragment create(Bundle args) {
                        return TextFragment.newInstance(args);
                    }
                });
        FragmentFactory.register("fragment_home", new FragmentCreator() {
            @Override
            public Fragment create(Bundle args) {
                return new HomeFragment();
            }
        });
        FragmentFactory.register("fragment_cart", new FragmentCreator() {
            @Override
            public Fragment create(Bundle args) {
                return ShoppingCartFragment.newInstance(false);
            }
        });
        FragmentFactory.register("fragment_order", new FragmentCreator() {
            @Override
            public Fragment create(Bundle args) {
                return new OrderListFragment();
            }
        });
        FragmentFactory.register("fragment_mine", new FragmentCreator() {
            @Override
            public Fragment create(Bundle args) {
                return new MineFragment();
            }
        });

    }

    /**
     * Order matters: the AppComponent must exist before the version check and router setup read
     * settings and helpers from it.
     */
    private void setupMainProcess(Context context, boolean isDebug) {
        setupAppComponent(context, isDebug);
        checkVersionCode(context);
        setupIntentRouter(context, isDebug);
        setupBugly(context, isDebug);
        setupUmengMock(context, isDebug);
    }

    /**
     * Starts Umeng analytics with its app key and a channel computed the same way as for Bugly,
     * then turns off Umeng's own uncaught-exception capture.
     */
    private void setupUmengMock(Context context, boolean isDebug) {
        String channel = ChannelUtil.getChannel(context, DEFAULT_CHANNEL);
        MobclickAgent.startWithConfigure(
                new MobclickAgent.UMAnalyticsConfig(
                        context,
                        "YOUR_UMENG_APP_KEY",
                        channel));
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    /**
     * MultiDex is installed before Beta.installTinker so classes in secondary dex files can be
     * loaded during the Tinker setup.
     */
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Application application = getApplication();
        // Boolean.parseBoolean returns true only for "true" in any letter case, so any other
        // resource value counts as a release build.
        boolean isDebug = Boolean.parseBoolean(application.getString(R.string.flavors_debug));
        String packageName = application.getPackageName();
        String processName = getProcessName(Process.myPid());
        // A null name from a failed /proc read is also treated as the main process.
        boolean isMain = processName == null || processName.equals(packageName);//如果是主进程，执行主进程的初始化操作
        if (isMain) {
            setupMainProcess(application, isDebug);
        }
        setupAllProcess(application, isDebug);
    }

    /**
     * registerActivityLifecycleCallbacks exists from API 14, hence the target annotation; the
     * callbacks go straight to the hosting Application.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

}
