/*
 * Wires the address list fragment's presenter: the builder takes an AddressListModule and the
 * app-wide component, initialize links providers for the api, toast helper and presenter, and
 * inject writes the presenter into a fragment. build must see both inputs or it throws
 * IllegalStateException, and the setters reject null with NullPointerException.
 */
package com.jalmevio.sht.address.list;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class DaggerAddressListComponent implements AddressListComponent {
  private javax.inject.Provider<AddressApi> apiProvider;

  private javax.inject.Provider<ToastHelper> configProvider;

  private javax.inject.Provider<ListContract.ListView> presenterProvider;

  private dagger.MembersInjector<AddressListFragment> membersInjector;

  private DaggerAddressListComponent(DaggerAddressListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAddressListComponentBuilder builder() {
    return new DaggerAddressListComponentBuilder();
  }

  private void initialize(final DaggerAddressListComponentBuilder builder) {
    // The api and toast helper are fetched from the app component on each get, throwing
    // NullPointerException if it returns null.
    this.apiProvider = new ApiProvider(builder.coreComponent);
    this.configProvider = new ConfigProvider(builder.coreComponent);
    // DoubleCheck makes this provider create the presenter once and return that same instance on
    // later calls, so one component serves one presenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            AddressListModuleProvideFactory.create(
                builder.addressListModule, apiProvider, configProvider));
    // The injector takes the cached presenter provider, so repeated inject calls on this component
    // share one presenter.
    this.membersInjector = AddressListFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AddressListFragment view) {
    // Delegates to the members injector, which throws NullPointerException for a null fragment.
    membersInjector.injectMembers(view);
  }

  public static final class DaggerAddressListComponentBuilder {
    private AddressListModule addressListModule;

    private AppComponent coreComponent;

    private DaggerAddressListComponentBuilder() {}

    public AddressListComponent build() {
      // Both checks run at build time, so a missing setter call fails here instead of during
      // injection.
      if (addressListModule == null) {
        throw new IllegalStateException(
            AddressListModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressListComponent(this);
    }

    public DaggerAddressListComponentBuilder addressListModule(
        AddressListModule addressListModule) {
      this.addressListModule = dagger.internal.Preconditions.checkNotNull(addressListModule);
      return this;
    }

    public DaggerAddressListComponentBuilder coreComponent(AppComponent coreComponent) {
      this.coreComponent = dagger.internal.Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  private static class ApiProvider implements javax.inject.Provider {
    private final AppComponent component;

    ApiProvider(AppComponent component) {
      this.component = component;
    }

    public com.jalmevio.sht.api.AddressApi get() {
      return dagger.internal.Preconditions.checkNotNull(
          component.addressApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements javax.inject.Provider {
    private final AppComponent component;

    ConfigProvider(AppComponent component) {
      this.component = component;
    }

    public ToastHelper get() {
      return dagger.internal.Preconditions.checkNotNull(
          component.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
