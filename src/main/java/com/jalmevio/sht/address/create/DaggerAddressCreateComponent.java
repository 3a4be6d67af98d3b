/*
 * Builds the fragment's injector from an AppComponent. The builder requires that component,
 * initialize wraps its addressApi and toastHelper accessors in two providers, and inject passes
 * the fragment to AddressCreateFragment_MembersInjector. The providers call the AppComponent on
 * every get, so nothing is cached here.
 */
package com.jalmevio.sht.address.create;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAddressCreateComponent implements AddressCreateComponent {
  private Provider<AddressApi> repoProvider;

  private Provider<ToastHelper> apiProvider;

  private MembersInjector<AddressCreateFragment> addressCreateFragmentMembersInjector;

  private DaggerAddressCreateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both providers must exist before the injector is created, because create takes them as
   * arguments.
   */
  private void initialize(final Builder builder) {

    this.repoProvider = new RepositoryProvider(builder.appComponent);

    this.apiProvider = new ApiProvider(builder.appComponent);

    this.addressCreateFragmentMembersInjector =
        AddressCreateFragment_MembersInjector.create(repoProvider, apiProvider);
  }

  @Override
  public void inject(AddressCreateFragment fragment) {
    addressCreateFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException if appComponent was never set; the setter already rejects
     * null through checkNotNull.
     */
    public AddressCreateComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressCreateComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get forwards to the AppComponent and throws NullPointerException with the given message
   * if the accessor returns null.
   */
  private static class RepositoryProvider implements Provider {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public AddressApi getRepo() {
      return Preconditions.checkNotNull(
          appComponent.addressApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return getRepo();
    }
  }

  /**
   * Same pattern as RepositoryProvider, applied to the toastHelper accessor.
   */
  private static class ApiProvider implements Provider {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ToastHelper getApi() {
      return Preconditions.checkNotNull(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return getApi();
    }
  }
}
