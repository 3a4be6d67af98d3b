/*
 * Wires the goods list dependencies in the form of Dagger-generated code. The Builder collects a
 * GoodsListModule and an AppComponent, build() rejects either one missing, and initialize creates
 * every provider once per component. Each nested provider class forwards get() to one AppComponent
 * accessor and throws if it returns null. The presenter provider is wrapped in DoubleCheck, so
 * within one component instance the module builds the presenter lazily on the first get() and
 * every later injection receives that same object. injectFragment sets only the presenter, while
 * injectAction fills a HomeFragment with the presenter plus five app-level services.
 */
package com.jalmevio.sht.goods.list;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.goods.HomeFragment;
import com.jalmevio.sht.goods.HomeFragmentMembersInjector;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;

public final class DaggerGoodsListComponent implements GoodsListComponent {
  /**
   * Supplies GoodsApi from the app component; unscoped, so each get() asks the app component
   * again.
   */
  private javax.inject.Provider<GoodsApi> apiProvider;

  /**
   * Supplies ToastHelper from the app component.
   */
  private javax.inject.Provider<ToastHelper> toasterProvider;

  /**
   * Scoped presenter provider; holds at most one presenter per component instance.
   */
  private javax.inject.Provider<ListContract.ListView> presenterProvider;

  /**
   * Used by injectFragment; it only assigns presenter4.
   */
  private dagger.MembersInjector<BaseGoodsListFragment> membersInjector;

  /**
   * This and the next three providers supply AppSettings, RxBus, ImageLoader and Refresher in that
   * order; only the HomeFragment injector uses them.
   */
  private javax.inject.Provider<AppSettings> cacheProvider;

  private javax.inject.Provider<RxBus> repoProvider;

  private javax.inject.Provider<ImageLoader> settingsProvider;

  private javax.inject.Provider<Refresher> orderRepoProvider;

  /**
   * Members injector for HomeFragment, used by injectAction.
   */
  private dagger.MembersInjector<HomeFragment> actionPresenterProvider;

  /**
   * Private; instances are only made by Builder.build, after both inputs have been checked.
   */
  private DaggerGoodsListComponent(Builder builder) {
    // The assert only runs when JVM assertions are enabled; build() already guarantees a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the GoodsApi and ToastHelper providers must exist before the presenter factory
   * that takes them, and the presenter provider before both members injectors.
   */
  private void initialize(final Builder builder) {
    this.apiProvider = new ProvideUserFactory(builder.appComponent);
    this.toasterProvider = new ProvideAccountInfoFactory(builder.appComponent);
    // Only the presenter provider is passed through DoubleCheck.provider, and that same instance feeds both
    // members injectors below.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(GoodsListPresenterFactory.create(builder.module, apiProvider, toasterProvider));
    this.membersInjector = GoodsListFragmentMembersInjector.create(presenterProvider);
    this.cacheProvider = new ProvideCacheFactory(builder.appComponent);
    this.repoProvider = new ProvideOrderRepoFactory(builder.appComponent);
    this.settingsProvider = new ProvideSettingsFactory(builder.appComponent);
    this.orderRepoProvider = new ProvideRepoFactory(builder.appComponent);
    // Argument order is presenter, AppSettings, RxBus, ImageLoader, Refresher, GoodsApi, matching
    // the providers built just above.
    this.actionPresenterProvider =
        HomeFragmentMembersInjector.create(
            presenterProvider, cacheProvider, repoProvider, settingsProvider, orderRepoProvider,
            apiProvider);
  }

  @Override
  public void injectAction(HomeFragment fragment) {
    // The HomeFragment receives the same scoped presenter as any BaseGoodsListFragment injected
    // through this component.
    actionPresenterProvider.injectMembers(fragment);
  }

  @Override
  public void injectFragment(BaseGoodsListFragment fragment) {
    // Throws NullPointerException for a null fragment; otherwise assigns the scoped presenter.
    membersInjector.injectMembers(fragment);
  }

  /**
   * Both setters must be called before build(); calling one again replaces the earlier value.
   */
  public static final class Builder {
    private GoodsListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      // checkNotNull throws at once on null, so a null argument fails here rather than later in
      // build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(GoodsListModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A missing module or app component raises IllegalStateException naming the missing type.
     */
    public GoodsListComponent build() {
      if (module == null) {
        throw new IllegalStateException(GoodsListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsListComponent(this);
    }
  }

  /**
   * Calls appComponent.goodsApi() on every get() without caching, and turns a null return into a
   * NullPointerException carrying the message below.
   */
  private static class ProvideUserFactory implements javax.inject.Provider<GoodsApi> {
    private final AppComponent appComponent;

    ProvideUserFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GoodsApi get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.goodsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for ToastHelper, read through appComponent.toastHelper().
   */
  private static class ProvideAccountInfoFactory implements javax.inject.Provider<ToastHelper> {
    private final AppComponent appComponent;

    ProvideAccountInfoFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for AppSettings; this and the next three nested classes differ only in the
   * accessor they call.
   */
  private static class ProvideCacheFactory implements javax.inject.Provider<AppSettings> {
    private final AppComponent appComponent;

    ProvideCacheFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSettings get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideOrderRepoFactory implements javax.inject.Provider<RxBus> {
    private final AppComponent appComponent;

    ProvideOrderRepoFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideSettingsFactory implements javax.inject.Provider<ImageLoader> {
    private final AppComponent appComponent;

    ProvideSettingsFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideRepoFactory implements javax.inject.Provider<Refresher> {
    private final AppComponent appComponent;

    ProvideRepoFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Refresher get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.refresher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
