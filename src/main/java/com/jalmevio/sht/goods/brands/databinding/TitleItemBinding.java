/*
 * Binds a NamedCount to the section title row of the content list and shows its name. Only name is
 * read, so the count stored in the same object has no effect on this row. It uses the same flag
 * scheme as the other row bindings: construction marks a full rebind, setItem marks the item, and
 * executeBindings takes and clears the flags under the lock, then writes the text. Only variable
 * id 1 is accepted, and no fields are observed.
 */
package com.jalmevio.sht.goods.brands.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.goods.brands.R;
import com.jalmevio.sht.model.NamedCount;

public class TitleItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout root;
    private final TextView title;
    private NamedCount item;

    /**
     * All bits start set, so the first executeBindings always writes the title, even before any
     * item is given.
     */
    private long dirtyFlags = -1;


    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots, 0 for the root and 1 for the title. Both are found by tag, since no
        // ids are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TitleItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_brands_content_title, root, attachToRoot, bindingComponent);
    }

    public static TitleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check ties this binding to the content title layout; a view from any other
        // layout would fail the casts in the constructor.
        if (!"layout/goods_brands_content_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleItemBinding(bindingComponent, view);
    }

    public void setItem(NamedCount item) {
        this.item = item;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made from another thread is not dropped.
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
            // Marks a full rebind. Because the mask tests 0x3, this rewrites the title whether or
            // not the item changed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setItem((NamedCount) variable);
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
            // Later changes start again from zero: after one pass, hasPendingBindings reports
            // false until the next setItem or invalidateAll.
            this.dirtyFlags = 0;
        }
        com.jalmevio.sht.model.NamedCount item = this.item;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item gives a null name, which clears the title text.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
}
