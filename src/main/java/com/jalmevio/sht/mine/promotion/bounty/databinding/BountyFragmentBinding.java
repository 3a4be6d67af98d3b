/*
 * Binds a fragment layout whose count and empty-state text views share one visibility value, read
 * from an ObservableInt on BountyFragmentState. The constructor maps the inflated views into
 * fields and calls invalidateAll, so the first executeBindings pass always runs. After that,
 * setModel and changes to the observed int each set a bit in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock, moves the listener to the
 * model's current ObservableInt and applies its value. Bit 1 means the observed int changed, bit 2
 * a new model, and bit 4 a full invalidation.
 */
package com.jalmevio.sht.mine.promotion.bounty.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmevio.splash.R;
import com.jalmevio.sht.core.widget.pageview.PageRecyclerView;
import com.jalmevio.sht.mine.promotion.bounty.BountyFragmentState;

public class BountyFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag; here these are slots 3 to 5.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    public final Button apply;
    private BountyFragmentState model;
    private final TextView emptyText;
    private long dirtyFlags = -1L;
    public final TextView countText;
    public final PageRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.apply, 3);
        viewsWithIds.put(com.jalmevio.sht.mine.promotion.bounty.R.id.srl, 4);
        viewsWithIds.put(com.jalmevio.sht.mine.promotion.bounty.R.id.rv, 5);
    }

    public BountyFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, slot 0, which executeBindings later
        // fills through updateRegistration.
        super(bindingComponent, root, 1);
        // Six slots: 0 to 2 are the tagged root, count and empty views, and 3 to 5 come from
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.apply = (Button) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping, once it has been mapped.
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        this.recyclerView = (PageRecyclerView) bindings[5];
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static BountyFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, including null,
        // throws with the tag in the message.
        if ("layout/mine_promotion_bounty_fragment_0".equals(view.getTag())) {
            return new BountyFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reached through onFieldChange for slot 0. Only field id 0 sets bit 1 and reports the change
     * as handled; any other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeModelCount(ObservableInt visibility, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public static BountyFragmentBinding bindDefault(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public void setModel(BountyFragmentState model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Tells listeners on this binding that variable 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setModel((BountyFragmentState) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelCount((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked block means a change that arrives while
            // views are updated sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibility = 0;
        ObservableInt visibilityCount = null;
        BountyFragmentState model = this.model;
        // Mask 7 covers all three bits, so any change re-reads the value. Example: setModel sets
        // bit 2, 7 & 2 is 2, so the int is read and both views are updated.
        if ((7 & dirtyFlags) != 0) {
            ObservableInt kVar;
            if (model != null) {
                kVar = model.visibility;
            } else {
                kVar = null;
            }
            visibilityCount = kVar;
            // Moves slot 0's listener to the current model's ObservableInt, or passes null when
            // there is no model.
            updateRegistration(0, visibilityCount);
            if (visibilityCount != null) {
                // With no model or no int, visibility stays 0, which is View.VISIBLE.
                visibility = visibilityCount.get();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            this.emptyText.setVisibility(visibility);
            this.countText.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in; bit 4 on its own still passes mask 7
            // and forces a full pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
