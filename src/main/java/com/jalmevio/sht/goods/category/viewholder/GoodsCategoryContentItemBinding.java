/*
 * Binds one grid entry: a Category's icon value goes into image and its cateName goes into name. A
 * long bit mask records what changed: setItem sets 0x1 and invalidateAll sets 0x2. executeBindings
 * takes the mask under the lock, clears it and rewrites both views whenever either bit is set.
 * Instances come from inflate() or bind(), whose constructor maps the three views from the root
 * and requests the first rebind.
 */
package com.jalmevio.sht.goods.category.viewholder;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.goods.category.R;
import com.jalmevio.sht.model.Category;

public class GoodsCategoryContentItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    private final android.support.constraint.ConstraintLayout container;
    public final android.widget.ImageView image;
    private final android.widget.TextView name;
    private com.jalmevio.sht.model.Category item;
    /**
     * Starts with every bit set so hasPendingBindings is true before the first rebind; the
     * constructor's invalidateAll then narrows the mask to 0x2.
     */
    private long dirtyFlags = -1;
    public GoodsCategoryContentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds the three views of the layout; array indexes 0, 1 and 2 hold container, image and
        // name, and each tag is cleared once captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.container = (android.support.constraint.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped; this loses nothing, because
            // both bits trigger the same work.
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
    /**
     * Variable id 1 is the only one this binding accepts, and setVariable routes it here.
     */
    public void setItem(Category Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((Category) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setItem and invalidateAll ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside the lock means a setItem racing with this call
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemCateName = null;
        String itemAppIcon = null;
        com.jalmevio.sht.model.Category item = this.item;

        // With a null item both strings stay null, so name gets null text and loadImage gets a
        // null icon value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.cateName
                    itemCateName = item.cateName;
                    // read item.appIcon
                    itemAppIcon = item.appIcon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both drawable arguments are the same pic_detail_none resource, and the remaining
            // zeros are passed as they stand.
            com.jalmevio.sht.core.util.ViewUtil.loadImage(this.image, itemAppIcon, getDrawableFromResource(image, R.drawable.pic_detail_none), getDrawableFromResource(image, R.drawable.pic_detail_none), 0, 0, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemCateName);
        }
    }
    public static GoodsCategoryContentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoodsCategoryContentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GoodsCategoryContentItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.jalmevio.sht.goods.category.R.layout.goods_category_content_item, root, attachToRoot, bindingComponent);
    }
    public static GoodsCategoryContentItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view throws before a
        // binding is built.
        if (!"layout/goods_category_content_item_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
        }
        return new GoodsCategoryContentItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
