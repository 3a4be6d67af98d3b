/*
 * Dagger factory that provides the records screen's ListView. On each get it calls the module's
 * createPresenter with fresh values from the api and scheduler providers, and it keeps no instance
 * between calls.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoodsSearchListModule_ProvidePresenterFactory implements Factory<ListView> {
    private final GoodsSearchListModule module;
    private final Provider<GoodsApi> apiProvider;
    private final Provider<ToastHelper> schedulerProvider;

    public GoodsSearchListModule_ProvidePresenterFactory(GoodsSearchListModule module, Provider<GoodsApi> apiProvider, Provider<ToastHelper> schedulerProvider) {
        // These asserts guard construction only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<ListView> create(GoodsSearchListModule module, Provider<GoodsApi> apiProvider, Provider<ToastHelper> schedulerProvider) {
        return new GoodsSearchListModule_ProvidePresenterFactory(module, apiProvider, schedulerProvider);
    }

    @Override
    public ListView get() {
        // A null presenter from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                module.createPresenter(apiProvider.get(), schedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
