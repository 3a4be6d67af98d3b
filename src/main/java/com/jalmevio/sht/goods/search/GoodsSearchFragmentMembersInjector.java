package com.jalmevio.sht.goods.search;

/**
 * Assigns GoodsSearchFragment.presenter5 from the provider. A null fragment throws
 * NullPointerException.
 */
public final class GoodsSearchFragmentMembersInjector implements b.a_2<GoodsSearchFragment> {
  private final javax.a.a_2<GoodsSearchHelpPresenter> presenterProvider;

  public GoodsSearchFragmentMembersInjector(javax.a.a_2<GoodsSearchHelpPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static b.a_2<GoodsSearchFragment> create(javax.a.a_2<GoodsSearchHelpPresenter> presenterProvider) {
    return new GoodsSearchFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(GoodsSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter5 is package-private so that this injector, in the same package, can assign it.
    instance.presenter5 = presenterProvider.b();
  }
}
