package com.jalmevio.sht.address.list;

/**
 * 收货地址列表页组件
 */
public interface AddressListComponent
{
    /**
     * Fills the fragment's presenter field. It must run before the fragment uses presenter.
     */
    void inject(AddressListFragment view);
}
