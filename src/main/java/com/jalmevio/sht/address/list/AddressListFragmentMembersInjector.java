package com.jalmevio.sht.address.list;

import com.jalmevio.sht.core.common.ListContract;

/**
 * Sets presenter on a fragment from the given provider.
 */
public final class AddressListFragmentMembersInjector implements dagger.MembersInjector<AddressListFragment>
{
    private final javax.inject.Provider<ListContract.ListView> presenterProvider;

    public AddressListFragmentMembersInjector(javax.inject.Provider<ListContract.ListView> presenterProvider)
    {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<AddressListFragment> create(
      javax.inject.Provider<ListContract.ListView> presenterProvider)
    {
        return new AddressListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddressListFragment instance)
    {
        // A null instance fails at once instead of leaving the presenter unset.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the field directly, so presenter must stay non-private and in this package.
        instance.presenter = presenterProvider.get();
    }
}
