/*
 * Interface listing every app-wide dependency the holder exposes, from context and settings to the
 * network API clients. DaggerAppComponent implements it and backs each method with one cached
 * provider, so repeated calls return the same instance.
 */
package com.jalmevio.sht.core.di.component;

import android.content.Context;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.AppStartApi;
import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.ImageUrlResolver;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * 全局依赖组件，由 AppModule、NetworkModule、ApiHelperModule 提供
 */
public interface AppComponent {

    /**
     * The context supplied by the AppModule passed to init.
     */
    Context context();

    // 是否debug（内部）版本
    boolean isInternalBuild();

    // 接口地址
    String baseUrl();

    AppSettings appSettings();

    ToastHelper toastHelper();

    ImageLoader imageLoader();

    ImageUrlResolver imageUrlResolver();

    RxBus rxBus();

    Refresher refresher();

    IWXAPI wxApi();

    Tencent tencent();

    /**
     * The API clients below are all created from one Retrofit instance, built with the same value
     * that baseUrl returns.
     */
    AddressApi addressApi();

    AgentApi agentApi();

    AppStartApi appStartApi();

    CartApi cartApi();

    GoodsApi goodsApi();

    MemberApi memberApi();

    OrderApi orderApi();
}
