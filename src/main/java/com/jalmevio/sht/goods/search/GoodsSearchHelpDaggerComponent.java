/*
 * Builds the object graph for GoodsSearchListFragment from a GoodsSearchListModule and the app
 * component. initialize feeds the goods API and toast helper from the app component into the
 * module's factory and caches the result with DoubleCheck. inject hands that result to the
 * fragment through GoodsSearchListFragment_MembersInjector.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class GoodsSearchHelpDaggerComponent implements GoodsSearchListComponent {
  private javax.inject.Provider<GoodsApi> repositoryProvider;

  private javax.inject.Provider<ToastHelper> settingsProvider;

  /**
   * Holds the module's cached ListContract.ListView product; one component creates it once and
   * then reuses it.
   */
  private javax.inject.Provider<ListContract.ListView> historyProvider;

  private dagger.MembersInjector<GoodsSearchListFragment> injector;

  private GoodsSearchHelpDaggerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No context provider is wired here; the factory takes only the repository and toast providers.
   */
  private void initialize(final Builder builder) {

    this.repositoryProvider = new RepositoryProvider(builder.appComponent);

    this.settingsProvider = new SettingsProvider(builder.appComponent);

    this.historyProvider =
        dagger.internal.DoubleCheck.provider(
            GoodsSearchListModule_ProvidePresenterFactory.create(
                builder.module, repositoryProvider, settingsProvider));

    // The injector captures historyProvider, so this line must come after that field is set.
    this.injector = GoodsSearchListFragment_MembersInjector.create(historyProvider);
  }

  @Override
  public void inject(GoodsSearchListFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private GoodsSearchListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is refused at once with NullPointerException.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(GoodsSearchListModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Both the module and the app component must be set. The module is checked first, and the
     * missing one is named in the IllegalStateException.
     */
    public GoodsSearchListComponent build() {
      if (module == null) {
        throw new IllegalStateException(GoodsSearchListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsSearchHelpDaggerComponent(this);
    }
  }

  /**
   * Returns the app component's ToastHelper on each get and throws NullPointerException with the
   * message if it is null.
   */
  private static class SettingsProvider implements javax.inject.Provider {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ToastHelper provideToastHelper() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return this.provideToastHelper();
    }
  }

  /**
   * Same pattern, for the app component's GoodsApi.
   */
  private static class RepositoryProvider implements javax.inject.Provider {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public GoodsApi provideGoodsApi() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.goodsApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return this.provideGoodsApi();
    }
  }
}
