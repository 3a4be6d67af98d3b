/*
 * Binds one image URL to the single ImageView inside a ConstraintLayout root for the
 * goods_image_with_stroke layout. setImageUrl, or setVariable with id 3, stores the URL, sets
 * dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings then
 * takes and clears the flags under the lock and loads the image if either bit was set. The dirty
 * flags are the only state the setters share with the binding pass, so every read and write of
 * them holds this object's lock.
 */
package com.jalmevio.sht.order.item;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmevio.sht.core.util.ViewUtil;
import com.jalmevio.sht.order.R;

public class GoodsImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private String imageUrl;

    /**
     * Bit 0x1 means a new URL and bit 0x2 means a full rebind. The -1 start value is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final ImageView goodsImage;

    public GoodsImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and returns its 2 tagged views by index: 0 is the
        // root layout and 1 is the image.
        Object[] bindings =
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static GoodsImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GoodsImageBinding) DataBindingUtil.inflate(inflater, R.layout.goods_image_with_stroke, root, attachToRoot, bindingComponent);
    }
    public static GoodsImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly layout/goods_image_with_stroke_0 is accepted. Any other
        // tag, including null, throws before the constructor runs.
        if (!"layout/goods_image_with_stroke_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsImageBinding(bindingComponent, view);
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under id 3, the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 3 is handled. Returning false for any other id tells the caller the variable
        // does not belong to this layout.
        if (3 == variableId) {
            setImageUrl((String) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is never a field change to
        // handle.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // java.lang.String
        String imageUrl = this.imageUrl;

        // The 0x3 mask covers both a new URL and invalidateAll. A null URL is still passed on,
        // with null for both drawables and zeros for the remaining arguments.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtil.loadImage(this.goodsImage, imageUrl, (Drawable) null, (Drawable) null, 0, 0, 0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, because 0x2 alone already forces the only
            // binding in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
