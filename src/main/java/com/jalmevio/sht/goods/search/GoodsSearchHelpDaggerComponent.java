package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Implements GoodsSearchListComponent and injects GoodsSearchListFragment with a
 * ListContract.ListView built by GoodsSearchListModule.
 */
public final class GoodsSearchHelpDaggerComponent implements GoodsSearchListComponent {
  private javax.a.a_2<GoodsApi> repositoryProvider;

  private javax.a.a_2<ToastHelper> settingsProvider;

  private javax.a.a_2<ListContract.ListView> historyProvider;

  private b.a_2<GoodsSearchListFragment> injector;

  private GoodsSearchHelpDaggerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The list-view provider needs the goods API and toast helper providers, so those are created
   * first. Unlike the fragment component, no Context provider is used.
   */
  private void initialize(final Builder builder) {

    this.repositoryProvider = new RepositoryProvider(builder.appComponent);

    this.settingsProvider = new SettingsProvider(builder.appComponent);

    this.historyProvider =
        b.a.a_2.a(
            GoodsSearchListModule_ProvidePresenterFactory.create(
                builder.module, repositoryProvider, settingsProvider));

    // The injector is built last, from the list-view provider.
    this.injector = GoodsSearchListFragment_MembersInjector.create(historyProvider);
  }

  @Override
  public void inject(GoodsSearchListFragment fragment) {
    injector.a(fragment);
  }

  public static final class Builder {
    private GoodsSearchListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = b.a.c_2.a(appComponent);
      return this;
    }

    public Builder module(GoodsSearchListModule module) {
      this.module = b.a.c_2.a(module);
      return this;
    }

    /**
     * Both the module and the AppComponent must be set. Otherwise build throws
     * IllegalStateException naming the missing one.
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
