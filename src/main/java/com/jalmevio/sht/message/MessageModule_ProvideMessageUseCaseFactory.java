package com.jalmevio.sht.message;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Nothing is cached: every call asks both providers and the module again, giving a new presenter
 * each time.
 */
public final class MessageModule_ProvideMessageUseCaseFactory implements b.a.b_2<ListContract.ListView> {
  private final MessageModule module;

  private final javax.a.a_2<AgentApi> apiProvider;

  private final javax.a.a_2<ToastHelper> repositoryProvider;

  public MessageModule_ProvideMessageUseCaseFactory(
      MessageModule module,
      javax.a.a_2<AgentApi> apiProvider,
      javax.a.a_2<ToastHelper> repositoryProvider) {
    // These null checks only run with Java assertions enabled. Otherwise a null argument surfaces
    // on first use.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListContract.ListView b() {
    return b.a.c_2.a(
        module.provideMessageUseCase(apiProvider.b(), repositoryProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ListContract.ListView> create(
      MessageModule module,
      javax.a.a_2<AgentApi> apiProvider,
      javax.a.a_2<ToastHelper> repositoryProvider) {
    return new MessageModule_ProvideMessageUseCaseFactory(module, apiProvider, repositoryProvider);
  }
}
