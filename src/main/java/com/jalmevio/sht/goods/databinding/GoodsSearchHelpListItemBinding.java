/*
 * Fills one search-record row from a SearchRecordItem: titleText gets item.time, subtitleText gets
 * item.id and priceText gets item.title. setItem stores the item, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings clears the flags under the lock and
 * rewrites all three texts when either bit is set. A null item sets all three texts to null.
 */
package com.jalmevio.sht.goods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class GoodsSearchHelpListItemBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.TextView priceText;
    private final android.support.constraint.ConstraintLayout root;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private com.jalmevio.sht.goods.search.SearchRecordItem item;
    private long dirtyFlags = -1L;

    public GoodsSearchHelpListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 priceText, 2 titleText, 3 subtitleText; the casts below depend on
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.root.setTag(null);
        this.titleText = ((android.widget.TextView) bindings[2]);
        this.titleText.setTag(null);
        this.subtitleText = ((android.widget.TextView) bindings[3]);
        this.subtitleText.setTag(null);
        this.priceText = ((android.widget.TextView) bindings[1]);
        this.priceText.setTag(null);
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
            // Bit 0x2 marks a full invalidation and, with 0x1, forms the 0x3 mask tested in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled; a value that is not a SearchRecordItem fails the cast.
        if (1 == variableId) {
            setItem((com.jalmevio.sht.goods.search.SearchRecordItem) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false ;
    }

    public void setItem(com.jalmevio.sht.goods.search.SearchRecordItem item) {
        this.item = item;
        synchronized (this) {
            // Only the flag change is locked; the item reference is written just before it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so an item set during this pass raises a new bit and
        // gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemId = null;
        java.lang.String itemTime = null;
        java.lang.String itemTitle = null;
        com.jalmevio.sht.goods.search.SearchRecordItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.id
                    itemId = item.id;
                    // read item.title
                    itemTitle = item.title;
                    // read item.time
                    itemTime = item.time;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written together; there is no per-field dirty bit, so any item
            // change rewrites every text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemTitle);
        }
    }

    public static GoodsSearchHelpListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoodsSearchHelpListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GoodsSearchHelpListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.jalmevio.sht.goods.R.layout.goods_search_help_list_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Accepts only a view tagged layout/goods_search_help_list_item_0; any other tag throws
     * RuntimeException.
     */
    public static GoodsSearchHelpListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/goods_search_help_list_item_0".equals(view.getTag())) {
            return new GoodsSearchHelpListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
