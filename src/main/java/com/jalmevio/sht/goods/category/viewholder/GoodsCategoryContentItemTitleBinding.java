/*
 * Binds a section title row: the SubCategory's cateName goes into name. It keeps a bit mask where
 * setItem sets 0x1 and invalidateAll sets 0x2. executeBindings copies and clears that mask under
 * the lock, then writes the text if either bit was set. The constructor maps two views, container
 * and name, and triggers the first rebind.
 */
package com.jalmevio.sht.goods.category.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.model.SubCategory;

public class GoodsCategoryContentItemTitleBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final android.widget.LinearLayout container;
    private final android.widget.TextView name;
    private com.jalmevio.sht.model.SubCategory item;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1;
    public GoodsCategoryContentItemTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two bound views: index 0 is the LinearLayout root and index 1 is the title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setItem(SubCategory Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Notifies property id 1 before scheduling the rebind; the text itself only changes when
        // executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((SubCategory) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor declares no observed fields, so nothing here can
        // be reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemCateName = null;
        com.jalmevio.sht.model.SubCategory item = this.item;

        // Either bit reloads the name; for example, a mask of 0x3 after setItem on a freshly built
        // binding still writes the text only once.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemCateName null, which clears the title text.
                if (item != null) {
                    // read item.cateName
                    itemCateName = item.cateName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemCateName);
        }
    }
    public static GoodsCategoryContentItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoodsCategoryContentItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GoodsCategoryContentItemTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, com.jalmevio.sht.goods.category.R.layout.goods_category_content_item_title, root, attachToRoot, bindingComponent);
    }
    public static GoodsCategoryContentItemTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the title layout by comparing its root tag.
        if (!"layout/goods_category_content_item_title_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
        }
        return new GoodsCategoryContentItemTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
