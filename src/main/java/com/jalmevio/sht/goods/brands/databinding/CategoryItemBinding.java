/*
 * Binds a NamedCount to the category row layout and shows its name in a single TextView.
 * dirtyFlags records what has changed: the constructor's invalidateAll marks everything, and
 * setItem marks the item. requestRebind schedules executeBindings, which snapshots and clears the
 * flags under the lock and writes the text when either bit is set. Only variable id 1 is accepted,
 * and no fields are observed for changes.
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

public class CategoryItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout root;
    private final TextView title;
    private NamedCount item;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start. Bit 0x1 means
     * the item changed and 0x2 means a full rebind.
     */
    private long dirtyFlags = -1;


    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: index 0 is the root layout and index 1 is the title view. No ids
        // are mapped, so both views are found by their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CategoryItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_brands_item, root, attachToRoot, bindingComponent);
    }

    public static CategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views that were not inflated from this row's layout, because the constructor's
        // casts depend on that view structure.
        if (!"layout/goods_brands_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryItemBinding(bindingComponent, view);
    }

    public void setItem(NamedCount item) {
        this.item = item;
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
            // This assigns instead of OR-ing, but executeBindings tests both bits with one mask. A
            // pending item change is therefore still applied.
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
            // The flags are cleared inside the lock. A setItem that arrives during binding then
            // sets a fresh bit and requests another rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        com.jalmevio.sht.model.NamedCount item = this.item;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemName null, so the title text is cleared rather than
                // keeping a recycled row's text.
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
