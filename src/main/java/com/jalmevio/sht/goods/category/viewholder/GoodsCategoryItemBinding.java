/*
 * Binds one first-level tab row: the category icon goes into image, and the tab's expanded flag
 * decides whether badge is visible. Unlike the other row bindings, it observes tab.expanded.
 * executeBindings registers that flag as observed field 0, so expanded.set() reaches
 * onFieldChange, which marks bit 0x1 and schedules a rebind. setTab sets bit 0x2 and invalidateAll
 * sets 0x4. The icon is reloaded only for 0x2 or 0x4, while badge visibility is recomputed for any
 * of the three bits.
 */
package com.jalmevio.sht.goods.category.viewholder;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.goods.category.CategoryTab;

public class GoodsCategoryItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final android.support.constraint.ConstraintLayout container;
    private final android.widget.ImageView image;
    private final android.widget.ImageView badge;
    private com.jalmevio.sht.goods.category.CategoryTab tab;
    private long dirtyFlags = -1;
    public GoodsCategoryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field slot, used by tab.expanded under local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.support.constraint.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.badge = (android.widget.ImageView) bindings[2];
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes both the 0x6 and the 0x7 checks in executeBindings, so the first pass
            // loads the icon and sets the badge.
            dirtyFlags = 4;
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
    public void setTab(CategoryTab Tab) {
        this.tab = Tab;
        synchronized(this) {
            // Bit 0x2 instead of 0x1, because a new tab must reload the icon and re-register the
            // expanded listener.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setTab((CategoryTab) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot registered through updateRegistration; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpanded(ObservableBoolean ExpandedNotifier, int fieldId) {
        // ObservableBoolean.set notifies with field id 0, the only id handled here, so each set
        // marks the badge dirty.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean tabExpanded = null;
        java.lang.String tabCategoryAppIcon = null;
        boolean tabExpandedGet = false;
        com.jalmevio.sht.goods.category.CategoryTab tab = this.tab;
        int tabExpandedInt4Int8 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (tab != null) {
                // read tab.expanded
                tabExpanded = tab.expanded;
            }
            // Re-registers on every pass so the listener follows the current tab's flag; passing
            // null releases the previous one.
            updateRegistration(0, tabExpanded);


            if (tabExpanded != null) {
                // read tab.expanded.get()
                tabExpandedGet = tabExpanded.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(tabExpandedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read tab.expanded.get() ? View.VISIBLE : View.INVISIBLE
                tabExpandedInt4Int8 = ((tabExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only bits 0x2 and 0x4 pass here, so a toggle of expanded from selectCategory updates the
        // badge without reloading the icon.
        if ((dirtyFlags & 0x6L) != 0) {

                if (tab != null) {
                    // read tab.category
                    com.jalmevio.sht.model.Category tabCategory = tab.category;


                    if (tabCategory != null) {
                        // read tab.category.appIcon
                        tabCategoryAppIcon = tabCategory.appIcon;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Unlike the grid entry, no placeholder drawables are passed here; both drawable
            // arguments are null.
            com.jalmevio.sht.core.util.ViewUtil.loadImage(this.image, tabCategoryAppIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked case: selecting index 2 sets that tab's flag true and its mask becomes 0x1.
            // Because 0x1 & 0x7 is non-zero, the badge turns VISIBLE. Because 0x1 & 0x6 is zero,
            // image is left as it was.
            this.badge.setVisibility(tabExpandedInt4Int8);
        }
    }
    public static GoodsCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoodsCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GoodsCategoryItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.jalmevio.sht.goods.category.R.layout.goods_category_item, root, attachToRoot, bindingComponent);
    }
    public static GoodsCategoryItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects a view from any other layout before a binding is built.
        if (!"layout/goods_category_item_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
        }
        return new GoodsCategoryItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tab.expanded
        flag 1 (0x2L): tab
        flag 2 (0x4L): null
        flag 3 (0x8L): tab.expanded.get() ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): tab.expanded.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
