/*
 * Holds the application Context and debug flag and turns them into the app's shared objects:
 * settings, image loading, base URLs, repositories, the event bus and the two social SDK clients.
 * Base URLs are chosen in this order: the shop.server system property if it is set, otherwise a
 * hard-coded host picked by AppSettings.isEnv(). The matching factory classes call these methods,
 * and every create method here constructs a new object on each call.
 */
package com.jalmevio.sht.core.di;

import android.content.Context;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.GlideImageLoader;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.ImageUrlResolver;
import com.jalmevio.sht.core.common.SharedPrefsSettings;
import com.jalmevio.sht.core.common.ThumbUrlResolver;
import com.jalmevio.sht.repo.DataSource;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RepositoryImpl;
import com.jalmevio.sht.repo.RxBus;
import com.jalmevio.sht.repo.SettingsRefresher;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * 依赖注入的工厂实现类，具体必要的字段通过构造方法传入
 */
public class AppModule {

    private final Context context;
    private final boolean debug;

    public AppModule(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    Context getContext() {
        return context;
    }

    // 图片加载业务接口真实实现者
    ImageLoader createClient(ImageUrlResolver storage) {
        return new GlideImageLoader(storage);
    }

    // 图片存储地址处理器
    ImageUrlResolver createStorage(Context context, String imageUrl) {
        return new ThumbUrlResolver(context, imageUrl);
    }

    // 旅游接口地址
    String getLvyouBaseUrl(AppSettings appConfig) {
        // A set shop.server property overrides both environments, and its value is returned
        // unchanged, with no trailing slash added, unlike getImageBaseUrl.
        if (localServer() != null) {
            return localServer();
        }
        return appConfig.isEnv()
                ? "http://lvyou.cn.example"
                : "http://lvyou.example";
    }

    // 图片地址
    String getImageBaseUrl(AppSettings appConfig) {
        // Unlike getLvyouBaseUrl, a slash is appended here, so a property value without one still
        // yields a base ending in '/'.
        if (localServer() != null) {
            return localServer() + "/";
        }
        if (appConfig.isEnv()) {
        }
        return "http://72autoimg.example/";
    }


    // 本机替代服务器的地址（系统属性 shop.server），设置后接口、图片与支付地址都指向它
    public static String localServer() {
        // Returns null when the property is unset, which both URL methods treat as meaning there
        // is no override.
        return System.getProperty("shop.server");
    }

    // 在debug模式
    boolean isDebug() {
        return debug;
    }

    // appConfig真实实现者
    AppSettings createAppConfig() {
        // The debug flag given at construction is passed to the settings store as well as exposed
        // through isDebug().
        return new SharedPrefsSettings(context, debug);
    }

    Refresher createRepository(AgentApi agentApi, RxBus holder) {
        return new SettingsRefresher(agentApi, holder);
    }

    // 数据业务真实实现者
    DataSource createRepoSource(AgentApi agentApi) {
        return new RepositoryImpl(agentApi);
    }

    IWXAPI createWxApi() {
        // The same app id is used to create the API and to register it, and registration happens
        // here once for each created instance.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        return api;
    }

    Tencent createTencent(Context context) {
        return Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    RxBus createRepoHolder() {
        return new RxBus();
    }
}
