/*
 * Binds one promotion-user row. The constructor collects the root ConstraintLayout and two
 * TextViews from the inflated view, then marks everything dirty so the first rebind runs. setItem
 * or setVariable stores a PromotionUserItem and sets a dirty bit. executeBindings later takes and
 * clears the bits under the object lock and copies the item's name and amountText into the two
 * TextViews. The item's fields are read once per rebind and are not observed for later changes.
 */
package com.jalmevio.sht.mine.promotion.users.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.mine.promotion.users.PromotionUserItem;
import com.jalmevio.sht.mine.promotion.users.R;

/**
 * mine_promotion_users_item
 * @layout layout/mine_promotion_users_item_0
 */
public class PromotionUserItemBinding extends ViewDataBinding {

    /**
     * Both are set to null in the static block, so mapBindings gets no included layouts and no
     * id-only views to look up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final TextView primaryText;

    private final TextView secondaryText;

    private PromotionUserItem mItem;

    /**
     * Bit 0x1 means a new item was set and bit 0x2 means invalidateAll. The initial -1 is replaced
     * by 0x2 in the constructor before any rebind.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PromotionUserItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 3 is the number of bound views. Indexes 0 to 2 hold the root and the two TextViews, and
        // each one's tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so bit 0x1 from an earlier setItem is dropped. The 0x3
            // mask in executeBindings still covers bit 0x2, so both texts are refreshed anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public static PromotionUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static PromotionUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PromotionUserItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.mine_promotion_users_item, root, attachToRoot, bindingComponent);
    }


    public static PromotionUserItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout marker is accepted. Any other tag, including
        // null, throws.
        if (!"layout/mine_promotion_users_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PromotionUserItemBinding(bindingComponent, view);
    }


    public void setItem(PromotionUserItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the variable id of item, the same id that setVariable matches.
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 1 is handled; any other id returns false. A value that is not a
            // PromotionUserItem throws ClassCastException.
            case 1:
                setItem((PromotionUserItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered by this binding, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setItem that arrives during the
        // rebind therefore sets a fresh bit and requests its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAmountText = null;
        java.lang.String itemName = null;
        PromotionUserItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item both strings stay null, so both TextViews are cleared. Example:
            // after the constructor the flags are 0x2; 0x2 & 0x3 is nonzero, and with no item set
            // both texts become null.
            if (item != null) {
                // read item.amountText
                itemAmountText = item.amountText;
                // read item.name
                itemName = item.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemAmountText);
        }
    }
}
