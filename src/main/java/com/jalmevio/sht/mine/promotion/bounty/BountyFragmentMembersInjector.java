package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.core.common.ListContract.ListView;

/**
 * Sets PromotionBountyFragment.interactor from the given provider.
 */
public final class BountyFragmentMembersInjector implements b.a_2<PromotionBountyFragment> {
    private final javax.a.a_2<ListView> interactorProvider;

    public static b.a_2<PromotionBountyFragment> create(javax.a.a_2<ListView> interactorProvider) {
        return new BountyFragmentMembersInjector(interactorProvider);
    }

    public BountyFragmentMembersInjector(javax.a.a_2<ListView> interactorProvider) {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public void a(PromotionBountyFragment instance) {
        // A null fragment is rejected with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.interactor = this.interactorProvider.b();
    }
}
