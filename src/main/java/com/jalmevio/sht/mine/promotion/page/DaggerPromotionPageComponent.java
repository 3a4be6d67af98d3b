/*
 * Wires the promotion page's activity and fragment to services taken from an AppComponent, using
 * Dagger's Provider and MembersInjector types. A caller goes through builder(), sets the
 * AppComponent, calls build(), then passes the activity or fragment to the matching inject method,
 * which hands it to that screen's injector. initialize builds one small Provider per service, and
 * each of them asks the AppComponent again on every get(). The toast and settings providers are
 * shared by both injectors. Nothing is filled in until inject is called, so a screen must call it
 * before it reads its service fields.
 */
package com.jalmevio.sht.mine.promotion.page;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageUrlResolver;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPromotionPageComponent implements PromotionPageComponent {
  private Provider<ToastHelper> toasterProvider;

  private Provider<AppSettings> userInfoProvider;

  private MembersInjector<PromotionPageActivity> activityInjector;

  private Provider<IWXAPI> wxApiProvider;

  private Provider<Tencent> tencentProvider;

  private Provider<AgentApi> repositoryProvider;

  private Provider<ImageUrlResolver> cacheProvider;

  private MembersInjector<PromotionPageFragment> fragmentInjector;

  /**
   * Only build() calls this, and only after checking that appComponent is set, so the assert is a
   * second guard that runs only when Java assertions are enabled.
   */
  private DaggerPromotionPageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are created before the injectors that take them; if the injector lines ran
   * first, create would receive null providers.
   */
  private void initialize(final Builder builder) {

    this.toasterProvider = new ToastProvider(builder.appComponent);
    this.userInfoProvider = new UserInfoProvider(builder.appComponent);
    this.activityInjector =
        PromotionPageActivity_MembersInjector.create(toasterProvider, userInfoProvider);
    this.wxApiProvider = new WxApiProvider(builder.appComponent);
    this.tencentProvider = new TencentProvider(builder.appComponent);
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // Reuses the toaster and settings providers built for the activity, so both screens reach the
    // same AppComponent methods for those two services.
    this.fragmentInjector =
        PromotionPageFragment_MembersInjector.create(
            wxApiProvider,
            tencentProvider,
            repositoryProvider,
            userInfoProvider,
            toasterProvider,
            cacheProvider);
  }

  @Override
  public void inject(PromotionPageActivity activity) {
    activityInjector.injectMembers(activity);
  }

  @Override
  public void inject(PromotionPageFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument fails here at once with a NullPointerException from checkNotNull, so a null
     * never reaches build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException, naming AppComponent, when appComponent(...) was never
     * called on this builder.
     */
    public PromotionPageComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromotionPageComponent(this);
    }
  }

  /**
   * Each nested provider keeps the AppComponent and calls it anew on every get(); a null answer
   * becomes a NullPointerException with the message shown instead of a null field in the screen.
   */
  private static class ToastProvider implements Provider<ToastHelper> {
    private final AppComponent component;

    ToastProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ToastHelper get() {
      return Preconditions.checkNotNull(component.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserInfoProvider implements Provider<AppSettings> {
    private final AppComponent component;

    UserInfoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppSettings get() {
      return Preconditions.checkNotNull(component.appSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WxApiProvider implements Provider<IWXAPI> {
    private final AppComponent component;

    WxApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IWXAPI get() {
      return Preconditions.checkNotNull(component.wxApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TencentProvider implements Provider<Tencent> {
    private final AppComponent component;

    TencentProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Tencent get() {
      return Preconditions.checkNotNull(component.tencent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements Provider<AgentApi> {
    private final AppComponent component;

    RepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AgentApi get() {
      return Preconditions.checkNotNull(component.agentApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ImageUrlResolver that the fragment stores in its imageResolver field.
   */
  private static class CacheProvider implements Provider<ImageUrlResolver> {
    private final AppComponent component;

    CacheProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageUrlResolver get() {
      return Preconditions.checkNotNull(component.imageUrlResolver(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
