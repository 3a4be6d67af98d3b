/*
 * Dagger members injector for FeedbackViewModel: it keeps one provider per injected field, and
 * injectMembers takes a value from each provider and writes it straight into the view model's
 * package-private api and toaster fields.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> {
    private final Provider<GoodsApi> apiProvider;
    private final Provider<ToastHelper> toasterProvider;

    public FeedbackViewModel_MembersInjector(Provider<GoodsApi> apiProvider, Provider<ToastHelper> toasterProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider shows
        // up only at injection time.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert toasterProvider != null;
        this.toasterProvider = toasterProvider;
    }

    public static MembersInjector<FeedbackViewModel> create(Provider<GoodsApi> apiProvider, Provider<ToastHelper> toasterProvider) {
        return new FeedbackViewModel_MembersInjector(apiProvider, toasterProvider);
    }

    @Override
    public void injectMembers(FeedbackViewModel instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
        instance.toaster = toasterProvider.get();
    }
}
