/*
 * Fills MessageFragment's three package-visible fields from providers. The constructor stores the
 * providers, and injectMembers pulls one value from each on every call. Each injection therefore
 * gets whatever the providers produce at that moment; for the use case, that is a new presenter.
 */
package com.jalmevio.sht.message;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

public final class MessageFragment_MembersInjector implements dagger.MembersInjector<MessageFragment> {
  private final javax.inject.Provider<ListContract.ListView> useCaseProvider;

  private final javax.inject.Provider<AgentApi> apiProvider;

  private final javax.inject.Provider<ToastHelper> messengerProvider;

  public MessageFragment_MembersInjector(
      javax.inject.Provider<ListContract.ListView> useCaseProvider,
      javax.inject.Provider<AgentApi> apiProvider,
      javax.inject.Provider<ToastHelper> messengerProvider) {
    // These asserts fire only when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
  }

  public static dagger.MembersInjector<MessageFragment> create(
      javax.inject.Provider<ListContract.ListView> useCaseProvider,
      javax.inject.Provider<AgentApi> apiProvider,
      javax.inject.Provider<ToastHelper> messengerProvider) {
    return new MessageFragment_MembersInjector(useCaseProvider, apiProvider, messengerProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // A null fragment fails fast with its own message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.useCase = useCaseProvider.get();
    instance.api = apiProvider.get();
    instance.messenger = messengerProvider.get();
  }
}
