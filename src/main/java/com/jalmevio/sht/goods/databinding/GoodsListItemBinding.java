/*
 * Binds one goods list row: the name, price text, profit text and image URL of a GoodsItem are
 * copied into three TextViews and an ImageView. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings, run later through
 * the base class, takes and clears the flags under the lock and, when either bit is set, rewrites
 * all four views at once. A null item leaves every value null, so the texts are set to null and
 * the image loader gets a null URL with the pic_detail_none drawable.
 */
package com.jalmevio.sht.goods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class GoodsListItemBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.ImageView image;
    private final android.support.constraint.ConstraintLayout container;
    private final android.widget.TextView nameText;
    private final android.widget.TextView priceText;
    private final android.widget.TextView descriptionText;
    private com.jalmevio.sht.goods.list.GoodsItem item;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public GoodsListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots in layout order: 0 container, 1 image, 2 nameText, 3 priceText, 4
        // descriptionText; each cast below depends on that order, and each tag is cleared once its
        // view is found.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = ((android.widget.ImageView) bindings[1]);
        this.image.setTag(null);
        this.container = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        this.nameText = ((android.widget.TextView) bindings[2]);
        this.nameText.setTag(null);
        this.priceText = ((android.widget.TextView) bindings[3]);
        this.priceText.setTag(null);
        this.descriptionText = ((android.widget.TextView) bindings[4]);
        this.descriptionText.setTag(null);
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
            // Bit 0x2 is a full invalidation; executeBindings tests 0x3, so both this and a new
            // item rebind every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; any other id returns false so the caller knows it was
        // not handled, and a value that is not a GoodsItem fails the cast.
        if (1 == variableId) {
            setItem((com.jalmevio.sht.goods.list.GoodsItem) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false ;
    }

    public void setItem(com.jalmevio.sht.goods.list.GoodsItem item) {
        this.item = item;
        synchronized (this) {
            // The item reference is written outside the lock; only the flag update is synchronized
            // with executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setItem arriving during the binding
        // pass sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence itemProfitText = null;
        java.lang.String itemName = null;
        java.lang.String itemPriceText = null;
        java.lang.String itemImageUrl = null;
        com.jalmevio.sht.goods.list.GoodsItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.profitText
                    itemProfitText = item.profitText;
                    // read item.name
                    itemName = item.name;
                    // read item.priceText
                    itemPriceText = item.priceText;
                    // read item.imageUrl
                    itemImageUrl = item.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same pic_detail_none drawable fills both drawable arguments, and the three
            // trailing zeros are passed through as they are.
            com.jalmevio.sht.core.util.ViewUtil.loadImage(this.image, itemImageUrl, getDrawableFromResource(this.image, com.jalmevio.sht.R.drawable.pic_detail_none), getDrawableFromResource(this.image, com.jalmevio.sht.R.drawable.pic_detail_none), 0, 0, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemPriceText);
            // descriptionText shows item.profitText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemProfitText);
        }
    }

    public static GoodsListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoodsListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (GoodsListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.jalmevio.sht.goods.R.layout.goods_list_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated view only if its tag is layout/goods_list_item_0; any other tag,
     * null included, throws RuntimeException.
     */
    public static GoodsListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/goods_list_item_0".equals(view.getTag())) {
            return new GoodsListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
