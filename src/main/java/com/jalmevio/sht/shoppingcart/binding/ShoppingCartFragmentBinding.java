/*
 * Connects the cart fragment layout's views to a ShoppingCartViewModel through a bitmask of dirty
 * flags. Each of five observables in the view model owns one bit, set by onFieldChange when that
 * observable reports a change; setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings
 * takes and clears the mask under lock, re-reads and re-registers only the observables whose masks
 * match, then writes the values into the views. Every mask includes 0x20 and 0x40, so a new view
 * model or a full invalidation refreshes every view.
 */
package com.jalmevio.sht.shoppingcart.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class ShoppingCartFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views in this table are found by id and fill slots 6 to 10; slots 0 to 5 are the views bound
     * by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalmevio.splash.R.id.toolbar, 6);
        sViewsWithIds.put(com.jalmevio.sht.shoppingcart.R.id.guideline, 7);
        sViewsWithIds.put(com.jalmevio.sht.shoppingcart.R.id.srl, 8);
        sViewsWithIds.put(com.jalmevio.sht.shoppingcart.R.id.rv, 9);
        sViewsWithIds.put(com.jalmevio.sht.shoppingcart.R.id.empty_view, 10);
    }
    // views
    public final android.widget.TextView settleButton;
    public final android.widget.ImageView emptyImage;
    public final android.support.constraint.Guideline guideline;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView priceView;
    public final com.jalmevio.sht.core.widget.pageview.PageRecyclerView recyclerView;
    public final android.widget.TextView selectAllView;
    public final android.support.constraint.ConstraintLayout bottomBar;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView settleView;
    // variables
    private com.jalmevio.sht.shoppingcart.ShoppingCartViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ShoppingCartFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of local field ids, 0 to 4, that onFieldChange handles.
        super(bindingComponent, root, 5);
        // The 11 slots match the indexes cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, sViewsWithIds);
        this.settleButton = (android.widget.TextView) bindings[5];
        // Only the tag-bound views have their tag cleared after mapping; the id-bound ones keep
        // theirs.
        this.settleButton.setTag(null);
        this.emptyImage = (android.widget.ImageView) bindings[10];
        this.guideline = (android.support.constraint.Guideline) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.recyclerView = (com.jalmevio.sht.core.widget.pageview.PageRecyclerView) bindings[9];
        this.selectAllView = (android.widget.TextView) bindings[2];
        this.selectAllView.setTag(null);
        this.bottomBar = (android.support.constraint.ConstraintLayout) bindings[1];
        this.bottomBar.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        this.settleView = (android.widget.TextView) bindings[3];
        this.settleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.jalmevio.sht.shoppingcart.ShoppingCartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so a new view model, null included, re-reads all five
            // observables.
            mDirtyFlags |= 0x20L;
        }
        // 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled; false tells the caller the variable is not part of this
        // layout.
        switch (variableId) {
            case 1:
                setViewModel((com.jalmevio.sht.shoppingcart.ShoppingCartViewModel) variable);
                return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0
        // editVisibility, 1 priceText, 2 settleVisibility, 3 allChecked, 4 settleText.
        switch (localFieldId) {
            case 0 :
                return onChangeEditVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangePriceText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSettleVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeAllChecked((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSettleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditVisibility(ObservableInt EditVisibility, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the whole observable, sets the bit; other ids return
            // false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePriceText(ObservableField<String> PriceText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettleVisibility(ObservableInt SettleVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAllChecked(ObservableBoolean AllChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSettleText(ObservableField<String> SettleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelEditVisibilityInt = 0;
        int viewModelSettleVisibilityInt = 0;
        ObservableInt viewModelSettleVisibility = null;
        ObservableField<String> viewModelSettleText = null;
        boolean viewModelAllChecked = false;
        ObservableBoolean viewModelAllChecked1 = null;
        ObservableInt viewModelEditVisibility = null;
        ObservableField<String> viewModelPriceText = null;
        java.lang.String viewModelSettleTextGet = null;
        com.jalmevio.sht.shoppingcart.ShoppingCartViewModel viewModel = this.viewModel;
        java.lang.String viewModelPriceTextGet = null;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made while binding sets a fresh bit
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7f covers bits 0 to 6, every flag this binding uses.
        if (((dirtyFlags & 0x7fL) != 0)) {


            // 0x61 is editVisibility 0x1 plus the view model 0x20 and full 0x40 bits. A priceText
            // change sets only 0x2: 0x2 & 0x61 is 0, so editVisibility is skipped, while 0x2 &
            // 0x62 is nonzero.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.editVisibility
                        viewModelEditVisibility = viewModel.editVisibility;
                    }
                // Ties local field id 0 to the current editVisibility, so its later changes arrive
                // in onFieldChange as id 0.
                updateRegistration(0, viewModelEditVisibility);


                // With no view model the value stays 0, which is View.VISIBLE, so the bottom bar
                // shows.
                if (viewModelEditVisibility != null) {
                    // read viewModel.editVisibility.get()
                    viewModelEditVisibilityInt = viewModelEditVisibility.get();
                }
            }
            if (((dirtyFlags & 0x62L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.priceText;
                    }
                // Id 1 here matches case 1 in onFieldChange, which sets bit 0x2.
                updateRegistration(1, viewModelPriceText);


                if (viewModelPriceText != null) {
                    // read viewModel.priceText.get()
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
            }
            if (((dirtyFlags & 0x64L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.settleVisibility
                        viewModelSettleVisibility = viewModel.settleVisibility;
                    }
                updateRegistration(2, viewModelSettleVisibility);


                if (viewModelSettleVisibility != null) {
                    // read viewModel.settleVisibility.get()
                    viewModelSettleVisibilityInt = viewModelSettleVisibility.get();
                }
            }
            if (((dirtyFlags & 0x68L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.allChecked
                        viewModelAllChecked1 = viewModel.allChecked;
                    }
                updateRegistration(3, viewModelAllChecked1);


                // With no view model allChecked reads as false.
                if (viewModelAllChecked1 != null) {
                    // read viewModel.allChecked.get()
                    viewModelAllChecked = viewModelAllChecked1.get();
                }
            }
            if (((dirtyFlags & 0x70L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.settleText
                        viewModelSettleText = viewModel.settleText;
                    }
                updateRegistration(4, viewModelSettleText);


                if (viewModelSettleText != null) {
                    // read viewModel.settleText.get()
                    viewModelSettleTextGet = viewModelSettleText.get();
                }
            }
        }
        // Setters run only for the bits that changed, after all reads above.
        if ((dirtyFlags & 0x70L) != 0) {

            // settleText goes to settleButton, not to settleView.
            TextViewBindingAdapter.setText(this.settleButton, viewModelSettleTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // One settleVisibility value drives both priceView and settleView.
            this.priceView.setVisibility(viewModelSettleVisibilityInt);
            this.settleView.setVisibility(viewModelSettleVisibilityInt);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // allChecked sets the selected state of a TextView, not a checked state.
            this.selectAllView.setSelected(viewModelAllChecked);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // editVisibility shows or hides the whole bottom bar.
            this.bottomBar.setVisibility(viewModelEditVisibilityInt);
        }
    }

    public static ShoppingCartFragmentBinding bind(android.view.View view) {
        // Uses the app-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShoppingCartFragmentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws.
        if (!"layout/shopping_cart_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): editVisibility
        flag 1 (0x2L): priceText
        flag 2 (0x4L): settleVisibility
        flag 3 (0x8L): allChecked
        flag 4 (0x10L): settleText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
