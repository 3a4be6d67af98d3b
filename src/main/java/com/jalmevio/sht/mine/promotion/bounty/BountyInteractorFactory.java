package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.util.ToastHelper;

public final class BountyInteractorFactory implements b.a.b_2 {
    private final javax.a.a_2<ToastHelper> dataStoreProvider;
    private final BountyModule module;
    private final javax.a.a_2<AgentApi> userApiProvider;

    public static b.a.b_2<ListView> create(BountyModule module, javax.a.a_2<AgentApi> userApiProvider, javax.a.a_2<ToastHelper> dataStoreProvider) {
        return new BountyInteractorFactory(module, userApiProvider, dataStoreProvider);
    }

    public BountyInteractorFactory(BountyModule module, javax.a.a_2<AgentApi> userApiProvider, javax.a.a_2<ToastHelper> dataStoreProvider) {
        assert module != null;
        this.module = module;
        assert userApiProvider != null;
        this.userApiProvider = userApiProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    /**
     * A new presenter is built on every call, and both providers are asked again each time.
     */
    public ListView createInteractor() {
        return b.a.c_2.a(this.module.provideInteractor(this.userApiProvider.b(), this.dataStoreProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return createInteractor();
    }
}
