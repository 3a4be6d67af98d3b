/*
 * Binds a PaymentAccountItem to a layout whose only bound view is a TextView that shows the item's
 * name field. setModel or setVariable stores the item and sets a dirty bit, and requestRebind
 * schedules executeBindings. executeBindings takes and clears the bits, then writes the text only
 * when a bit in mask 3 is set. No observable fields are registered, so a later change to name
 * inside the same item is not shown until the model is set again or invalidateAll runs.
 */
package org.melritia.withdraw.cash.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.melritia.withdraw.cash.PaymentAccountItem;
import org.melritia.withdraw.cash.R;

public class DialogFragmentWithdrawTypeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private PaymentAccountItem model;
    // bit 0: model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;
    private final TextView typeNameView;

    public DialogFragmentWithdrawTypeItemBinding(DataBindingComponent bindingComponent, View viewRoot) {
        super(bindingComponent, viewRoot, 0);
        // With one view slot the root view is index 0 of the array from mapBindings, so the root
        // itself is the TextView.
        typeNameView = (TextView) mapBindings(bindingComponent,viewRoot, 1, sIncludes, sViewsWithIds)[0];
        typeNameView.setTag(null);
        setRootTag(viewRoot);
        // Replaces the initial -1 with the full-rebind bit 2, so the first pass writes the name
        // even before any model is set, as null.
        invalidateAll();
    }

    public static DialogFragmentWithdrawTypeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater,viewGroup,z, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFragmentWithdrawTypeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, DataBindingComponent bindingComponent) {
        return (DialogFragmentWithdrawTypeItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_fragment_withdraw_type_item, viewGroup, z, bindingComponent);
    }

    public static DialogFragmentWithdrawTypeItemBinding bind(View viewRoot,DataBindingComponent bindingComponent) {
        // A root whose tag does not mark this layout, including a null tag, ends in a
        // RuntimeException instead of a binding.
        if ("layout/dialog_fragment_withdraw_type_item_0".equals(viewRoot.getTag())) {
            return new DialogFragmentWithdrawTypeItemBinding(bindingComponent,viewRoot);
        }
        throw new RuntimeException("view tag isn't correct on view:" + viewRoot.getTag());
    }

    public void setModel(PaymentAccountItem paymentAccountItem) {
        this.model = paymentAccountItem;
        synchronized(this) {
            // ORing keeps a full-rebind bit that is already pending.
            dirtyFlags |= 1L;
        }
        // Variable id 1 is the one that setVariable routes to setModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setModel((PaymentAccountItem) variable);
                return true;
        }
        // Any other id returns false, telling the caller that this layout has no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // Zero observable slots were passed to the super constructor, so no field change can
        // belong to this binding.
        switch (i) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String name = null;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setModel that runs while the
            // views are being written sets fresh bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentAccountItem item = this.model;
        // A null model leaves name null, so the TextView is cleared rather than keeping stale
        // text. Example: setModel(null) sets bit 0, 3 & 1 is non-zero, and setText receives null.
        if ((3 & dirtyFlags) != 0 && item != null) {
            name = item.name;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.typeNameView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized(this) {
            if (this.dirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
