/*
 * Binds the address-creation form layout to an AddressForm. The constructor maps eight views, four
 * of them included form layouts, then marks everything dirty. setViewModel, invalidateAll and
 * observed changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, hands the form's items to the included bindings, drives the title's
 * visibility and the subtitle's selected state, and then runs the included bindings.
 * hasPendingBindings and invalidateAll cover both this binding and its four included ones.
 */
package com.jalmevio.sht.address.create.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalmevio.sht.address.create.AddressForm;
import com.jalmevio.sht.address.create.R;
import com.jalmevio.sht.lib.form.input.FormInputItem;
import com.jalmevio.sht.lib.form.input.FormTextSelectItem;
import com.jalmevio.sht.lib.form.input.databinding.FormInputViewModel;
import com.jalmevio.sht.lib.form.input.databinding.FormSingleTextSelectBinding;

public class AddressCreateFragmentBinding extends ViewDataBinding {

    /**
     * Slot 0, the root layout, includes four layouts, which are placed at binding slots 3, 4, 5
     * and 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    // Bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1;
    private AddressForm viewModel;

    static {
        sIncludes.setIncludes(0, new String[]{"form_input_edit_text", "form_input_edit_text", "form_single_text_select",
                        "form_input_edit_text"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.form_input_edit_text, R.layout.form_input_edit_text,
                        R.layout.form_single_text_select, R.layout.form_input_edit_text});
        sViewsWithIds = new SparseIntArray();
        // Lists views that have an id but no bound expression; the create view lands in slot 7.
        sViewsWithIds.put(com.jalmevio.sht.R.id.create, 7);
    }

    public final FormInputViewModel firstInput;
    public final FormSingleTextSelectBinding regionSelect;
    public final FormInputViewModel secondInput;
    public final TextView createButton;
    public final TextView titleText;
    public final TextView subtitleText;
    private final ConstraintLayout rootLayout;
    public final FormInputViewModel thirdInput;

    public AddressCreateFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves five observable slots, matching local field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Slot order: 0 root, 1 subtitle, 2 title, 3 to 6 the included forms, 7 the create button.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.firstInput = (FormInputViewModel) bindings[6];
        // Makes this binding the container of the included one, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.firstInput);
        this.regionSelect = (FormSingleTextSelectBinding) bindings[5];
        setContainedBinding(this.regionSelect);
        this.secondInput = (FormInputViewModel) bindings[3];
        setContainedBinding(this.secondInput);
        this.createButton = (TextView) bindings[7];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdInput = (FormInputViewModel) bindings[4];
        setContainedBinding(this.thirdInput);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings keep their own dirty state, so each one is asked as well.
        if (secondInput.hasPendingBindings()) {
            return true;
        }
        if (thirdInput.hasPendingBindings()) {
            return true;
        }
        if (regionSelect.hasPendingBindings()) {
            return true;
        }
        if (firstInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR: any finer bits are replaced by the catch-all 0x40, and both
            // masks in executeBindings include 0x40.
            mDirtyFlags = 0x40L;
        }
        secondInput.invalidateAll();
        thirdInput.invalidateAll();
        regionSelect.invalidateAll();
        firstInput.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id selects one observed object. The return value tells the caller whether the
        // change set a dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeRegionSelect((FormSingleTextSelectBinding) object, fieldId);
            case 1:
                return onChangeFirstInput((FormInputViewModel) object, fieldId);
            case 2:
                return onChangePickerVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSecondInput((FormInputViewModel) object, fieldId);
            case 4:
                return onChangeThirdInput((FormInputViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRegionSelect(FormSingleTextSelectBinding RegionSelect, int fieldId) {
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

    private boolean onChangeFirstInput(FormInputViewModel FirstInput, int fieldId) {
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

    private boolean onChangePickerVisible(ObservableBoolean PickerVisible, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the whole value, marks the picker dirty; any other
            // property id returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondInput(FormInputViewModel SecondInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeThirdInput(FormInputViewModel ThirdInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(AddressForm ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 falls inside both masks in executeBindings, so a new form refreshes every item
            // as well as the picker state.
            mDirtyFlags |= 0x20L;
        }
        // Property id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false and leaves the binding unchanged.
            case 1:
                setViewModel((AddressForm) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int additionalFormVisibility = 0;
        boolean viewModelPickerVisibleGet = false;
        FormInputItem viewModelFirstInput = null;
        boolean viewModelShowAdditionalForm = false;
        FormInputItem viewModelSecondInput = null;
        FormInputItem viewModelThirdInput = null;
        FormTextSelectItem viewModelRegionSelect = null;
        ObservableBoolean viewModelPickerVisible = null;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so bits set while this pass runs are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressForm viewModel3 = viewModel;

        // The 0x64 mask covers the catch-all, a new view model and a pickerVisible change.
        // Example: a pickerVisible change alone gives 0x4, which passes here but fails 0x60 below.
        // Only the picker state is re-read, and the form items are left alone.
        if ((dirtyFlags & 0x64L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {

                // firstInput takes detailAddress, secondInput takes receiverName, thirdInput takes
                // phone, and regionSelect takes region. With no view model every item stays null
                // and the additional-form flag stays false.
                if (viewModel3 != null) {
                    // read viewModel.firstInput
                    viewModelFirstInput = viewModel3.detailAddress;
                    // read viewModel.secondInput
                    viewModelSecondInput = viewModel3.receiverName;
                    // read viewModel.thirdInput
                    viewModelThirdInput = viewModel3.phone;
                    // read viewModel.showAdditionalForm
                    viewModelShowAdditionalForm = viewModel3.hasSavedAddress();
                    // read viewModel.regionSelect
                    viewModelRegionSelect = viewModel3.region;
                }

                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModelShowAdditionalForm) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.showAdditionalForm ? View.VISIBLE : View.GONE
                additionalFormVisibility = viewModelShowAdditionalForm ? View.VISIBLE : View.GONE;
            }
            if (viewModel3 != null) {
                // read viewModel.pickerVisible
                viewModelPickerVisible = viewModel3.pickerVisible;
            }
            // Moves the listener to the current pickerVisible object. Passing null drops the old
            // registration, so a replaced or cleared view model stops driving the subtitle.
            updateRegistration(2, viewModelPickerVisible);

            // read viewModel.pickerVisible.get()
            viewModelPickerVisibleGet = viewModelPickerVisible != null ? viewModelPickerVisible.get() : false;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.firstInput.setItem(viewModelFirstInput);
            this.regionSelect.setItem(viewModelRegionSelect);
            this.secondInput.setItem(viewModelSecondInput);
            // The title shows only when hasSavedAddress() returned true; otherwise it is GONE, and
            // that includes the no-view-model case.
            this.titleText.setVisibility(additionalFormVisibility);
            this.thirdInput.setItem(viewModelThirdInput);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.pickerVisible.get()
            this.subtitleText.setSelected(viewModelPickerVisibleGet);
        }
        // Runs after the setItem calls, so the included views show the new items in this same
        // pass.
        executeBindingsOn(secondInput);
        executeBindingsOn(thirdInput);
        executeBindingsOn(regionSelect);
        executeBindingsOn(firstInput);
    }

    public static AddressCreateFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddressCreateFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view inflated from any other layout throws
        // here.
        if (!"layout/address_create_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressCreateFragmentBinding(bindingComponent, view);
    }
}
