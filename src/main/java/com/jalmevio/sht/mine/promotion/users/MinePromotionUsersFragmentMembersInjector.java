/*
 * Fills the interactor field of a MinePromotionUsersFragment from a provider, rejecting a null
 * fragment with NullPointerException.
 */
package com.jalmevio.sht.mine.promotion.users;

import com.jalmevio.sht.core.common.ListContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MinePromotionUsersFragmentMembersInjector
    implements MembersInjector<MinePromotionUsersFragment> {
  private final Provider<ListContract.ListView> interactorProvider;

  public MinePromotionUsersFragmentMembersInjector(
      Provider<ListContract.ListView> interactorProvider) {
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(MinePromotionUsersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection; the component supplies a DoubleCheck provider, so
    // repeated injections through one component get the same presenter.
    instance.interactor = interactorProvider.get();
  }

  public static MembersInjector<MinePromotionUsersFragment> create(
      Provider<ListContract.ListView> interactorProvider) {
    return new MinePromotionUsersFragmentMembersInjector(interactorProvider);
  }
}
