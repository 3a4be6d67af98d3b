/*
 * Sets the info activity's repository field from an AgentApi provider on each injectMembers call.
 * Construction asserts the provider is non-null when assertions are on, and injecting into null
 * throws NullPointerException.
 */
package com.jalmevio.sht.mine.cash.account;

import com.jalmevio.sht.api.AgentApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineCashAccountInfoActivityMembersInjector implements MembersInjector<MineCashAccountInfoActivity> {
  private final Provider<AgentApi> repositoryProvider;

  public MineCashAccountInfoActivityMembersInjector(
      Provider<AgentApi> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MineCashAccountInfoActivity> create(
      Provider<AgentApi> repositoryProvider) {
    return new MineCashAccountInfoActivityMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MineCashAccountInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
