/*
 * Binds one address row layout to an AddressListItemViewModel: the included consignee layout shows
 * the item's ConsigneeInfo, and addressLabel's visibility follows the item's ObservableInt.
 * Changes mark bits in dirtyFlags under a lock, requestRebind schedules work, and executeBindings
 * applies only the parts whose bits are set. Bit 1 marks a consignee change, bit 2 a visibility
 * change, bit 4 a new item and bit 8 a full invalidation.
 */
package com.jalmevio.sht.address.list.binding;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.address.list.AddressListItemViewModel;
import com.jalmevio.sht.address.list.R;
import com.jalmevio.sht.order.common.ConsigneeInfo;
import com.jalmevio.sht.order.common.binding.ConsigneeBinding;

public class AddressListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ConsigneeBinding consigneeAddress;
    public final TextView editAddress;
    private AddressListItemViewModel item;
    private long dirtyFlags = -1;
    private final LinearLayout root;
    private final TextView addressLabel;

    static {
        // There are four view slots; the consignee_address include lives under slot 0 and fills
        // slot 2, while edit_address is looked up into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"consignee_address"}, new int[]{2}, new int[]{R.layout.consignee_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalmevio.sht.R.id.edit_address, 3);
    }

    public AddressListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves two observed-field slots: 0 for the consignee binding and 1
        // for the visibility ObservableInt.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.consigneeAddress = (ConsigneeBinding) bindings[2];
        setContainedBinding(this.consigneeAddress);
        this.editAddress = (TextView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.addressLabel = (TextView) bindings[1];
        this.addressLabel.setTag(null);
        setRootTag(root);
        // Starts with bit 8 so the first executeBindings applies every part, replacing the field's
        // initial -1.
        invalidateAll();
    }

    public static AddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AddressListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AddressListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.address_list_item, root, attachToRoot, bindingComponent);
    }

    public static AddressListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries the expected tag; any other view throws.
        if (!"layout/address_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressListItemBinding(bindingComponent, view);
    }

    /**
     * Field id 0 is handled by setting bit 2; returning true reports that a rebind is needed.
     */
    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeConsignee(ConsigneeBinding Consignee, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public void setItem(AddressListItemViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 4 forces both the consignee and visibility parts to rebind on the next pass.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setItem((AddressListItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeConsignee((ConsigneeBinding) object, fieldId);
            case 1:
                return onChangeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibilityGetValue = 0;
        ConsigneeInfo consigneeInfoItemInfo = null;
        ObservableInt visibility = null;
        AddressListItemViewModel item = this.item;

        // Mask 14 covers bits 2, 4 and 8, and mask 12 covers bits 4 and 8. setItem on a fresh
        // binding leaves 12, so both parts run, while a lone visibility change leaves 2, skipping
        // the consignee update.
        if ((dirtyFlags & 14) != 0) {


            if ((dirtyFlags & 12) != 0) {

                    if (item != null) {
                        consigneeInfoItemInfo = item.info;
                    }
            }
            if ((dirtyFlags & 14) != 0) {

                    if (item != null) {
                        visibility = item.visibility;
                    }
                // Registers the current visibility observable as slot 1 so its changes reach
                // onChangeVisibility; with no item the value stays 0, which is View.VISIBLE.
                updateRegistration(1, visibility);


                if (visibility != null) {
                    visibilityGetValue = visibility.get();
                }
            }
        }
        if ((dirtyFlags & 12) != 0) {
            this.consigneeAddress.setConsignee(consigneeInfoItemInfo);
        }
        if ((dirtyFlags & 14) != 0) {
            this.addressLabel.setVisibility(visibilityGetValue);
        }
        // The included consignee binding is then flushed in the same pass.
        executeBindingsOn(consigneeAddress);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (consigneeAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing discards other bits, since 8 alone already triggers
            // every part.
            dirtyFlags = 8;
        }
        consigneeAddress.invalidateAll();
        requestRebind();
    }
}
