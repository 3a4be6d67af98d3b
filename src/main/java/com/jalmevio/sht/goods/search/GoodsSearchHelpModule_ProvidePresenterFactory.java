/*
 * Dagger factory that yields a GoodsSearchHelpPresenter by asking the module to build one from the
 * current values of three providers. Each get call fetches the api, toaster and context again and
 * calls createPresenter again, so each call returns whatever new presenter the module builds, and
 * no instance is cached here.
 */
package com.jalmevio.sht.goods.search;

import android.content.Context;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoodsSearchHelpModule_ProvidePresenterFactory implements Factory<GoodsSearchHelpPresenter> {
    private final GoodsSearchHelpModule module;
    private final Provider<GoodsApi> apiProvider;
    private final Provider<ToastHelper> toasterProvider;
    private final Provider<Context> contextProvider;

    public GoodsSearchHelpModule_ProvidePresenterFactory(GoodsSearchHelpModule module, Provider<GoodsApi> apiProvider, Provider<ToastHelper> toasterProvider, Provider<Context> contextProvider) {
        // These asserts check the arguments only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<GoodsSearchHelpPresenter> create(GoodsSearchHelpModule module, Provider<GoodsApi> apiProvider, Provider<ToastHelper> toasterProvider, Provider<Context> contextProvider) {
        return new GoodsSearchHelpModule_ProvidePresenterFactory(module, apiProvider, toasterProvider, contextProvider);
    }

    @Override
    public GoodsSearchHelpPresenter get() {
        // Preconditions.checkNotNull turns a null from createPresenter into a NullPointerException
        // with this message, so a null presenter never reaches a consumer.
        return Preconditions.checkNotNull(
                module.createPresenter(apiProvider.get(), toasterProvider.get(), contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
