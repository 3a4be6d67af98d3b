/*
 * Builds and serves the app-wide dependencies. A Builder collects AppModule, NetworkModule and
 * ApiHelperModule, build() creates the component, and initialize() wires one DoubleCheck provider
 * per dependency from static factory classes. Providers that need other objects receive earlier
 * providers: settings feed the two URLs; settings, the debug flag and the base URL feed Retrofit;
 * and Retrofit feeds every API client. Each accessor just calls get() on its provider, so objects
 * are created on first use and the same instance is returned afterwards.
 */
package com.jalmevio.sht.core.di.component;

import android.content.Context;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.AppStartApi;
import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.ImageUrlResolver;
import com.jalmevio.sht.core.di.AccountApiFactory;
import com.jalmevio.sht.core.di.ApiHelperFactory;
import com.jalmevio.sht.core.di.ApiHelperModule;
import com.jalmevio.sht.core.di.AppConfigFactory;
import com.jalmevio.sht.core.di.AppModule;
import com.jalmevio.sht.core.di.CommentApiFactory;
import com.jalmevio.sht.core.di.ContextFactory;
import com.jalmevio.sht.core.di.DebugFlagFactory;
import com.jalmevio.sht.core.di.ImageUrlFactory;
import com.jalmevio.sht.core.di.LvyouUrlFactory;
import com.jalmevio.sht.core.di.NetworkModule;
import com.jalmevio.sht.core.di.OrderApiFactory;
import com.jalmevio.sht.core.di.PhotoApiFactory;
import com.jalmevio.sht.core.di.RepoHolderFactory;
import com.jalmevio.sht.core.di.RepositoryFactory;
import com.jalmevio.sht.core.di.RetrofitFactory;
import com.jalmevio.sht.core.di.SearchApiFactory;
import com.jalmevio.sht.core.di.ServiceClientFactory;
import com.jalmevio.sht.core.di.ShopApiFactory;
import com.jalmevio.sht.core.di.StorageFactory;
import com.jalmevio.sht.core.di.TencentFactory;
import com.jalmevio.sht.core.di.UserApiFactory;
import com.jalmevio.sht.core.di.WxApiFactory;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Final implementation of AppComponent; its only constructor is private, so instances come from
 * Builder.build().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and then read by the accessors; all of them
   * are DoubleCheck wrappers.
   */
  private Provider<Context> contextProvider;

  private Provider<Boolean> debugProvider;

  private Provider<AppSettings> appConfigProvider;

  private Provider<String> lvyouUrlProvider;

  private Provider<String> imageUrlProvider;

  /**
   * Shared Retrofit instance; every API provider below is built from it.
   */
  private Provider<retrofit2.Retrofit> retrofitProvider;

  private Provider<ImageUrlResolver> storageProvider;

  private Provider<ImageLoader> serviceClientProvider;

  private Provider<ToastHelper> apiHelperProvider;

  private Provider<RxBus> repoHolderProvider;

  private Provider<IWXAPI> wxApiProvider;

  private Provider<Tencent> tencentProvider;

  /**
   * The API fields hold these types: userApiProvider holds AddressApi, accountApiProvider
   * AgentApi, commentApiProvider AppStartApi, orderApiProvider CartApi, photoApiProvider GoodsApi,
   * searchApiProvider MemberApi, and shopApiProvider OrderApi.
   */
  private Provider<AddressApi> userApiProvider;

  private Provider<AgentApi> accountApiProvider;

  private Provider<AppStartApi> commentApiProvider;

  private Provider<CartApi> orderApiProvider;

  private Provider<GoodsApi> photoApiProvider;

  private Provider<MemberApi> searchApiProvider;

  private Provider<OrderApi> shopApiProvider;

  /**
   * Refresher provider; RepositoryFactory gets the AgentApi and RxBus providers along with the
   * AppModule.
   */
  private Provider<Refresher> repositoryProvider;

  /**
   * Wiring happens in the constructor, so every provider exists before any accessor can be called.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory is handed the provider fields as they stand when it is
   * created, so a provider must be assigned before any line that passes it on. Moving
   * retrofitProvider below userApiProvider, for example, would hand UserApiFactory a null field.
   * DoubleCheck makes each wrapped factory run at most once and caches its result for later get()
   * calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.debugProvider = DoubleCheck.provider(DebugFlagFactory.create(builder.appModule));
    this.appConfigProvider = DoubleCheck.provider(AppConfigFactory.create(builder.appModule));
    // Both URL providers read AppSettings through appConfigProvider, so settings are wired before
    // either URL.
    this.lvyouUrlProvider = DoubleCheck.provider(LvyouUrlFactory.create(builder.appModule, appConfigProvider));
    this.imageUrlProvider = DoubleCheck.provider(ImageUrlFactory.create(builder.appModule, appConfigProvider));
    // Retrofit is configured from the settings, the debug flag and the lvyouUrl provider, the same
    // value baseUrl() returns.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(builder.networkModule, appConfigProvider, debugProvider, lvyouUrlProvider));
    // The ImageUrlResolver needs the context and the image URL; the ImageLoader below is built on
    // top of it.
    this.storageProvider =
        DoubleCheck.provider(StorageFactory.create(builder.appModule, contextProvider, imageUrlProvider));
    this.serviceClientProvider =
        DoubleCheck.provider(ServiceClientFactory.create(builder.appModule, storageProvider));
    // ToastHelper comes from the ApiHelperModule rather than the AppModule, and it needs the
    // context provider.
    this.apiHelperProvider =
        DoubleCheck.provider(ApiHelperFactory.create(builder.apiHelperModule, contextProvider));
    this.repoHolderProvider = DoubleCheck.provider(RepoHolderFactory.create(builder.appModule));
    this.wxApiProvider = DoubleCheck.provider(WxApiFactory.create(builder.appModule));
    this.tencentProvider = DoubleCheck.provider(TencentFactory.create(builder.appModule, contextProvider));
    this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(builder.networkModule, retrofitProvider));
    this.accountApiProvider = DoubleCheck.provider(AccountApiFactory.create(builder.networkModule, retrofitProvider));
    this.commentApiProvider = DoubleCheck.provider(CommentApiFactory.create(builder.networkModule, retrofitProvider));
    this.orderApiProvider = DoubleCheck.provider(OrderApiFactory.create(builder.networkModule, retrofitProvider));
    this.photoApiProvider = DoubleCheck.provider(PhotoApiFactory.create(builder.networkModule, retrofitProvider));
    this.searchApiProvider = DoubleCheck.provider(SearchApiFactory.create(builder.networkModule, retrofitProvider));
    this.shopApiProvider = DoubleCheck.provider(ShopApiFactory.create(builder.networkModule, retrofitProvider));
    this.repositoryProvider =
        DoubleCheck.provider(RepositoryFactory.create(builder.appModule, accountApiProvider, repoHolderProvider));
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public boolean isInternalBuild() {
    return debugProvider.get();
  }

  @Override
  public String baseUrl() {
    // Returns the lvyouUrl value, the same one Retrofit was built with.
    return lvyouUrlProvider.get();
  }

  @Override
  public AppSettings appSettings() {
    return appConfigProvider.get();
  }

  @Override
  public ToastHelper toastHelper() {
    return apiHelperProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return serviceClientProvider.get();
  }

  @Override
  public ImageUrlResolver imageUrlResolver() {
    return storageProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return repoHolderProvider.get();
  }

  @Override
  public Refresher refresher() {
    return repositoryProvider.get();
  }

  @Override
  public IWXAPI wxApi() {
    return wxApiProvider.get();
  }

  @Override
  public Tencent tencent() {
    return tencentProvider.get();
  }

  @Override
  public AddressApi addressApi() {
    return userApiProvider.get();
  }

  @Override
  public AgentApi agentApi() {
    return accountApiProvider.get();
  }

  @Override
  public AppStartApi appStartApi() {
    return commentApiProvider.get();
  }

  @Override
  public CartApi cartApi() {
    return orderApiProvider.get();
  }

  @Override
  public GoodsApi goodsApi() {
    return photoApiProvider.get();
  }

  @Override
  public MemberApi memberApi() {
    return searchApiProvider.get();
  }

  @Override
  public OrderApi orderApi() {
    return shopApiProvider.get();
  }

  /**
   * Collects the three modules before build(); each setter rejects null and returns the builder
   * for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private ApiHelperModule apiHelperModule;

    private Builder() {
    }

    /**
     * AppModule is required, and its absence throws IllegalStateException; NetworkModule and
     * ApiHelperModule fall back to fresh default instances. AppComponent.init sets all three, so
     * on that path the defaults are not used.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiHelperModule == null) {
        this.apiHelperModule = new ApiHelperModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so a missing AppModule is caught either
      // here or by build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiHelperModule(ApiHelperModule apiHelperModule) {
      this.apiHelperModule = Preconditions.checkNotNull(apiHelperModule);
      return this;
    }
  }
}
