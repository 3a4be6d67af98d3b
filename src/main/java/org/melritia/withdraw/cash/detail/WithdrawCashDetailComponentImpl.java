/*
 * Builds the detail screen's injector. The Builder insists on an AppComponent. initialize wraps it
 * in two providers that ask it for the AgentApi and the ToastHelper on every get. Both providers
 * feed a WithdrawCashDetailActivityMembersInjector, and inject simply delegates to it. Nothing is
 * cached here, so each inject call asks the AppComponent again.
 */
package org.melritia.withdraw.cash.detail;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class WithdrawCashDetailComponentImpl implements WithdrawCashDetailComponent {
  private javax.inject.Provider<ToastHelper> loggerProvider;

  private javax.inject.Provider<AgentApi> apiServiceProvider;

  private dagger.MembersInjector<WithdrawCashDetailActivity> memberInjector;

  private WithdrawCashDetailComponentImpl(Builder builder) {
    assert builder != null;
    // All providers are wired once, at construction; inject only reuses them.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

    this.loggerProvider = new LoggerProvider(builder.appComponent);

    // The raw Provider casts let the two nested provider types pass as the injector's parameter
    // types.
    this.memberInjector =
        WithdrawCashDetailActivityMembersInjector.create(
            (javax.inject.Provider) this.apiServiceProvider, (javax.inject.Provider) this.loggerProvider);
  }

  @Override
  public void inject(WithdrawCashDetailActivity activity) {
    memberInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws right away, so the null check in build only fires when this method
      // was never called.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WithdrawCashDetailComponent build() {
      // Building without an AppComponent fails with the component's class name in the message.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WithdrawCashDetailComponentImpl(this);
    }
  }

  private static class LoggerProvider implements javax.inject.Provider<ToastHelper> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return provideLogger();
    }

    public ToastHelper provideLogger() {
      // A null ToastHelper from the app component fails here, with a message, instead of being
      // injected.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements javax.inject.Provider<AgentApi> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AgentApi get() {
      return provideApiService();
    }

    public AgentApi provideApiService() {
      // A null AgentApi from the app component fails here, with a message, instead of being
      // injected.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.agentApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
