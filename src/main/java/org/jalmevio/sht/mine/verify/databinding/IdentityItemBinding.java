/*
 * Data binding for a layout whose only view is its root TextView. setLabel stores the string, sets
 * dirty bit 1 and asks for a rebind. executeBindings later takes and clears the flags under the
 * lock and writes the label into text. invalidateAll and the starting value -1 both force a first
 * bind, and hasPendingBindings reports whether any flag is still set. setVariable accepts only
 * variable id 1.
 */
package org.jalmevio.sht.mine.verify.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.jalmevio.sht.mine.verify.R;

/**
 * Binds one identity tag label onto the identity_item layout, whose root is the text itself. Dirty
 * bit 1 means a new label and bit 2 a full invalidation.
 */
public class IdentityItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView text;
    private String mLabel;
    /**
     * Starts at -1, so every bit is set. The constructor's invalidateAll then replaces it with 2,
     * which still makes the first executeBindings write the text.
     */
    private long mDirtyFlags = -1L;

    public IdentityItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot is needed: slot 0 is the root, which is the TextView itself. The null
        // includes and ids tables mean no other view is mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = (TextView) bindings[0];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static IdentityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IdentityItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IdentityItemBinding) DataBindingUtil.inflate(inflater, R.layout.identity_item, root, attachToRoot, bindingComponent);
    }

    public static IdentityItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout is rejected here, before the constructor casts its
        // slot.
        if (!"layout/identity_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IdentityItemBinding(bindingComponent, view);
    }

    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            // Only the flag update is locked. executeBindings reads mLabel after it has taken and
            // cleared the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // A non-String value for id 1 throws ClassCastException. Any other id returns
                // false, meaning the variable does not belong to this layout.
                setLabel((String) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = mLabel;
        // Mask 3 covers both a new label and a full invalidation. For example, flags of 2 right
        // after construction still write the label, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.text, label);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
