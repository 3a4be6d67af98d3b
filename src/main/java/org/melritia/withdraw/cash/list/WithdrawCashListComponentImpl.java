/*
 * Builds the list screen's injector. The Builder requires both a WithdrawCashListModule and an
 * AppComponent. Two providers ask the AppComponent for the AgentApi and the ToastHelper. A
 * presenter factory combines them with the module, and a members injector puts the factory's
 * result into the fragment. Nothing is cached, so each get builds a new presenter through the
 * module.
 */
package org.melritia.withdraw.cash.list;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class WithdrawCashListComponentImpl implements WithdrawCashListComponent {
  private javax.inject.Provider<ToastHelper> loggerProvider;

  private javax.inject.Provider<AgentApi> apiServiceProvider;

  private javax.inject.Provider<ListContract.ListView> presenterProvider;

  private dagger.MembersInjector<WithdrawCashListFragment> memberInjector;

  private WithdrawCashListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);

    this.loggerProvider = new LoggerProvider(builder.appComponent);

    // Each get on this factory calls module.providePresenter with values freshly taken from the
    // two providers.
    this.presenterProvider =
        WithdrawCashListPresenterFactory.create(
            builder.module,
            (javax.inject.Provider) this.apiServiceProvider,
            (javax.inject.Provider) this.loggerProvider);

    // The fragment only needs the presenter, so only that provider reaches its injector.
    this.memberInjector =
        WithdrawCashListFragmentMembersInjector.create(
            (javax.inject.Provider) this.presenterProvider);
  }

  @Override
  public void inject(WithdrawCashListFragment fragment) {
    memberInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WithdrawCashListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder module(WithdrawCashListModule module) {
      // A null module throws right away.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so when both are missing the error names the module.
     */
    public WithdrawCashListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            WithdrawCashListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WithdrawCashListComponentImpl(this);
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
      // A null ToastHelper from the app component fails here, with a message, instead of reaching
      // the presenter.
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
      // A null AgentApi from the app component fails here, with a message, instead of reaching the
      // repository.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.agentApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
