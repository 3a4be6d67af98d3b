package com.jalmevio.sht.goods.search;

/**
 * Assigns GoodsSearchFragment.presenter from the provider. A null fragment throws
 * NullPointerException.
 */
public final class GoodsSearchFragmentMembersInjector implements dagger.MembersInjector<GoodsSearchFragment> {
  private final javax.inject.Provider<GoodsSearchHelpPresenter> presenterProvider;

  public GoodsSearchFragmentMembersInjector(javax.inject.Provider<GoodsSearchHelpPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<GoodsSearchFragment> create(javax.inject.Provider<GoodsSearchHelpPresenter> presenterProvider) {
    return new GoodsSearchFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is package-private so that this injector, in the same package, can assign it.
    instance.presenter = presenterProvider.get();
  }
}
