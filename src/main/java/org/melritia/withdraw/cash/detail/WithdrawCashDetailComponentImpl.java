package org.melritia.withdraw.cash.detail;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Wires AgentApi and ToastHelper from the app-wide AppComponent into WithdrawCashDetailActivity.
 */
public final class WithdrawCashDetailComponentImpl implements WithdrawCashDetailComponent {
  private javax.a.a_2<ToastHelper> loggerProvider;

  private javax.a.a_2<AgentApi> apiServiceProvider;

  private b.a_2<WithdrawCashDetailActivity> memberInjector;

  private WithdrawCashDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both providers must exist before the members injector is created, because it keeps references
   * to them.
   */
  private void initialize(final Builder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

    this.loggerProvider = new LoggerProvider(builder.appComponent);

    this.memberInjector =
        WithdrawCashDetailActivityMembersInjector.create(
            (javax.a.a_2) this.apiServiceProvider, (javax.a.a_2) this.loggerProvider);
  }

  @Override
  public void inject(WithdrawCashDetailActivity activity) {
    memberInjector.a(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = b.a.c_2.a(appComponent);
      return this;
    }

    public WithdrawCashDetailComponent build() {
      // There is no default AppComponent; build() throws IllegalStateException unless appComponent
      // was called first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WithdrawCashDetailComponentImpl(this);
    }
  }

  /**
   * Caches nothing: every b() call asks appComponent again.
   */
  private static class LoggerProvider implements javax.a.a_2<ToastHelper> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper b() {
      return provideLogger();
    }

    public ToastHelper provideLogger() {
      return b.a.c_2.a(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Caches nothing either; each b() call asks appComponent for its AgentApi.
   */
  private static class ApiServiceProvider implements javax.a.a_2<AgentApi> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AgentApi b() {
      return provideApiService();
    }

    public AgentApi provideApiService() {
      return b.a.c_2.a(
          appComponent.agentApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
