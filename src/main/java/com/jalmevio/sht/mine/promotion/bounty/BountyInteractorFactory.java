/*
 * Dagger factory that produces a ListView by passing an AgentApi and a ToastHelper from its two
 * providers into BountyModule.provideInteractor. Each get() calls the module again, so every call
 * builds a new instance. DaggerBountyComponent wraps this factory in a caching provider, so one
 * ListView is shared there.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.util.ToastHelper;

public final class BountyInteractorFactory implements dagger.internal.Factory<ListView> {
    private final javax.inject.Provider<ToastHelper> dataStoreProvider;
    private final BountyModule module;
    private final javax.inject.Provider<AgentApi> userApiProvider;

    public static dagger.internal.Factory<ListView> create(BountyModule module, javax.inject.Provider<AgentApi> userApiProvider, javax.inject.Provider<ToastHelper> dataStoreProvider) {
        return new BountyInteractorFactory(module, userApiProvider, dataStoreProvider);
    }

    public BountyInteractorFactory(BountyModule module, javax.inject.Provider<AgentApi> userApiProvider, javax.inject.Provider<ToastHelper> dataStoreProvider) {
        // These asserts run only when assertions are enabled; the create method and the
        // constructor otherwise accept any arguments.
        assert module != null;
        this.module = module;
        assert userApiProvider != null;
        this.userApiProvider = userApiProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    public ListView createInteractor() {
        // Both providers are read on every call; a null from the module throws a
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideInteractor(this.userApiProvider.get(), this.dataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ListView get() {
        return createInteractor();
    }
}
