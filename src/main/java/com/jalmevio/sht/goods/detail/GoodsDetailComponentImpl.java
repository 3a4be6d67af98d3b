/*
 * Builds the goods-detail injection graph on top of an AppComponent: the Builder requires the
 * AppComponent, initialize wraps its accessors in Providers, and those providers feed members
 * injectors for the activity, banner adapter and view model. The three inject methods only
 * delegate to those injectors. The providers cache nothing, so every get() calls the AppComponent
 * accessor again, and whether instances are shared depends on that component.
 */
package com.jalmevio.sht.goods.detail;

import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoodsDetailComponentImpl implements GoodsDetailComponent {
  /**
   * Each provider field supplies the type in its generic argument, whatever its name; for example
   * trackerProvider yields the ImageLoader.
   */
  private Provider<GoodsApi> cartApiProvider;

  private Provider<ToastHelper> toasterProvider;

  private Provider<RxBus> goodsRepositoryProvider;

  private Provider<Refresher> orderRepositoryProvider;

  private MembersInjector<GoodsDetailActivity> activityInjector;

  private Provider<CartApi> cartServiceProvider;

  private Provider<AppSettings> configProvider;

  private MembersInjector<GoodsDetailViewModel> viewModelInjector;

  private Provider<ImageLoader> trackerProvider;

  private MembersInjector<BannerAdapter> bannerInjector;

  private GoodsDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before the injectors that take them. toasterProvider and
   * orderRepositoryProvider are shared by the activity and view-model injectors, so both receive
   * ToastHelper and Refresher from the same AppComponent accessors.
   */
  private void initialize(final Builder builder) {
    this.cartApiProvider = new CartApiProvider(builder.appComponent);
    this.toasterProvider = new ToasterProvider(builder.appComponent);
    this.goodsRepositoryProvider = new GoodsRepositoryProvider(builder.appComponent);
    this.orderRepositoryProvider = new OrderRepositoryProvider(builder.appComponent);
    this.activityInjector =
        GoodsDetailActivity_MembersInjector.create(
            cartApiProvider, toasterProvider, goodsRepositoryProvider, orderRepositoryProvider);
    this.cartServiceProvider = new CartServiceProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // The view-model injector comes from GoodsDetailViewModelFactory.create with the cart API,
    // toast, settings and refresher providers, in that order.
    this.viewModelInjector =
        GoodsDetailViewModelFactory.create(
            cartServiceProvider, toasterProvider, configProvider, orderRepositoryProvider);
    this.trackerProvider = new TrackerProvider(builder.appComponent);
    // The banner adapter needs only the ImageLoader.
    this.bannerInjector = BannerAdapter_MembersInjector.create(trackerProvider);
  }

  @Override
  public void injectActivity(GoodsDetailActivity activity) {
    activityInjector.injectMembers(activity);
  }

  @Override
  public void injectBannerAdapter(BannerAdapter adapter) {
    bannerInjector.injectMembers(adapter);
  }

  @Override
  public void injectViewModel(GoodsDetailViewModel viewModel) {
    viewModelInjector.injectMembers(viewModel);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * build throws IllegalStateException if appModule was never called, and appModule rejects null
     * through checkNotNull, so a built component always holds a non-null AppComponent.
     */
    public GoodsDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsDetailComponentImpl(this);
    }
    public Builder appModule(AppComponent appModule) {
      this.appComponent = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Each nested provider wraps one AppComponent accessor: get() calls it on every request and
   * throws NullPointerException with the message below if it returns null. This one supplies
   * GoodsApi from goodsApi().
   */
  private static class CartApiProvider implements Provider<GoodsApi> {
    private final AppComponent coreComponent;

    CartApiProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    public GoodsApi provideApiService() {
      return Preconditions.checkNotNull(coreComponent.goodsApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GoodsApi get() {
      return provideApiService();
    }
  }

  /**
   * Supplies ToastHelper from toastHelper(); used by both the activity and view-model injectors.
   */
  private static class ToasterProvider implements Provider<ToastHelper> {
    private final AppComponent coreComponent;

    ToasterProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    public ToastHelper provideConfig() {
      return Preconditions.checkNotNull(coreComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ToastHelper get() {
      return provideConfig();
    }
  }

  /**
   * Supplies the RxBus from rxBus() for the activity injector only.
   */
  private static class GoodsRepositoryProvider implements Provider<RxBus> {
    private final AppComponent coreComponent;

    GoodsRepositoryProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    public RxBus provideRepoHelper() {
      return Preconditions.checkNotNull(coreComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RxBus get() {
      return provideRepoHelper();
    }
  }

  /**
   * Supplies Refresher from refresher(); used by both the activity and view-model injectors.
   */
  private static class OrderRepositoryProvider implements Provider<Refresher> {
    private final AppComponent coreComponent;

    OrderRepositoryProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    public Refresher provideRepository() {
      return Preconditions.checkNotNull(coreComponent.refresher(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Refresher get() {
      return provideRepository();
    }
  }

  /**
   * Supplies CartApi from cartApi(); only the view-model injector uses it.
   */
  private static class CartServiceProvider implements Provider<CartApi> {
    private final AppComponent coreComponent;

    CartServiceProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    public CartApi provideCart() {
      return Preconditions.checkNotNull(coreComponent.cartApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CartApi get() {
      return provideCart();
    }
  }

  /**
   * Supplies AppSettings from appSettings() for the view-model injector.
   */
  private static class ConfigProvider implements Provider<AppSettings> {
    private final AppComponent coreComponent;

    ConfigProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    public AppSettings provideCoreBus() {
      return Preconditions.checkNotNull(coreComponent.appSettings(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppSettings get() {
      return provideCoreBus();
    }
  }

  /**
   * Supplies ImageLoader from imageLoader(); only the banner adapter injector uses it.
   */
  private static class TrackerProvider implements Provider<ImageLoader> {
    private final AppComponent coreComponent;

    TrackerProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    public ImageLoader provideCoreService() {
      return Preconditions.checkNotNull(coreComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ImageLoader get() {
      return provideCoreService();
    }
  }
}
