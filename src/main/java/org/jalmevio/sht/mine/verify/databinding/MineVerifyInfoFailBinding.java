/*
 * Data binding for the failed-verification layout. setReason stores the text, sets dirty bit 1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then writes the
 * reason into reasonText when bit 1 or 2 is set. The constructor maps three views, clears the tags
 * of the bound ones and invalidates everything, so the first pass always runs. Only variable id 1
 * is accepted.
 */
package org.jalmevio.sht.mine.verify.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jalmevio.sht.mine.verify.R;

/**
 * Binds the rejection reason onto the mine_verify_info_fail layout. The retry button carries no
 * expression and is mapped by id into slot 2. Dirty bit 1 means a new reason and bit 2 a full
 * invalidation.
 */
public class MineVerifyInfoFailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // retry has no binding expression, so it is found by its id and placed in slot 2.
        // mapBindings fills slots 0 and 1 from the root and reason views.
        sViewsWithIds.put(R.id.retry, 2);
    }

    private final LinearLayout rootLayout;
    private final TextView reasonText;
    public final Button retry;
    private String mReason;
    private long mDirtyFlags = -1L;

    public MineVerifyInfoFailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonText = (TextView) bindings[1];
        this.reasonText.setTag(null);
        // retry keeps its tag. Only the views bound by expressions have their tags cleared above.
        this.retry = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static MineVerifyInfoFailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineVerifyInfoFailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout fails here, instead of being cast into the
        // wrong slots.
        if (!"layout/mine_verify_info_fail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineVerifyInfoFailBinding(bindingComponent, view);
    }

    public void setReason(String reason) {
        this.mReason = reason;
        synchronized (this) {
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
                // false.
                setReason((String) variable);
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
        String reason = mReason;
        // Flags of 1, 2 or 3 all pass the mask. For example, the 2 set right after construction
        // writes whatever reason is set, even null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.reasonText, reason);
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
