package com.jalmevio.sht.mine.sale.bounty;

import com.jalmevio.sht.core.common.ListView;

public final class BountyFragmentMembersInjector implements b.a_2<MineSaleBountyFragment> {
    private final javax.a.a_2<ListView> presenterProvider;

    public BountyFragmentMembersInjector(javax.a.a_2<ListView> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static b.a_2<MineSaleBountyFragment> create(
            javax.a.a_2<ListView> presenterProvider) {
        return new BountyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(MineSaleBountyFragment instance) {
        // A null fragment throws NullPointerException. Otherwise presenter8 gets whatever
        // presenterProvider.b() returns at this moment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter8 = presenterProvider.b();
    }
}
