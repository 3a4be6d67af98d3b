/*
 * Builds the Retrofit client and the typed API interfaces made from it. createRetrofit sets up an
 * OkHttp client with two interceptors, a logger and one that appends the current login token to
 * each URL, then adds RxJava2 call adapting and Gson conversion. Each create*Api method only calls
 * retrofit.create on the instance it is given, so all those APIs share that client's base URL and
 * interceptors.
 */
package com.jalmevio.sht.core.di;

import android.text.TextUtils;
import android.util.Log;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.AppStartApi;
import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.AppSettings;

import java.io.IOException;

/**
 * 依赖注入的工厂实现类，具体必要的字段通过构造方法传入
 */
public class NetworkModule {

    // 构建Retrofit，已登录时为每个请求附加token参数
    retrofit2.Retrofit createRetrofit(final AppSettings appSettings, final boolean debug,
                       String baseUrl) {

        final okhttp3.logging.HttpLoggingInterceptor httpLogger = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("Httplog", message);
            }
        });

        // In debug mode whole request and response bodies are logged; otherwise the logger is
        // still added but records nothing.
        httpLogger.setLevel(debug ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        okhttp3.Interceptor add = new okhttp3.Interceptor() {
            @Override
            public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                okhttp3.Request original = chain.request();

                // The token is read from AppSettings on every request rather than once, so logging
                // in or out takes effect without rebuilding the client.
                String token = appSettings.getToken();

                okhttp3.Request newReq;
                // A null or empty token leaves the request untouched. Otherwise a query parameter
                // named token is added, so a URL ending ?page=2 becomes one ending
                // ?page=2&token=abc.
                if (!TextUtils.isEmpty(token)) {
                    newReq = original.newBuilder().url(original.url().newBuilder()
                            .addQueryParameter("token", token)
                            .build())
                            .build();
                } else {
                    newReq = original;
                }

                okhttp3.Response response = chain.proceed(newReq);

                return response;
            }
        };

        // The logger is added before the token interceptor, so the requests it logs show the URL
        // without the token parameter.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient
                .Builder()
                .addInterceptor(httpLogger)
                .addInterceptor(add)
                .build();

        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in '/', so the injected
        // base must meet that rule.
        return new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
    }

    AddressApi createUserApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(AddressApi.class);
    }

    CartApi createOrderApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(CartApi.class);
    }

    OrderApi createShopApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(OrderApi.class);
    }

    MemberApi createSearchApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(MemberApi.class);
    }

    AgentApi createAccountApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(AgentApi.class);
    }

    GoodsApi createPhotoApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(GoodsApi.class);
    }

    AppStartApi createCommentApi(retrofit2.Retrofit retrofit) {
        return retrofit.create(AppStartApi.class);
    }
}
