/*
 * Dagger members injector that writes a ListView from its provider into the fragment's
 * package-private presenter6 field; each injectMembers call asks the provider again.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.core.common.ListContract.ListView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsSearchListFragment_MembersInjector implements MembersInjector<GoodsSearchListFragment> {
    private final Provider<ListView> presenterProvider;

    public GoodsSearchListFragment_MembersInjector(Provider<ListView> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GoodsSearchListFragment> create(Provider<ListView> presenterProvider) {
        return new GoodsSearchListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GoodsSearchListFragment instance) {
        // A null fragment is rejected before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter6 = presenterProvider.get();
    }
}
