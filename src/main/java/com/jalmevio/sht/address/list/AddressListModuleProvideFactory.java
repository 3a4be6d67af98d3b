package com.jalmevio.sht.address.list;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Supplies the address list presenter from the module, using the api and toast helper taken from
 * their providers.
 */
public final class AddressListModuleProvideFactory implements b.a.b_2
{
    private final AddressListModule module;

    private final javax.a.a_2<AddressApi> apiProvider;

    private final javax.a.a_2<ToastHelper> configProvider;

    public AddressListModuleProvideFactory(AddressListModule module, javax.a.a_2<AddressApi> apiProvider,
                                           javax.a.a_2<ToastHelper> configProvider)
    {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public static b.a.b_2<ListContract.ListView> create(AddressListModule module,
                                                              javax.a.a_2<AddressApi> apiProvider, javax.a.a_2<ToastHelper>
                                                                configProvider)
    {
        return new AddressListModuleProvideFactory(module, apiProvider, configProvider);
    }

    /**
     * Each call goes back to the module, so a new presenter is built each time this factory is
     * asked.
     */
    public ListContract.ListView get()
    {
        return b.a.c_2.a(
          module.providePresenter(apiProvider.b(), configProvider.b()),
          "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Untyped entry point that forwards to get().
     */
    @Override
    public Object b()
    {
        return get();
    }

}
