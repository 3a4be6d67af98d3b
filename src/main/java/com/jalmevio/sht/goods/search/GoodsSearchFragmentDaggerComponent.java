package com.jalmevio.sht.goods.search;

import android.content.Context;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Builds the graph for GoodsSearchFragment. The goods API, toast helper and context come from
 * AppComponent; the presenter comes from GoodsSearchHelpModule.
 */
public final class GoodsSearchFragmentDaggerComponent implements GoodsSearchFragmentComponent {
  private javax.a.a_2<GoodsApi> repositoryProvider;

  private javax.a.a_2<ToastHelper> settingsProvider;

  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<GoodsSearchHelpPresenter> presenterProvider;

  private b.a_2<GoodsSearchFragment> fragmentInjector;

  private GoodsSearchFragmentDaggerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. The presenter factory needs the three app-level
   * providers, and the injector needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.repositoryProvider = new RepositoryProvider(builder.appComponent);

    this.settingsProvider = new SettingsProvider(builder.appComponent);

    this.contextProvider = new ContextProvider(builder.appComponent);

    // The presenter factory is given the module plus the goods API, toast helper and context
    // providers.
    this.presenterProvider =
        b.a.a_2.a(
            GoodsSearchHelpModule_ProvidePresenterFactory.create(
                builder.module, repositoryProvider, settingsProvider, contextProvider));

    this.fragmentInjector = GoodsSearchFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(GoodsSearchFragment fragment) {
    fragmentInjector.a(fragment);
  }

  public static final class Builder {
    private GoodsSearchHelpModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = b.a.c_2.a(appComponent);
      return this;
    }

    public Builder module(GoodsSearchHelpModule module) {
      this.module = b.a.c_2.a(module);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set. Otherwise build throws
     * IllegalStateException naming the missing one.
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
   * Reads the Context from AppComponent on every call; nothing is cached in this class.
   */
  private static class ContextProvider implements javax.a.a_2 {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Context get() {
      return b.a.c_2.a(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object b() {
      return this.get();
    }
  }

  /**
   * Reads the ToastHelper from AppComponent on every call.
   */
  private static class SettingsProvider implements javax.a.a_2 {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ToastHelper get() {
      return b.a.c_2.a(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object b() {
      return this.get();
    }
  }

  /**
   * Reads the GoodsApi from AppComponent on every call.
   */
  private static class RepositoryProvider implements javax.a.a_2 {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public GoodsApi get() {
      return b.a.c_2.a(
          appComponent.goodsApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object b() {
      return this.get();
    }
  }
}
