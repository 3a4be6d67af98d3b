/*
 * Dagger members injector that sets GoodsDetailViewModel's four package-private service fields.
 * The constructor and create only store the providers. injectMembers rejects a null target, then
 * calls get on each provider once per injection, so the view model receives whatever each provider
 * returns at that moment.
 */
package com.jalmevio.sht.goods.detail;

import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.Refresher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailViewModelFactory
    implements MembersInjector<GoodsDetailViewModel> {

    public GoodsDetailViewModelFactory(Provider<CartApi> apiProvider
            , Provider<ToastHelper> toasterProvider
            , Provider<AppSettings> userSessionProvider
            , Provider<Refresher> cartRepositoryProvider) {

        // These asserts run only when the JVM has assertions enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;

        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;

        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;

        assert cartRepositoryProvider != null;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static MembersInjector<GoodsDetailViewModel> create(
            Provider<CartApi> apiProvider
            , Provider<ToastHelper> toasterProvider
            , Provider<AppSettings> userSessionProvider
            , Provider<Refresher> cartRepositoryProvider) {
        return new GoodsDetailViewModelFactory(apiProvider
                , toasterProvider
                , userSessionProvider
                , cartRepositoryProvider
                );
    }

    @Override
    public void injectMembers(GoodsDetailViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field is read only by the view model's click handlers, so the order of assignment
        // here does not matter.
        instance.cartService = apiProvider.get();
        instance.toaster = toasterProvider.get();
        instance.userSession = userSessionProvider.get();
        instance.cartRepository = cartRepositoryProvider.get();
    }

    private final Provider<CartApi> apiProvider;
    private final Provider<ToastHelper> toasterProvider;
    private final Provider<AppSettings> userSessionProvider;
    private final Provider<Refresher> cartRepositoryProvider;
}
