package com.jalmevio.sht.address.list;

import com.jalmevio.sht.core.common.ListContract;

/**
 * Sets presenter2 on a fragment from the given provider.
 */
public final class AddressListFragmentMembersInjector implements b.a_2<AddressListFragment>
{
    private final javax.a.a_2<ListContract.ListView> presenterProvider;

    public AddressListFragmentMembersInjector(javax.a.a_2<ListContract.ListView> presenterProvider)
    {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static b.a_2<AddressListFragment> create(
      javax.a.a_2<ListContract.ListView> presenterProvider)
    {
        return new AddressListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(AddressListFragment instance)
    {
        // A null instance fails at once instead of leaving the presenter unset.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the field directly, so presenter2 must stay non-private and in this package.
        instance.presenter2 = presenterProvider.b();
    }
}
