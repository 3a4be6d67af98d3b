/*
 * Injects the fragment's interactor field by asking a supplied ListView provider at injection
 * time.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.core.common.ListContract.ListView;

public final class BountyFragmentMembersInjector implements dagger.MembersInjector<PromotionBountyFragment> {
    private final javax.inject.Provider<ListView> interactorProvider;

    public static dagger.MembersInjector<PromotionBountyFragment> create(javax.inject.Provider<ListView> interactorProvider) {
        return new BountyFragmentMembersInjector(interactorProvider);
    }

    public BountyFragmentMembersInjector(javax.inject.Provider<ListView> interactorProvider) {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public void injectMembers(PromotionBountyFragment instance) {
        // A null fragment fails with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each injection, so whether fragments share one ListView depends
        // on the provider passed in.
        instance.interactor = this.interactorProvider.get();
    }
}
