/*
 * Binds a reward list item to a BountyRewardItem: its amount, status text and title go into three
 * text views, and its obtained flag sets the selected state of the status view. No observable
 * fields are watched, so updates come only from setModel or invalidateAll, which set a dirty bit
 * and request a rebind. executeBindings then clears the bits and rewrites all the views together.
 * Bit 1 marks a new model and bit 2 a full invalidation.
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

import com.jalmevio.sht.mine.promotion.bounty.BountyRewardItem;
import com.jalmevio.sht.mine.promotion.bounty.R;

public class BountyTotalItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final TextView selectableText;
    private long dirtyFlags = -1L;
    private BountyRewardItem model;
    public final TextView titleText;
    public final TextView descriptionText;

    public BountyTotalItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots, so the model's fields are read once per pass.
        super(bindingComponent, root, 0);
        // Four tagged slots: the root at 0, descriptionText at 1, titleText at 2 and the status
        // view at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectableText = (TextView) bindings[3];
        this.selectableText.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static BountyTotalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BountyTotalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BountyTotalItemBinding) DataBindingUtil.inflate(inflater, R.layout.mine_promotion_bounty_total_item, root, attachToRoot, bindingComponent);
    }

    public static BountyTotalItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's marker throws.
        if ("layout/mine_promotion_bounty_total_item_0".equals(view.getTag())) {
            return new BountyTotalItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setModel(BountyRewardItem model) {
        this.model = model;
        synchronized (this) {
            // Bit 1 passes mask 3, so the next pass rewrites every view.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setModel((BountyRewardItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean obtained = false;
        String amount = null;
        String statusText = null;
        String description = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared together under the lock, so a change made during the
            // pass is kept for the next one.
            this.dirtyFlags = 0;
        }
        BountyRewardItem model = this.model;
        // With a null model the texts become null and obtained stays false, so the status view
        // ends up unselected.
        if ((3 & dirtyFlags) != 0 && model != null) {
            obtained = model.obtained;
            amount = model.amountText;
            statusText = model.statusText;
            description = model.title;
        }
        if ((3 & dirtyFlags) != 0) {
            // titleText shows the amount text, and descriptionText shows the title.
            TextViewBindingAdapter.setText(this.titleText, amount);
            TextViewBindingAdapter.setText(this.selectableText, statusText);
            // Selected state mirrors obtained: true selects the status view, while false or no
            // model clears it.
            this.selectableText.setSelected(obtained);
            TextViewBindingAdapter.setText(this.descriptionText, description);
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
            // Bit 2 on its own passes mask 3, so the constructor's call forces a full first pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
