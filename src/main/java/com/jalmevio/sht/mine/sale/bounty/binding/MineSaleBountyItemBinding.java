/*
 * Connects one bounty list row to a BountyItem by copying its name, amount text and reward text
 * into three text views. The item's fields are read at bind time and not observed, so a row
 * refreshes only when setItem or invalidateAll sets a dirty bit and executeBindings then runs.
 * Rows are made through inflate, which goes through the data binding utility with this layout, or
 * through bind on a view that already carries the layout's root tag.
 */
package com.jalmevio.sht.mine.sale.bounty.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.mine.sale.bounty.BountyItem;
import com.jalmevio.sht.mine.sale.bounty.R;

/**
 * DataBinding,负责将ViewModel与xml中的View绑定起来
 */
public class MineSaleBountyItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView rewardView;
    private final ConstraintLayout rootLayout;
    private final TextView nameView;
    private final TextView amountView;
    private BountyItem item;
    /**
     * Dirty bits are 0x1 when a new item was set and 0x2 for a full refresh; -1 keeps the row
     * dirty until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public MineSaleBountyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields: nothing inside BountyItem is watched for changes.
        super(bindingComponent, root, 0);
        // With no id map, all four views are found by their layout tags, which are then cleared;
        // slot 2 is the reward view and slot 3 the amount view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.amountView = (TextView) bindings[3];
        this.amountView.setTag(null);
        this.rewardView = (TextView) bindings[2];
        this.rewardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MineSaleBountyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MineSaleBountyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MineSaleBountyItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.mine_sale_bounty_item, root, attachToRoot, bindingComponent);
    }

    public static MineSaleBountyItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mine_sale_bounty_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineSaleBountyItemBinding(bindingComponent, view);
    }

    public void setItem(BountyItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setItem((BountyItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemRewardText = null;
        String itemName = null;
        String itemAmountText = null;
        BountyItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves all three strings null, so setText clears the row instead of
            // keeping a recycled row's old text.
            if (item != null) {
                // read item.name
                itemName = item.name;
                // read item.amountText
                itemAmountText = item.amountText;
                // read item.rewardText
                itemRewardText = item.rewardText;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, itemAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardView, itemRewardText);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
