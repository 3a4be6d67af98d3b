/*
 * Binds a list item layout to a BountyIncomeItem, copying its description, amount text and date
 * text into three text views. It watches no observable fields, so the views change only when
 * setModel or invalidateAll sets a dirty bit and requests a rebind. executeBindings then clears
 * the bits and writes all three texts together. Bit 1 marks a new model and bit 2 a full
 * invalidation.
 */
package com.jalmevio.sht.mine.promotion.bounty.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.mine.promotion.bounty.BountyIncomeItem;
import com.jalmevio.sht.mine.promotion.bounty.R;

public class BountyItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final TextView labelText;
    private long dirtyFlags = -1L;
    private BountyIncomeItem model;
    public final TextView valueText;
    public final TextView descriptionText;

    public BountyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so nothing in the model is watched for changes.
        super(bindingComponent, root, 0);
        // Four slots, all found by tag: the root at 0, then the three text views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses the default binding component; the four-argument form inflates the item layout through
     * DataBindingUtil and casts the result.
     */
    public static BountyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BountyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BountyItemBinding) DataBindingUtil.inflate(inflater, R.layout.mine_promotion_bounty_item, root, attachToRoot, bindingComponent);
    }

    public static BountyItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged with this layout's marker, throwing with the tag in the
        // message.
        if ("layout/mine_promotion_bounty_item_0".equals(view.getTag())) {
            return new BountyItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setModel(BountyIncomeItem model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners of variable 1 and schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setModel((BountyIncomeItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String amount = null;
        String dateText = null;
        String description = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags in one locked step keeps a concurrent setModel from
            // being lost.
            this.dirtyFlags = 0;
        }
        BountyIncomeItem model = this.model;
        // With a null model the three strings stay null, so the texts are cleared rather than left
        // over from an earlier item.
        if ((3 & dirtyFlags) != 0 && model != null) {
            amount = model.amountText;
            dateText = model.dateText;
            description = model.description;
        }
        if ((3 & dirtyFlags) != 0) {
            // labelText shows the description, valueText the amount and descriptionText the date
            // text.
            TextViewBindingAdapter.setText(this.labelText, description);
            TextViewBindingAdapter.setText(this.valueText, amount);
            TextViewBindingAdapter.setText(this.descriptionText, dateText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 on its own passes mask 3, so the constructor's call forces the first full
            // pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
