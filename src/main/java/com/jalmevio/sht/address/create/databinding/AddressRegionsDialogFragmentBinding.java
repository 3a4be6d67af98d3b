/*
 * Binds the region-picker dialog layout to a RegionStepper. Two observables on the stepper are
 * watched: backVisibility sets the title view's visibility, and title sets the reference text.
 * Setting the stepper, invalidating, or a change in either observable sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then re-reads only the values whose mask matches. The
 * close button, image and list are exposed as fields with no bound values.
 */
package com.jalmevio.sht.address.create.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.address.create.R;
import com.jalmevio.sht.address.create.RegionStepper;

public class AddressRegionsDialogFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1;
    private RegionStepper stepper;

    static {
        // These views are found by id alone: close at slot 3, the reference image at 4, and the
        // list at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.reference1, 4);
        sViewsWithIds.put(R.id.list, 5);
    }

    public final TextView closeButton;
    public final RecyclerView regionList;
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView referenceImage;
    public final TextView referenceText;

    public AddressRegionsDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observable slots: 0 for backVisibility and 1 for title.
        super(bindingComponent, root, 2);
        // Six slots in total: 0 root, 1 reference text, 2 title, and 3 to 5 from the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.closeButton = (TextView) bindings[3];
        this.regionList = (RecyclerView) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.referenceImage = (ImageView) bindings[4];
        this.referenceText = (TextView) bindings[1];
        this.referenceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks of executeBindings, so a full pass re-reads both observables.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBackVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBackVisibility(ObservableInt BackVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-value change, marks the title dirty.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(RegionStepper ViewModel) {
        this.stepper = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((RegionStepper) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableInt stepper1BackVisibility = null;
        int stepper1BackVisibilityViewGONEViewVISIBLE = 0;
        String stepper1TitleGet = null;
        ObservableField<String> stepper1Title = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegionStepper viewModel = stepper;

        // The 0xd mask covers everything, the stepper, or backVisibility. Example: a title change
        // gives 0x2, which fails here but passes 0xe below, so only the text is rebound.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read stepper.backVisibility
                stepper1BackVisibility = viewModel.backVisibility;
            }
            // Re-registers on the current observable, so a new stepper's backVisibility takes over
            // from the old one's listener; null drops the registration.
            updateRegistration(0, stepper1BackVisibility);

            // read stepper.backVisibility.get()
            stepper1BackVisibilityViewGONEViewVISIBLE = stepper1BackVisibility != null ? stepper1BackVisibility.get() : 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read stepper.title
                stepper1Title = viewModel.title;
            }
            updateRegistration(1, stepper1Title);

            // read stepper.title.get()
            stepper1TitleGet = stepper1Title != null ? stepper1Title.get() : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read stepper.backVisibility.get()
            this.titleText.setVisibility(stepper1BackVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read stepper.title.get()
            android.databinding.adapters.TextViewBindingAdapter.setText(this.referenceText, stepper1TitleGet);
        }
    }

    public static AddressRegionsDialogFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddressRegionsDialogFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from another layout throws here.
        if (!"layout/address_regions_dialog_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressRegionsDialogFragmentBinding(bindingComponent, view);
    }
}
