/*
 * Fills BillsListFragment.presenter from a provider. Each injectMembers call asks the provider
 * again, and with the factory wired in DaggerBillsComponent that means a new presenter per
 * injection.
 */
package com.jalmevio.sht.mine.bills;

import com.jalmevio.sht.core.common.ListContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillsListFragmentMembersInjector implements MembersInjector<BillsListFragment> {
  private final Provider<ListContract.ListView> presenterProvider;

  public BillsListFragmentMembersInjector(Provider<ListContract.ListView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillsListFragment> create(
      Provider<ListContract.ListView> presenterProvider) {
    return new BillsListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillsListFragment instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
