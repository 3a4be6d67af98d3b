/*
 * Binds one trace row of the order_express_item layout. An ExpressTrace supplies the two texts,
 * and two Boolean flags decide whether the dividers above and below the row are drawn. Each setter
 * stores its value, sets one bit in dirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the lock and pushes only the affected values into the views. Bits
 * 0x1, 0x2 and 0x4 belong to showTop, showBottom and item, and 0x8 means everything is stale.
 */
package com.jalmevio.sht.order.express.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.model.ExpressTrace;
import com.jalmevio.sht.order.express.R;

public class OrderExpressItemBinding extends ViewDataBinding {

    private ExpressTrace item;
    private Boolean showTop;
    private Boolean showBottom;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The icon carries no expression, so it is found by its id and placed in slot 5 of the
        // bindings array, where the constructor reads it back.
        sViewsWithIds.put(R.id.reference1, 5);
    }
    // views
    public final TextView valueText;
    public final ImageView icon;
    private final android.support.constraint.ConstraintLayout root;
    private final TextView nameText;
    private final View firstDivider;
    private final View lastDivider;

    public OrderExpressItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the size of the slot array: slots 0 to 4 hold views with expressions and
        // slot 5 holds the id-mapped icon.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.firstDivider = (View) bindings[2];
        this.firstDivider.setTag(null);
        this.lastDivider = (View) bindings[3];
        this.lastDivider.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        // icon comes in through sViewsWithIds, so unlike the other views its tag is not reset.
        this.icon = (ImageView) bindings[5];
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass after construction fills every view, even if no
        // setter is ever called.
        invalidateAll();
    }

    public static OrderExpressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OrderExpressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            android.databinding.DataBindingComponent bindingComponent) {
        return (OrderExpressItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.order_express_item, parent, attachToParent,
                bindingComponent);
    }

    public static OrderExpressItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view makes bind throw
        // a RuntimeException before its children are cast.
        if (!"layout/order_express_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderExpressItemBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x8, which
     * every mask in executeBindings includes.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1, dirty bit 0x4. A null item leaves both texts empty on the next pass.
     */
    public void setItem(ExpressTrace item) {

        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the top-divider flag under variable id 2 and dirty bit 0x1.
     */
    public void setFirst(Boolean showTop) {

        this.showTop = showTop;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores the bottom-divider flag under variable id 4 and dirty bit 0x2.
     */
    public void setLast(Boolean showBottom) {

        this.showBottom = showBottom;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setItem((ExpressTrace) variable);
                return true;
            case 2:
                setFirst((Boolean) variable);
                return true;
            case 4:
                setLast((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here (the constructor passes 0), so no field change
        // can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean showTop = this.showTop;
        java.lang.String timeItenNullcontext = null;
        java.lang.String itemTime = null;
        java.lang.Boolean showBottom = this.showBottom;
        com.jalmevio.sht.model.ExpressTrace item = this.item;
        int showTopViewINVISIBLEViewVISIBLE = 0;
        int showBottomViewINVISIBLEViewVISIBLE = 0;

        // Mask 0x9 is showTop's bit plus the invalidate-all bit. For example, after setFirst(true)
        // the flags are 0x1, so only the top divider is recomputed and it becomes INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null flag leaves the value at 0, which is View.VISIBLE, so an unset flag shows
                // the divider.
                if(showTop != null) {
                    // read showTop ? View.INVISIBLE : View.VISIBLE
                    showTopViewINVISIBLEViewVISIBLE = safeUnbox(showTop) ? View.INVISIBLE : View.VISIBLE;
                }
        }
        // Mask 0xa covers showBottom plus invalidate-all, with the same rule that null means
        // visible.
        if ((dirtyFlags & 0xaL) != 0) {



                if(showBottom != null) {
                    // read showBottom ? View.INVISIBLE : View.VISIBLE
                    showBottomViewINVISIBLEViewVISIBLE = safeUnbox(showBottom) ? View.INVISIBLE : View.VISIBLE;
                }
        }
        // Mask 0xc covers item plus invalidate-all. Both strings stay null when item is null,
        // which blanks the texts.
        if ((dirtyFlags & 0xcL) != 0) {


                if (item != null) {
                    // read item.context
                    timeItenNullcontext = item.context;
                    // read item.time
                    itemTime = item.time;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.firstDivider.setVisibility(showTopViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.lastDivider.setVisibility(showBottomViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // nameText shows the trace's context and valueText its time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, timeItenNullcontext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemTime);
        }
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing is enough, since 0x8 alone matches every mask.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
