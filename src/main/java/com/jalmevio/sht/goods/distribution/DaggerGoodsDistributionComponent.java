/*
 * Builds the dependency graph for the goods distribution screen from an application-level
 * AppComponent. The Builder must receive a non-null AppComponent before build(). The constructor
 * then wires five providers, each forwarding every get() to the matching AppComponent accessor and
 * rejecting a null result. Those providers are handed once to GoodsDistributionActivityInjector,
 * and every inject(activity) call reuses that injector to fill the activity's fields.
 */
package com.jalmevio.sht.goods.distribution;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ImageUrlResolver;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerGoodsDistributionComponent implements GoodsDistributionComponent {
  /**
   * The providers are created once in initialize() and shared by the injector; none of the nested
   * provider classes caches, so each injection asks the AppComponent again.
   */
  private Provider<GoodsApi> apiServiceProvider;

  private Provider<ToastHelper> messageToastProvider;

  private Provider<ImageUrlResolver> goodsAgentProvider;

  private Provider<IWXAPI> wxApiProvider;

  private Provider<Tencent> tencentProvider;

  private MembersInjector<GoodsDistributionActivity> injector;

  /**
   * Only Builder.build() calls this, after checking that appComponent is set, so initialize() can
   * read builder.appComponent without a null check.
   */
  private DaggerGoodsDistributionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The injector must be created last because GoodsDistributionActivityInjector stores the
   * provider references it receives in final fields; creating it earlier would capture null
   * providers.
   */
  private void initialize(final Builder builder) {

    this.apiServiceProvider =
        new ApiServiceProvider(builder.appComponent);

    this.messageToastProvider =
        new MessageToastProvider(builder.appComponent);

    this.goodsAgentProvider =
        new GoodsAgentProvider(builder.appComponent);

    this.wxApiProvider =
        new WxApiProvider(builder.appComponent);

    this.tencentProvider =
        new TencentProvider(builder.appComponent);

    this.injector =
        GoodsDistributionActivityInjector.create(
            apiServiceProvider,
            messageToastProvider,
            goodsAgentProvider,
            wxApiProvider,
            tencentProvider);
  }

  @Override
  public void inject(GoodsDistributionActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when appComponent(...) was never called, instead of
     * building a component whose providers would throw on the first get().
     */
    public GoodsDistributionComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGoodsDistributionComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null
     * component is rejected here rather than at build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider holds the AppComponent and calls its accessor on every get(); a null
   * return raises NullPointerException with the message below instead of injecting null. The other
   * four providers follow the same pattern.
   */
  private static class ApiServiceProvider implements Provider<GoodsApi> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GoodsApi get() {
      return Preconditions.checkNotNull(appComponent.goodsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MessageToastProvider implements Provider<ToastHelper> {
    private final AppComponent appComponent;

    MessageToastProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return Preconditions.checkNotNull(appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GoodsAgentProvider implements Provider<ImageUrlResolver> {
    private final AppComponent appComponent;

    GoodsAgentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageUrlResolver get() {
      return Preconditions.checkNotNull(appComponent.imageUrlResolver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WxApiProvider implements Provider<IWXAPI> {
    private final AppComponent appComponent;

    WxApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IWXAPI get() {
      return Preconditions.checkNotNull(appComponent.wxApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TencentProvider implements Provider<Tencent> {
    private final AppComponent appComponent;

    TencentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tencent get() {
      return Preconditions.checkNotNull(appComponent.tencent(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
