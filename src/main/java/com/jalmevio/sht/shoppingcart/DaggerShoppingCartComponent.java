/*
 * Wires ShoppingCartFragment's fields. Four providers pull CartApi, ToastHelper, AppSettings and
 * Refresher from AppComponent. The presenter comes from ShoppingCartModule through
 * ShoppingCartPresenterFactory, wrapped in DoubleCheck so one component hands out a single
 * presenter. Both the module and AppComponent must be given to the Builder before build. inject
 * then delegates to ShoppingCartFragment_MembersInjector.
 */
package com.jalmevio.sht.shoppingcart;

import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.Refresher;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  private Provider<CartApi> apiProvider;

  private Provider<ToastHelper> userProvider;

  private Provider<AppSettings> storeProvider;

  private Provider<ListContract.ListView> presenterProvider;

  private Provider<Refresher> repoProvider;

  private MembersInjector<ShoppingCartFragment> injector;

  private DaggerShoppingCartComponent(Builder builder) {
    // The assert runs only when assertions are enabled; the private constructor is reached only
    // through Builder.build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These adapters call AppComponent on every get instead of caching; a null result throws
    // NullPointerException.
    this.apiProvider = new CartApiProvider(builder.appComponent);

    this.userProvider = new ToastHelperProvider(builder.appComponent);

    this.storeProvider = new AppSettingsProvider(builder.appComponent);

    // DoubleCheck builds the presenter on the first get and returns that same instance afterwards.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
                ShoppingCartPresenterFactory.create(
                    builder.module, apiProvider, userProvider, storeProvider))
            ;

    this.repoProvider = new RefresherProvider(builder.appComponent);

    // The presenter provider here is the cached one, so each injection through this component gets
    // the same presenter.
    this.injector =
        ShoppingCartFragment_MembersInjector.create(
            presenterProvider, apiProvider, userProvider, repoProvider);
  }

  @Override
  public void inject(ShoppingCartFragment fragment) {
    injector.injectMembers(fragment);
  }

  private static class RefresherProvider implements Provider<Refresher> {
    private final AppComponent appComponent;

    RefresherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Refresher get() {
      return Preconditions.checkNotNull(
          appComponent.refresher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSettingsProvider implements Provider<AppSettings> {
    private final AppComponent appComponent;

    AppSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSettings get() {
      return Preconditions.checkNotNull(
          appComponent.appSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToastHelperProvider implements Provider<ToastHelper> {
    private final AppComponent appComponent;

    ToastHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return Preconditions.checkNotNull(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CartApiProvider implements Provider<CartApi> {
    private final AppComponent appComponent;

    CartApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CartApi get() {
      return Preconditions.checkNotNull(
          appComponent.cartApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ShoppingCartModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever of the module or AppComponent was not set.
     */
    public ShoppingCartComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ShoppingCartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCartComponent(this);
    }

    public Builder module(ShoppingCartModule module) {
      // A null module throws NullPointerException here rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * This setter stores the AppComponent; a null argument throws NullPointerException.
     */
    public Builder coreComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
