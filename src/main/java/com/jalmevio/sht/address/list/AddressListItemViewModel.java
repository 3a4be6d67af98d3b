/*
 * Adapts one AddressInfo into what a list row binds: consignee text and default-label visibility.
 */
package com.jalmevio.sht.address.list;

import android.databinding.ObservableInt;
import android.view.View;

import com.jalmevio.sht.model.AddressInfo;
import com.jalmevio.sht.order.common.ConsigneeInfo;

public class AddressListItemViewModel
{
    public final AddressInfo address;
    public final ConsigneeInfo info;
    public ObservableInt visibility;

    public AddressListItemViewModel(AddressInfo address)
    {
        this.visibility = new ObservableInt(View.INVISIBLE);
        this.address = address;
        this.info = new ConsigneeInfo();

        // regionName and address are joined by one space: "R" and "A" become "R A".
        info.address.set(address.regionName + " " + address.address);
        info.phone.set(address.phoneMob);
        info.name.set(address.consignee);

        // Non-default addresses hide the label but keep its space.
        visibility.set(address.isDefault() ? View.VISIBLE : View.INVISIBLE);
    }
}
