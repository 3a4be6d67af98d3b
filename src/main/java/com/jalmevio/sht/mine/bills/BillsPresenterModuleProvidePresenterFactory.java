/*
 * Adapts BillsPresenterModule.providePresenter to a Provider. Each get() pulls an AgentApi and a
 * ToastHelper from the two providers, passes them to the module and rejects a null result. Nothing
 * is cached, so every get() yields a fresh presenter.
 */
package com.jalmevio.sht.mine.bills;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillsPresenterModuleProvidePresenterFactory implements Factory<ListContract.ListView> {
  private final BillsPresenterModule module;

  private final Provider<AgentApi> repositoryProvider;

  private final Provider<ToastHelper> sessionProvider;

  public BillsPresenterModuleProvidePresenterFactory(
      BillsPresenterModule module,
      Provider<AgentApi> repositoryProvider,
      Provider<ToastHelper> sessionProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument is stored and
    // fails later, in get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ListContract.ListView get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListContract.ListView> create(
      BillsPresenterModule module,
      Provider<AgentApi> repositoryProvider,
      Provider<ToastHelper> sessionProvider) {
    return new BillsPresenterModuleProvidePresenterFactory(
        module, repositoryProvider, sessionProvider);
  }
}
