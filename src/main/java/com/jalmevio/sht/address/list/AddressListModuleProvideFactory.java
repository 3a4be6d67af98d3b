/*
 * Produces the address list presenter on demand by resolving the api and toast helper from their
 * providers and passing them to AddressListModule.providePresenter.
 */
package com.jalmevio.sht.address.list;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

public final class AddressListModuleProvideFactory implements dagger.internal.Factory<ListContract.ListView>
{
    private final AddressListModule module;

    private final javax.inject.Provider<AddressApi> apiProvider;

    private final javax.inject.Provider<ToastHelper> configProvider;

    public AddressListModuleProvideFactory(AddressListModule module, javax.inject.Provider<AddressApi> apiProvider,
                                           javax.inject.Provider<ToastHelper> configProvider)
    {
        // These assert checks only run when Java assertions are enabled; otherwise null arguments
        // are stored as given.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static dagger.internal.Factory<ListContract.ListView> create(AddressListModule module,
                                                              javax.inject.Provider<AddressApi> apiProvider, javax.inject.Provider<ToastHelper>
                                                                configProvider)
    {
        return new AddressListModuleProvideFactory(module, apiProvider, configProvider);
    }

    /**
     * Each call resolves both providers again and asks the module for a new presenter. A null
     * result throws NullPointerException with the message below, and any caching is left to the
     * caller's wrapping provider.
     */
    public ListContract.ListView get()
    {
        return dagger.internal.Preconditions.checkNotNull(
          module.providePresenter(apiProvider.get(), configProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
    }

}
