/*
 * Binds one bill row layout to a BillItem. The constructor finds the row's views in the inflated
 * hierarchy, setItem stores an item and marks it dirty, and executeBindings later copies the
 * item's fields into the views. The long dirtyFlags is shared by these paths and is only touched
 * while synchronized on the binding: bit 1 means a new item and bit 2 means a full redraw. Nothing
 * on the item is observed, so the views refresh only when setItem or invalidateAll is called
 * again.
 */
package com.jalmevio.sht.mine.a;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.core.util.ViewUtil;
import com.jalmevio.sht.mine.R;
import com.jalmevio.sht.mine.bills.BillItem;

public class BillsItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView amountView;
    public final TextView dateView;
    public final Guideline guideline;
    public final ImageView image;
    private BillItem item;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    public final TextView noteView;
    public final TextView statusView;

    static {
        // The guideline has no binding tag, so its resource id is mapped to slot 7 of the bindings
        // array, which lets mapBindings still return it.
        sViewsWithIds.put(R.id.guideline_horizontal_percent_50, 7);
    }

    public BillsItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // mapBindings walks the inflated tree and fills an 8-slot array. Tagged views go to the
        // slot their binding tag names, and the guideline goes to the slot given in sViewsWithIds.
        // The setTag(null) calls that follow clear those binding tags once they have been read.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[7];
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.statusView.setTag(null);
        this.noteView = (TextView) bindings[3];
        this.noteView.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the initial -1 with 2, so the first executeBindings pass writes
        // every view even before an item is set.
        invalidateAll();
    }

    public static BillsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged with this layout's marker is accepted. Any other tag, including
        // null, raises a RuntimeException that shows the actual tag.
        if ("layout/bills_item_0".equals(view.getTag())) {
            return new BillsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets bit 1 and schedules a rebind. The views are not touched here, only on the next
     * executeBindings pass.
     */
    public void setItem(BillItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the item. Any other id returns false, which tells the caller this
        // binding does not hold that variable.
        switch (variableId) {
            case 1:
                setItem((BillItem) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int titleVisibility;
        String amountText;
        String statusText;
        int statusVisibility;
        int icon;
        String finalAmount;
        // The flags are read and reset under the lock. A setItem that arrives during this pass
        // sets a fresh bit and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BillItem item = this.item;
        String title = null;
        // With a null item the locals stay null or 0. The texts are cleared, and every visibility
        // becomes 0, which View treats as VISIBLE.
        if ((dirtyFlags & 3) == 0 || item == null) {
            titleVisibility = 0;
            amountText = null;
            icon = 0;
            statusText = null;
            finalAmount = null;
            statusVisibility = 0;
        } else {
            statusText = item.note;
            icon = item.iconRes;
            finalAmount = item.time;
            title = item.title;
            titleVisibility = item.emptyNoteVisibility;
            amountText = item.amount;
            statusVisibility = item.noteVisibility;
        }
        // Mask 3 covers both the item bit (1) and the invalidate bit (2). Right after construction
        // the flags are 2, so even with no item this branch runs and pushes the empty values.
        if ((dirtyFlags & 3) != 0) {
            ViewUtil.setImageRes(this.image, icon);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.dateView, title);
            this.dateView.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.amountView, amountText);
            TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.noteView, finalAmount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Any nonzero bit means a setItem or invalidateAll has not yet been applied to the
            // views by executeBindings.
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
