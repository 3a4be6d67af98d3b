/*
 * Dagger members injector that sets the presenter8 field of a MineSaleBountyFragment from a
 * ListView provider. The component builds it once around its presenter provider and calls
 * injectMembers for each fragment it injects.
 */
package com.jalmevio.sht.mine.sale.bounty;

import com.jalmevio.sht.core.common.ListContract.ListView;

public final class BountyFragmentMembersInjector implements dagger.MembersInjector<MineSaleBountyFragment> {
    private final javax.inject.Provider<ListView> presenterProvider;

    public BountyFragmentMembersInjector(javax.inject.Provider<ListView> presenterProvider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider is stored
        // and fails later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<MineSaleBountyFragment> create(
            javax.inject.Provider<ListView> presenterProvider) {
        return new BountyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineSaleBountyFragment instance) {
        // A null fragment throws NullPointerException. Otherwise presenter8 gets whatever
        // presenterProvider.get() returns at this moment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter8 = presenterProvider.get();
    }
}
