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

/**
 * Wires GoodsListModule and AppComponent together; each instance builds its providers once, in
 * initialize.
 */
public final class DaggerGoodsListComponent implements GoodsListComponent {
  private javax.a.a_2<GoodsApi> apiProvider;

  private javax.a.a_2<ToastHelper> toasterProvider;

  private javax.a.a_2<ListContract.ListView> presenterProvider;

  private b.a_2<BaseGoodsListFragment> membersInjector;

  private javax.a.a_2<AppSettings> cacheProvider;

  private javax.a.a_2<RxBus> repoProvider;

  private javax.a.a_2<ImageLoader> settingsProvider;

  private javax.a.a_2<Refresher> orderRepoProvider;

  private b.a_2<HomeFragment> actionPresenterProvider;

  private DaggerGoodsListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Provider class names don't match what they supply: ProvideUserFactory gives GoodsApi,
   * ProvideAccountInfoFactory gives ToastHelper, ProvideCacheFactory gives AppSettings, and so on.
   * Go by the type parameter, not the name.
   */
  private void initialize(final Builder builder) {
    this.apiProvider = new ProvideUserFactory(builder.appComponent);
    this.toasterProvider = new ProvideAccountInfoFactory(builder.appComponent);
    // Only the presenter provider is passed through b.a.a_2.a, and that same instance feeds both
    // members injectors below.
    this.presenterProvider =
        b.a.a_2.a(GoodsListPresenterFactory.create(builder.module, apiProvider, toasterProvider));
    this.membersInjector = GoodsListFragmentMembersInjector.create(presenterProvider);
    this.cacheProvider = new ProvideCacheFactory(builder.appComponent);
    this.repoProvider = new ProvideOrderRepoFactory(builder.appComponent);
    this.settingsProvider = new ProvideSettingsFactory(builder.appComponent);
    this.orderRepoProvider = new ProvideRepoFactory(builder.appComponent);
    // Arguments are positional, so their order must match HomeFragmentMembersInjector.create
    // whatever the field names say.
    this.actionPresenterProvider =
        HomeFragmentMembersInjector.create(
            presenterProvider, cacheProvider, repoProvider, settingsProvider, orderRepoProvider,
            apiProvider);
  }

  @Override
  public void injectAction(HomeFragment fragment) {
    actionPresenterProvider.a(fragment);
  }

  @Override
  public void injectFragment(BaseGoodsListFragment fragment) {
    membersInjector.a(fragment);
  }

  public static final class Builder {
    private GoodsListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = b.a.c_2.a(appComponent);
      return this;
    }

    public Builder setModule(GoodsListModule module) {
      this.module = b.a.c_2.a(module);
      return this;
    }

    /**
     * Both module and appComponent are required; building without either throws
     * IllegalStateException.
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

  private static class ProvideUserFactory implements javax.a.a_2<GoodsApi> {
    private final AppComponent appComponent;

    ProvideUserFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Reads from appComponent on every call; this class keeps no copy of the result.
     */
    @Override
    public GoodsApi b() {
      return b.a.c_2.a(
          appComponent.getGoodsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideAccountInfoFactory implements javax.a.a_2<ToastHelper> {
    private final AppComponent appComponent;

    ProvideAccountInfoFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper b() {
      return b.a.c_2.a(
          appComponent.getToaster(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideCacheFactory implements javax.a.a_2<AppSettings> {
    private final AppComponent appComponent;

    ProvideCacheFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSettings b() {
      return b.a.c_2.a(
          appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideOrderRepoFactory implements javax.a.a_2<RxBus> {
    private final AppComponent appComponent;

    ProvideOrderRepoFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus b() {
      return b.a.c_2.a(
          appComponent.getRxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideSettingsFactory implements javax.a.a_2<ImageLoader> {
    private final AppComponent appComponent;

    ProvideSettingsFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader b() {
      return b.a.c_2.a(
          appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProvideRepoFactory implements javax.a.a_2<Refresher> {
    private final AppComponent appComponent;

    ProvideRepoFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Refresher b() {
      return b.a.c_2.a(
          appComponent.getRefresher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
