/*
 * Binds a ConsigneeInfo to three TextViews: name, phone, and an address formatted through a string
 * resource. Pending work is kept as bits in dirtyFlags: 0x1 address, 0x2 name, 0x4 phone, 0x8 a
 * new consignee, 0x10 a full invalidation. setConsignee and the field-change callbacks only set
 * bits. executeBindings later takes and clears the bits under the lock, moves the listeners to the
 * current fields and updates only the views whose bits are set. The slot numbers 0 address, 1 name
 * and 2 phone must match between updateRegistration and onFieldChange.
 */
package com.jalmevio.sht.order.common.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalmevio.sht.order.common.ConsigneeInfo;
import com.jalmevio.sht.order.common.R;

public class ConsigneeBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    public final TextView nameView;
    public final TextView addressView;
    public final TextView phoneView;
    private ConsigneeInfo consignee;
    /**
     * Starts with every bit set, so bindings count as pending until invalidateAll narrows this to
     * 0x10.
     */
    private long dirtyFlags = -1;

    /**
     * The 3 passed to super is the number of observed field slots. mapBindings looks up 4 views:
     * index 0 is the root, 1 phone, 2 name and 3 address.
     */
    public ConsigneeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // Each mapped view's tag is cleared after lookup; only the root is tagged again, by
        // setRootTag.
        this.rootLayout.setTag(null);
        this.nameView = ((TextView) bindings[2]);
        this.nameView.setTag(null);
        this.addressView = ((TextView) bindings[3]);
        this.addressView.setTag(null);
        this.phoneView = ((TextView) bindings[1]);
        this.phoneView.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, because the binding pass it schedules writes
        // to those views.
        invalidateAll();
    }

    /**
     * Marks everything for refresh: 0x10 is part of all three view masks tested in
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects any view whose tag is not the expected layout tag, so a binding is never built over
     * the wrong layout.
     */
    public static ConsigneeBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if (!"layout/consignee_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsigneeBinding(bindingComponent, view);
    }
    /**
     * Only field id 0 sets the address bit; any other id marks nothing and returns false.
     */
    private boolean onChangeAddress(ObservableField<String> addressConsigneeObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            default:
                return false;
        }
    }
    /**
     * Same rule as onChangeAddress, for the name bit 0x2.
     */
    private boolean onChangeName(ObservableField<String> nameConsigneeObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            default:
                return false;
        }
    }
    /**
     * Same rule as onChangeAddress, for the phone bit 0x4.
     */
    private boolean onChangePhone(ObservableField<String> phoneConsigneeObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Sets bit 0x8, which all three view masks include, so binding a new consignee, or null,
     * refreshes every view.
     */
    public void setConsignee(ConsigneeInfo consignee) {
        this.consignee = consignee;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only one accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setConsignee((ConsigneeInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The slot number is the one passed to updateRegistration in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((ObservableField<String>) observable, fieldId);
            case 1 :
                return onChangeName((ObservableField<String>) observable, fieldId);
            case 2 :
                return onChangePhone((ObservableField<String>) observable, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags while holding the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String addressConsigneeghAddressConsignee = null;
        ConsigneeInfo consignee = this.consignee;
        ObservableField<java.lang.String> nameConsignee = null;
        ObservableField<java.lang.String> phoneConsignee = null;
        ObservableField<java.lang.String> addressConsignee = null;
        java.lang.String addressConsigneeGet = null;
        java.lang.String nameConsigneeGet = null;
        java.lang.String phoneConsigneeGet = null;

        // 0x1f covers all five bits; when none is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the full-refresh, new-consignee and address bits. Example: after
            // setConsignee only 0x8 is set, and 0x8 matches 0x19, 0x1a and 0x1c, so all three
            // fields are read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (consignee != null) {
                        // read consignee.address
                        addressConsignee = consignee.address;
                    }
                    // Moves slot 0 to the current address field, or to null when no consignee is
                    // bound, so later address changes come through onFieldChange for the right
                    // object.
                    updateRegistration(0, addressConsignee);


                    if (addressConsignee != null) {
                        // read consignee.address.get()
                        addressConsigneeGet = addressConsignee.get();
                    }


                    // read R.string.order_detail_address
                    addressConsigneeghAddressConsignee = addressView.getResources().getString(R.string.order_detail_address, addressConsigneeGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (consignee != null) {
                        // read consignee.name
                        nameConsignee = consignee.name;
                    }
                    updateRegistration(1, nameConsignee);


                    if (nameConsignee != null) {
                        // read consignee.name.get()
                        nameConsigneeGet = nameConsignee.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (consignee != null) {
                        // read consignee.phone
                        phoneConsignee = consignee.phone;
                    }
                    updateRegistration(2, phoneConsignee);


                    if (phoneConsignee != null) {
                        // read consignee.phone.get()
                        phoneConsigneeGet = phoneConsignee.get();
                    }
            }
        }
        // Only views with a matching bit are written. For example, flags of 0x4 from a phone
        // change skip the name and address and set only phoneView.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, nameConsigneeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no consignee bound, the address view still shows the resource text, formatted
            // with a null value.
            TextViewBindingAdapter.setText(this.addressView, addressConsigneeghAddressConsignee);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.phoneView, phoneConsigneeGet);
        }
    }
}
