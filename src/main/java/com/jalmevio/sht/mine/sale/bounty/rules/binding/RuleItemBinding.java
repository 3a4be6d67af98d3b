/*
 * Binds one bounty-rule row by copying a BountyRuleItem's title and content strings into two
 * TextViews. The constructor maps the layout's views once and then calls invalidateAll to schedule
 * a first pass. setItem and setVariable set a dirty bit and request a rebind. executeBindings
 * later takes those bits and writes both strings. mDirtyFlags is the state these methods share,
 * and it is read and written only under the instance lock.
 */
package com.jalmevio.sht.mine.sale.bounty.rules.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.mine.sale.bounty.rules.BountyRuleItem;
import com.jalmevio.sht.mine.sale.bounty.rules.R;

public class RuleItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Guideline guidelineHorizontalPercent50;
    private final ConstraintLayout constraintRoot;
    private final TextView titleView;
    private final TextView subtitleView;
    private BountyRuleItem mItem;
    /**
     * Starts with every bit set, so a pass that runs before any other call still writes both
     * texts.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the guideline, found by its id, at slot 3 of the array built in the constructor;
        // slots 0 to 2 hold the root and the two text views.
        sViewsWithIds.put(R.id.guideline_horizontal_percent_50, 3);
    }

    public RuleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root layout, 1 title, 2 subtitle, 3 guideline; the casts below depend on
        // this order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.guidelineHorizontalPercent50 = (Guideline) bindings[3];
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings pass writes both texts even if no item is
        // ever set, and then both are null.
        invalidateAll();
    }

    public static RuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RuleItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.mine_sale_bounty_rules_item, root, attachToRoot, bindingComponent);
    }

    public static RuleItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the rule item layout, so the casts in the constructor
        // only see the expected view tree.
        if (!"layout/mine_sale_bounty_rules_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RuleItemBinding(bindingComponent, view);
    }

    /**
     * The item is stored before the flag is raised, so the pass that runs on requestRebind reads
     * the new item; a null item produces null texts.
     */
    public void setItem(BountyRuleItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only id handled; any other id returns false and changes nothing.
        switch (variableId) {
            case 1:
                setItem((BountyRuleItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemValue = null;
        // Reading and clearing the flags in one locked step means a setItem that arrives during
        // this pass raises a new bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BountyRuleItem item = mItem;

        // bit 0x1: item changed, bit 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.title;
                // read item.value
                itemValue = item.content;
            }
        }
        // Both views are written whenever either bit is set, and null is passed on unchanged for a
        // null item.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and again after any setItem or
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, so a pending 0x1 is dropped; 0x2 alone takes the same
            // path in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
