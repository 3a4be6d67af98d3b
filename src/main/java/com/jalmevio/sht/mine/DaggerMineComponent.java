/*
 * Builds the object graph that fills a MineFragment's dependency fields from an AppComponent. The
 * Builder must receive a non-null AppComponent before build(). The constructor then wraps that
 * component in four providers and hands them to MineFragmentInjector, and inject() delegates to
 * that injector. The providers keep only the component reference, so each get() asks the
 * AppComponent again at injection time rather than when the graph is built.
 */
package com.jalmevio.sht.mine;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  private Provider<AgentApi> apiProvider;

  private Provider<ToastHelper> repoProvider;

  private Provider<AppSettings> configProvider;

  private Provider<String> stringProvider;

  /**
   * Created once in initialize and reused by every inject() call, which reads all four providers
   * on each injection.
   */
  private MembersInjector<MineFragment> injector;

  private DaggerMineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.apiProvider = new ApiProvider(builder.appComponent);

    this.repoProvider = new ServiceProvider(builder.appComponent);

    this.configProvider = new ConfigProvider(builder.appComponent);

    this.stringProvider = new StringProvider(builder.appComponent);

    // The arguments are positional and must match MineFragmentInjector.create in this order: API,
    // toast helper, settings, then the base URL provider, whose value ends up in
    // MineFragment.baseUrl.
    this.injector =
        MineFragmentInjector.create(
            apiProvider, repoProvider, configProvider, stringProvider);
  }

  @Override
  public void inject(MineFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected at once with a NullPointerException, so build() can only find
      // appComponent unset when this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MineComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }
  }

  private static class ApiProvider implements Provider {
    private final AppComponent component;

    ApiProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * Reads agentApi() from the component on every call and throws a NullPointerException with
     * this message if it returns null; the other three providers follow the same pattern for their
     * own component method.
     */
    public AgentApi provide() {
      return Preconditions.checkNotNull(
          component.agentApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  private static class ServiceProvider implements Provider {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    public ToastHelper provide() {
      return Preconditions.checkNotNull(
          component.toastHelper(),
          "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  private static class ConfigProvider implements Provider {
    private final AppComponent component;

    ConfigProvider(AppComponent component) {
      this.component = component;
    }

    public AppSettings provide() {
      return Preconditions.checkNotNull(
          component.appSettings(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  private static class StringProvider implements Provider {
    private final AppComponent component;

    StringProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * Supplies the component's baseUrl(), the String the fragment puts in front of page paths.
     */
    public String provide() {
      return Preconditions.checkNotNull(
          component.baseUrl(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }
}
