package com.jalmevio.sht.mine.sale.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListView;
import com.jalmevio.sht.core.util.ToastHelper;

public final class BountyUseCaseFactory implements b.a.b_2 {
    private final BountyModule module;
    private final javax.a.a_2<AgentApi> apiServiceProvider;
    private final javax.a.a_2<ToastHelper> localRepositoryProvider;

    public BountyUseCaseFactory(BountyModule module,
                                javax.a.a_2<AgentApi> apiServiceProvider,
                                javax.a.a_2<ToastHelper> localRepositoryProvider) {
        // These asserts run only with assertions enabled. Otherwise null arguments are stored
        // unchecked.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert localRepositoryProvider != null;
        this.localRepositoryProvider = localRepositoryProvider;
    }

    public static b.a.b_2<ListView> create(BountyModule module,
                                                javax.a.a_2<AgentApi> apiServiceProvider,
                                                javax.a.a_2<ToastHelper> localRepositoryProvider) {
        return new BountyUseCaseFactory(module, apiServiceProvider, localRepositoryProvider);
    }

    /**
     * Each call pulls AgentApi and ToastHelper from their providers and has the module build a
     * fresh ListView.
     */
    public ListView provideBountyUseCase() {
        return b.a.c_2.a(
                module.provideBountyUseCase(apiServiceProvider.b(), localRepositoryProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return provideBountyUseCase();
    }
}
