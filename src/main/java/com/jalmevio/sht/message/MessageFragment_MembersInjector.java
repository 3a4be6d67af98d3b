package com.jalmevio.sht.message;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Writes one value from each provider into MessageFragment's package-private fields, which must
 * stay non-private for these assignments to compile.
 */
public final class MessageFragment_MembersInjector implements b.a_2<MessageFragment> {
  private final javax.a.a_2<ListContract.ListView> useCaseProvider;

  private final javax.a.a_2<AgentApi> apiProvider;

  private final javax.a.a_2<ToastHelper> messengerProvider;

  public MessageFragment_MembersInjector(
      javax.a.a_2<ListContract.ListView> useCaseProvider,
      javax.a.a_2<AgentApi> apiProvider,
      javax.a.a_2<ToastHelper> messengerProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
  }

  public static b.a_2<MessageFragment> create(
      javax.a.a_2<ListContract.ListView> useCaseProvider,
      javax.a.a_2<AgentApi> apiProvider,
      javax.a.a_2<ToastHelper> messengerProvider) {
    return new MessageFragment_MembersInjector(useCaseProvider, apiProvider, messengerProvider);
  }

  @Override
  public void a(MessageFragment instance) {
    // A null target fails with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.b();
    instance.api = apiProvider.b();
    instance.messenger = messengerProvider.b();
  }
}
