/*
 * Dagger factory that supplies the ListView presenter. It calls BountyModule.provideBountyUseCase
 * with an AgentApi and a ToastHelper taken from their providers. It does not cache, so each get
 * builds a new presenter; DaggerBountyComponent wraps it in DoubleCheck to keep a single one.
 */
package com.jalmevio.sht.mine.sale.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.util.ToastHelper;

public final class BountyUseCaseFactory implements dagger.internal.Factory<ListView> {
    private final BountyModule module;
    private final javax.inject.Provider<AgentApi> apiServiceProvider;
    private final javax.inject.Provider<ToastHelper> localRepositoryProvider;

    public BountyUseCaseFactory(BountyModule module,
                                javax.inject.Provider<AgentApi> apiServiceProvider,
                                javax.inject.Provider<ToastHelper> localRepositoryProvider) {
        // These asserts only check when assertions are enabled. create passes its arguments
        // straight through to this constructor.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert localRepositoryProvider != null;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    public static dagger.internal.Factory<ListView> create(BountyModule module,
                                                javax.inject.Provider<AgentApi> apiServiceProvider,
                                                javax.inject.Provider<ToastHelper> localRepositoryProvider) {
        return new BountyUseCaseFactory(module, apiServiceProvider, localRepositoryProvider);
    }

    public ListView provideBountyUseCase() {
        // A null result from the module throws NullPointerException with this message instead of
        // being returned.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideBountyUseCase(apiServiceProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ListView get() {
        return provideBountyUseCase();
    }
}
