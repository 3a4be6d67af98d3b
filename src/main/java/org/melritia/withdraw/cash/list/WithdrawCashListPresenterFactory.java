/*
 * Produces the list presenter by handing the module the current AgentApi and ToastHelper from
 * their providers. A new presenter is made on every get, with no caching.
 */
package org.melritia.withdraw.cash.list;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

public final class WithdrawCashListPresenterFactory implements dagger.internal.Factory<ListContract.ListView> {

  private final WithdrawCashListModule module;

  private final javax.inject.Provider<AgentApi> apiServiceProvider;

  private final javax.inject.Provider<ToastHelper> loggerProvider;

  public WithdrawCashListPresenterFactory(
      WithdrawCashListModule module,
      javax.inject.Provider<AgentApi> apiServiceProvider,
      javax.inject.Provider<ToastHelper> loggerProvider) {
    // These checks only run when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static dagger.internal.Factory<ListContract.ListView> create(
      WithdrawCashListModule module,
      javax.inject.Provider<AgentApi> apiServiceProvider,
      javax.inject.Provider<ToastHelper> loggerProvider) {
    return new WithdrawCashListPresenterFactory(module, apiServiceProvider, loggerProvider);
  }

  @Override
  public ListContract.ListView get() {
    // A null presenter from the module fails here, with a message.
    return dagger.internal.Preconditions.checkNotNull(
        module.providePresenter(
            apiServiceProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
