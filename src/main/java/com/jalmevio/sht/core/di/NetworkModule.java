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
    f.n createRetrofit(final AppSettings appSettings, final boolean debug,
                       String baseUrl) {

        final d.b.a_2 httpLogger = new d.b.a_2(new d.b.a_2.b_2() {
            @Override
            public void a(String message) {
                Log.e("Httplog", message);
            }
        });

        httpLogger.a(debug ? d.b.a_2.a_3.BODY : d.b.a_2.a_3.NONE);

        d.u add = new d.u() {
            @Override
            public d.ac a(d.u.a_2 chain) throws IOException {
                d.aa original = chain.a();

                String token = appSettings.getToken();

                d.aa newReq;
                if (!TextUtils.isEmpty(token)) {
                    newReq = original.e().a(original.a().o()
                            .a("token", token)
                            .c())
                            .a();
                } else {
                    newReq = original;
                }

                d.ac response = chain.a(newReq);

                return response;
            }
        };

        d.x client = new d.x
                .a_2()
                .a(httpLogger)
                .a(add)
                .a();

        return new f.n.a_2()
                .a(baseUrl)
                .a(client)
                .a(f.a.a.h.a())
                .a(f.b.a.a_2.a())
                .a();
    }

    AddressApi createUserApi(f.n retrofit) {
        return retrofit.a(AddressApi.class);
    }

    CartApi createOrderApi(f.n retrofit) {
        return retrofit.a(CartApi.class);
    }

    OrderApi createShopApi(f.n retrofit) {
        return retrofit.a(OrderApi.class);
    }

    MemberApi createSearchApi(f.n retrofit) {
        return retrofit.a(MemberApi.class);
    }

    AgentApi createAccountApi(f.n retrofit) {
        return retrofit.a(AgentApi.class);
    }

    GoodsApi createPhotoApi(f.n retrofit) {
        return retrofit.a(GoodsApi.class);
    }

    AppStartApi createCommentApi(f.n retrofit) {
        return retrofit.a(AppStartApi.class);
    }
}
