/*
 * Fills the form fragment's repository and messenger fields from two providers. Each provider is
 * read once per injectMembers call, so the fragment gets whatever AppComponent returns at that
 * moment.
 */
package com.jalmevio.sht.mine.cash.account;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineCashAccountFormFragmentMembersInjector implements MembersInjector<MineCashAccountFormFragment> {
  private final Provider<AgentApi> repositoryProvider;

  private final Provider<ToastHelper> messengerProvider;

  /**
   * The asserts only check for null providers when assertions are enabled. Otherwise a null
   * provider surfaces later, as a failure inside injectMembers.
   */
  public MineCashAccountFormFragmentMembersInjector(
      Provider<AgentApi> repositoryProvider, Provider<ToastHelper> messengerProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
  }

  public static MembersInjector<MineCashAccountFormFragment> create(
      Provider<AgentApi> repositoryProvider, Provider<ToastHelper> messengerProvider) {
    return new MineCashAccountFormFragmentMembersInjector(repositoryProvider, messengerProvider);
  }

  @Override
  public void injectMembers(MineCashAccountFormFragment instance) {
    // Injecting into null throws NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.messenger = messengerProvider.get();
  }
}
