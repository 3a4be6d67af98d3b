/*
 * Shows the drawable resource of an EmptyImageItem in the sortIcon ImageView through
 * ViewUtil.setImageRes. setItem stores the item, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock and, when either bit is
 * set, passes the item's drawableRes on. A null item passes 0.
 */
package com.jalmevio.sht.goods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class SortTitleBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.support.constraint.ConstraintLayout root;
    private final android.widget.ImageView sortIcon;
    private com.jalmevio.sht.goods.sort.EmptyImageItem item;
    private long dirtyFlags = -1L;

    public SortTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 the root ConstraintLayout, 1 sortIcon.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.sortIcon = ((android.widget.ImageView) bindings[1]);
        this.sortIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation; with 0x1 it forms the 0x3 mask checked in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled; the value must be an EmptyImageItem or the cast throws.
        if (1 == variableId) {
            setItem((com.jalmevio.sht.goods.sort.EmptyImageItem) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    public void setItem(com.jalmevio.sht.goods.sort.EmptyImageItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a setItem during this pass sets a new
        // bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 when no item is bound, and that 0 reaches setImageRes as it is.
        int itemDrawableRes = 0;
        com.jalmevio.sht.goods.sort.EmptyImageItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.drawableRes
                    itemDrawableRes = item.drawableRes;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.jalmevio.sht.core.util.ViewUtil.setImageRes(this.sortIcon, itemDrawableRes);
        }
    }

    public static SortTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SortTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SortTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, com.jalmevio.sht.goods.R.layout.sort_title, root, attachToRoot, bindingComponent);
    }
    /**
     * Accepts only a view tagged layout/sort_title_0; any other tag throws RuntimeException.
     */
    public static SortTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/sort_title_0".equals(view.getTag())) {
            return new SortTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
