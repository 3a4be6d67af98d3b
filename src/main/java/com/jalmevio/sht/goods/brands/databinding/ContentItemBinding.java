/*
 * Binds a Brand to the brand row layout. The logo URL goes to the ImageView through
 * ViewUtil.loadImage and the brand name goes to the TextView. It uses the same flag scheme as the
 * other row bindings: construction marks a full rebind, setBrand marks the brand, and
 * executeBindings takes and clears the flags under the lock before writing both views. The
 * guideline has an id and is exposed as a field, but nothing is bound to it.
 */
package com.jalmevio.sht.goods.brands.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.core.util.ViewUtil;
import com.jalmevio.sht.goods.brands.R;
import com.jalmevio.sht.model.Brand;

public class ContentItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps the guideline's id to slot 3, so mapBindings finds it by id while the other three
        // views are found by their tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 3);
    }

    public final Guideline guideline;
    
    public final ImageView image;
    private final ConstraintLayout root;
    private final TextView title;
    private Brand brand;

    private long dirtyFlags = -1;


    public ContentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: 0 is the root, 1 the image, 2 the title and 3 the guideline.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        // Only the tag-located views below have their tags cleared; the guideline, found by id, is
        // left untouched.
        this.guideline = (Guideline) bindings[3];
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ContentItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_brands_content_item, root, attachToRoot, bindingComponent);
    }

    public static ContentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/goods_brands_content_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentItemBinding(bindingComponent, view);
    }

    /**
     * The brand can also arrive through setVariable with id 1. Either path marks bit 0x1 and
     * requests a rebind.
     */
    public void setBrand(Brand brand) {
        this.brand = brand;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (1 == variableId) {
            setBrand((Brand) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String brandExtLogo = null;
        java.lang.String brandBrandName = null;
        com.jalmevio.sht.model.Brand brand = this.brand;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null brand both strings stay null. The image load then receives a null
                // URL and the title is cleared, which resets a recycled row.
                if (brand != null) {
                    // read brand.extLogo
                    brandExtLogo = brand.extLogo;
                    // read brand.brandName
                    brandBrandName = brand.brandName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written under the same mask, so a brand change always refreshes the
            // logo and the name together.
            ViewUtil.loadImage(this.image, brandExtLogo, (Drawable) null, (Drawable) null, 0, 0, 0);
            TextViewBindingAdapter.setText(this.title, brandBrandName);
        }
    }
}
