/*
 * Injects the list presenter into BaseGoodsListFragment by assigning its package-private
 * presenter4 field from a provider. injectMembers rejects a null fragment with a
 * NullPointerException, while the static injectPresenter makes the same assignment without that
 * check.
 */
package com.jalmevio.sht.goods.list;

import com.jalmevio.sht.core.common.ListContract;

public final class GoodsListFragmentMembersInjector implements dagger.MembersInjector<BaseGoodsListFragment> {
  private final javax.inject.Provider<ListContract.ListView> presenterProvider;

  public GoodsListFragmentMembersInjector(javax.inject.Provider<ListContract.ListView> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<BaseGoodsListFragment> create(
      javax.inject.Provider<ListContract.ListView> presenterProvider) {
    return new GoodsListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseGoodsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; with the DoubleCheck provider from
    // DaggerGoodsListComponent, repeated injections get the same presenter.
    instance.presenter4 = presenterProvider.get();
  }

  public static void injectPresenter(
      BaseGoodsListFragment instance, javax.inject.Provider<ListContract.ListView> presenterProvider) {
    instance.presenter4 = presenterProvider.get();
  }
}
