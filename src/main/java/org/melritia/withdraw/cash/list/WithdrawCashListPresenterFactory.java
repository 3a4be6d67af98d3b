package org.melritia.withdraw.cash.list;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Calls the module on every b() call, with fresh values from both providers each time.
 */
public final class WithdrawCashListPresenterFactory implements b.a.b_2<ListContract.ListView> {

  private final WithdrawCashListModule module;

  private final javax.a.a_2<AgentApi> apiServiceProvider;

  private final javax.a.a_2<ToastHelper> loggerProvider;

  public WithdrawCashListPresenterFactory(
      WithdrawCashListModule module,
      javax.a.a_2<AgentApi> apiServiceProvider,
      javax.a.a_2<ToastHelper> loggerProvider) {
    // The asserts run only when assertions are enabled; with them off, a null argument surfaces on
    // the first b() call.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static b.a.b_2<ListContract.ListView> create(
      WithdrawCashListModule module,
      javax.a.a_2<AgentApi> apiServiceProvider,
      javax.a.a_2<ToastHelper> loggerProvider) {
    return new WithdrawCashListPresenterFactory(module, apiServiceProvider, loggerProvider);
  }

  @Override
  public ListContract.ListView b() {
    return b.a.c_2.a(
        module.providePresenter(
            apiServiceProvider.b(), loggerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
