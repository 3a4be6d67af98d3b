/*
 * Sets the list fragment's package-private presenter field from a provider given at creation,
 * calling get once per injection.
 */
package org.melritia.withdraw.cash.list;

import com.jalmevio.sht.core.common.ListContract;

public final class WithdrawCashListFragmentMembersInjector
    implements dagger.MembersInjector<WithdrawCashListFragment> {
  private final javax.inject.Provider<ListContract.ListView> presenterProvider;

  public WithdrawCashListFragmentMembersInjector(
      javax.inject.Provider<ListContract.ListView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<WithdrawCashListFragment> create(
      javax.inject.Provider<ListContract.ListView> presenterProvider) {
    return new WithdrawCashListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawCashListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new presenter from the provider, which the component's wiring builds fresh
    // each time.
    instance.presenter = presenterProvider.get();
  }
}
