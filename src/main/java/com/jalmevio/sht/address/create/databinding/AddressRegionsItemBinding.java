/*
 * Binds one row of the region list to a RegionInfo by putting its regionName into the row's only
 * view, which is also the root. No observables are watched, so the row changes only when setRegion
 * or invalidateAll sets a dirty bit and a rebind runs. The static helpers either inflate the row
 * layout or bind an already inflated view after checking its tag.
 */
package com.jalmevio.sht.address.create.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.address.create.R;
import com.jalmevio.sht.model.RegionInfo;

public class AddressRegionsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private RegionInfo region;
    // Bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1;
    private final TextView nameText;

    public AddressRegionsItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no observable slots, onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root TextView is the only mapped view, at slot 0.
        this.nameText = (TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setRegion(RegionInfo Region) {
        this.region = Region;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable routes to setRegion.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setRegion((RegionInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        RegionInfo region1 = null;
        String region1RegionName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegionInfo region = this.region;

        // Either bit rebinds the name. A null region sets null text, which clears the row.
        if ((dirtyFlags & 0x3L) != 0) {

            region1 = region;
            if (region1 != null) {
                // read region.regionName
                region1RegionName = region1.regionName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read region.regionName
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, region1RegionName);
        }
    }

    public static AddressRegionsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddressRegionsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Returns the binding created for address_regions_item, cast to this class.
        return (AddressRegionsItemBinding) DataBindingUtil.inflate(inflater, R.layout.address_regions_item, root, attachToRoot, bindingComponent);
    }

    public static AddressRegionsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this row layout's tag; any other view throws here.
        if (!"layout/address_regions_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressRegionsItemBinding(bindingComponent, view);
    }
}
