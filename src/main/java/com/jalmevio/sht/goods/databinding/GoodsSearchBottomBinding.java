/*
 * Wires the search button of a bottom bar to a GoodsSearchHelpClickHandler. setSearch stores the
 * handler, sets dirty bit 0x1 and requests a rebind; executeBindings then wraps the handler in the
 * cached BottomClickListener and installs that on the button, so a click calls openSearchHelp with
 * the clicked view. With no handler bound, the listener set on the button is null.
 */
package com.jalmevio.sht.goods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class GoodsSearchBottomBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView searchButton;
    private final android.widget.LinearLayout root;
    private com.jalmevio.sht.goods.search.GoodsSearchHelpClickHandler search;
    /**
     * Created on the first rebind that has a handler and reused afterwards; later rebinds only
     * swap the handler inside it.
     */
    private com.jalmevio.sht.goods.databinding.GoodsSearchBottomBinding.BottomClickListener searchClickListener;
    private long dirtyFlags = -1L;

    public GoodsSearchBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 the LinearLayout root, 1 the search button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.searchButton = ((android.widget.TextView) bindings[1]);
        this.searchButton.setTag(null);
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
            // Full invalidation; together with 0x1 it makes up the 0x3 mask checked in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // Only id 1 is handled; the value must be a GoodsSearchHelpClickHandler or the cast
            // throws.
            setSearch((com.jalmevio.sht.goods.search.GoodsSearchHelpClickHandler) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    public void setSearch(com.jalmevio.sht.goods.search.GoodsSearchHelpClickHandler search) {
        this.search = search;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so a setSearch made during this pass
        // sets a new bit and schedules another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.jalmevio.sht.goods.databinding.GoodsSearchBottomBinding.BottomClickListener searchOnClickListener = null;
        com.jalmevio.sht.goods.search.GoodsSearchHelpClickHandler search = this.search;

        if ((dirtyFlags & 0x3L) != 0) {
                if (search != null) {
                    // the listener instance is created once and reused
                    searchOnClickListener = (((searchClickListener == null) ? (searchClickListener = new com.jalmevio.sht.goods.databinding.GoodsSearchBottomBinding.BottomClickListener()) : searchClickListener).setHandler(search));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for both a new handler and a full invalidation; when search is null the
            // listener passed here is null.
            this.searchButton.setOnClickListener(searchOnClickListener);
        }
    }
    /**
     * Forwards clicks to the handler it was last given; the binding shares one instance across
     * rebinds, so setHandler replaces the handler rather than adding one.
     */
    public static class BottomClickListener implements android.view.View.OnClickListener{
        private com.jalmevio.sht.goods.search.GoodsSearchHelpClickHandler handler;
        public BottomClickListener setHandler(com.jalmevio.sht.goods.search.GoodsSearchHelpClickHandler value) {
            this.handler = value;
            // Returning null for a null handler lets the binding clear the button's listener
            // instead of installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.openSearchHelp(arg0);
        }
    }

    public static GoodsSearchBottomBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoodsSearchBottomBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GoodsSearchBottomBinding)android.databinding.DataBindingUtil.inflate(inflater, com.jalmevio.sht.goods.R.layout.goods_search_bottom, root, attachToRoot, bindingComponent);
    }
    /**
     * Accepts only a view tagged layout/goods_search_bottom_0; otherwise throws RuntimeException
     * naming the tag found.
     */
    public static GoodsSearchBottomBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/goods_search_bottom_0".equals(view.getTag())) {
            return new GoodsSearchBottomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
