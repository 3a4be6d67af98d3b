/*
 * Builds the object graph for GoodsSearchFragment from a GoodsSearchHelpModule and the app
 * component. The builder requires both. initialize wires three providers that pull the goods API,
 * the toast helper and a context from the app component into the module's presenter factory.
 * inject then assigns the resulting presenter to the fragment through
 * GoodsSearchFragmentMembersInjector.
 */
package com.jalmevio.sht.goods.search;

import android.content.Context;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class GoodsSearchFragmentDaggerComponent implements GoodsSearchFragmentComponent {
  private javax.inject.Provider<GoodsApi> repositoryProvider;

  private javax.inject.Provider<ToastHelper> settingsProvider;

  private javax.inject.Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck, so one component instance creates the presenter once and returns that
   * same presenter on every later request.
   */
  private javax.inject.Provider<GoodsSearchHelpPresenter> presenterProvider;

  private dagger.MembersInjector<GoodsSearchFragment> fragmentInjector;

  private GoodsSearchFragmentDaggerComponent(Builder builder) {
    // build has already rejected missing parts, so initialize can read both builder fields
    // directly.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each of these three providers asks the app component again on every get. Only the presenter
    // provider caches its result.
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);

    this.settingsProvider = new SettingsProvider(builder.appComponent);

    this.contextProvider = new ContextProvider(builder.appComponent);

    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            GoodsSearchHelpModule_ProvidePresenterFactory.create(
                builder.module, repositoryProvider, settingsProvider, contextProvider));

    // The injector captures presenterProvider, so this line must come after that field is set.
    this.fragmentInjector = GoodsSearchFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(GoodsSearchFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GoodsSearchHelpModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once with NullPointerException, while build separately
      // catches a setter that was never called.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(GoodsSearchHelpModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Both setters must run before build. The module is checked before the app component, and the
     * first missing one is named in the IllegalStateException.
     */
    public GoodsSearchFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(GoodsSearchHelpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsSearchFragmentDaggerComponent(this);
    }
  }

  /**
   * Adapts an app component method to javax.inject.Provider. checkNotNull makes a null result
   * throw NullPointerException with the given message instead of passing null on.
   */
  private static class ContextProvider implements javax.inject.Provider {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Context provideContext() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return this.provideContext();
    }
  }

  /**
   * Supplies the app component's ToastHelper and checks it for null the same way.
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
   * Supplies the app component's GoodsApi and checks it for null the same way.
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
