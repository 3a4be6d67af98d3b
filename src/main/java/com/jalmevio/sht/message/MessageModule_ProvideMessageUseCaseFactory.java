/*
 * Produces the ListView use case for injection. Every get() calls
 * MessageModule.provideMessageUseCase with the AgentApi and ToastHelper its providers return at
 * that moment, so nothing is cached here. A null from the module throws with the message below.
 * create() only wraps the constructor.
 */
package com.jalmevio.sht.message;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

public final class MessageModule_ProvideMessageUseCaseFactory implements dagger.internal.Factory<ListContract.ListView> {
  private final MessageModule module;

  private final javax.inject.Provider<AgentApi> apiProvider;

  /**
   * Supplies the ToastHelper passed as the module method's second argument.
   */
  private final javax.inject.Provider<ToastHelper> repositoryProvider;

  public MessageModule_ProvideMessageUseCaseFactory(
      MessageModule module,
      javax.inject.Provider<AgentApi> apiProvider,
      javax.inject.Provider<ToastHelper> repositoryProvider) {
    // These asserts check anything only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListContract.ListView get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideMessageUseCase(apiProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ListContract.ListView> create(
      MessageModule module,
      javax.inject.Provider<AgentApi> apiProvider,
      javax.inject.Provider<ToastHelper> repositoryProvider) {
    return new MessageModule_ProvideMessageUseCaseFactory(module, apiProvider, repositoryProvider);
  }
}
