/*
 * Binds a GoodsAgentParcel to an item layout that holds an image and a name text view. A caller
 * gets an instance through bind, which checks the root view's layout tag, then passes a parcel
 * through setItem or setVariable. Both mark a dirty bit and request a rebind, and executeBindings
 * later copies imageUrl and name into the views. The dirty flags are the only state shared between
 * the setter and the bind pass, and each access to them holds the instance lock.
 */
package com.jalmevio.sht.goods.distribution.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.core.model.GoodsAgentParcel;
import com.jalmevio.sht.core.util.ViewUtil;
import com.jalmevio.sht.goods.distribution.R;

public class GoodsDistributionGoodsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView image;
    private final ConstraintLayout rootLayout;
    private final TextView name;
    private GoodsAgentParcel item;
    // Bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1;

    public GoodsDistributionGoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the three tagged views into slots 0 to 2, and the casts below rely
        // on that order: 0 is the root, 1 the image and 2 the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit alone, so the first executeBindings
        // fills both views even if no item is ever set.
        invalidateAll();
    }

    public static GoodsDistributionGoodsItemBinding bind(View view) {
        return GoodsDistributionGoodsItemBinding.bindWithComponent(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GoodsDistributionGoodsItemBinding bindWithComponent(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any other tag, including null on a view not inflated from this layout, ends in a
        // RuntimeException that names the tag found.
        if (!"layout/goods_distribution_goods_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn\'t correct on view:" + tag);
        }

        return new GoodsDistributionGoodsItemBinding(bindingComponent, view);
    }

    public void setItem(GoodsAgentParcel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((GoodsAgentParcel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setItem that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = null;
        String name = null;
        GoodsAgentParcel itemParcel = this.item;
        // Mask 3 covers bits 0 and 1. With a null item both strings stay null and the views are
        // still updated with them, so the name text is emptied.
        if ((dirtyFlags & 3) != 0 && itemParcel != null) {
            imageUrl = itemParcel.imageUrl;
            name = itemParcel.name;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewUtil.loadImage(this.image, imageUrl, getDrawableFromResource(this.image, R.drawable.pic_detail_none), getDrawableFromResource(this.image, R.drawable.pic_detail_none), 0, 0, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }
}
