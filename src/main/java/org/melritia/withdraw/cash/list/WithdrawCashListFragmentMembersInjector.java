package org.melritia.withdraw.cash.list;

import com.jalmevio.sht.core.common.ListContract;

/**
 * Sets the fragment's package-private presenter field; a null fragment throws
 * NullPointerException.
 */
public final class WithdrawCashListFragmentMembersInjector
    implements b.a_2<WithdrawCashListFragment> {
  private final javax.a.a_2<ListContract.ListView> presenterProvider;

  public WithdrawCashListFragmentMembersInjector(
      javax.a.a_2<ListContract.ListView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b.a_2<WithdrawCashListFragment> create(
      javax.a.a_2<ListContract.ListView> presenterProvider) {
    return new WithdrawCashListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(WithdrawCashListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks the provider again; nothing is cached here.
    instance.presenter = presenterProvider.b();
  }
}
