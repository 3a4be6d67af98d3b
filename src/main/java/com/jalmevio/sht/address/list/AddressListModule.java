/*
 * Supplies the list presenter: the fragment's list-state view goes to the base factory, and
 * providePresenter wraps an AddressListRepository over the api together with the toast helper via
 * createRequest.
 */
package com.jalmevio.sht.address.list;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.BaseRequestFactory;
import com.jalmevio.sht.core.util.ToastHelper;

public class AddressListModule extends BaseRequestFactory
{
    public AddressListModule(ListContract.ListStateView listStateView)
    {
        super(listStateView);
    }

    ListContract.ListView providePresenter(AddressApi api, ToastHelper configs)
    {
        return createRequest(new AddressListRepository(api), configs);
    }
}
