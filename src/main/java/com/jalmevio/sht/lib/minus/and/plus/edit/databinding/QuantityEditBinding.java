/*
 * Keeps a stepper layout's text view and two buttons in sync with a QuantityController. Each
 * change source sets a bit in dirtyFlags and asks for a rebind: the controller's three observables
 * do so through onFieldChange, a new controller through setViewModel, and a full refresh through
 * invalidateAll. executeBindings then takes and clears the bits under the lock and updates only
 * the views whose mask matches. It also re-registers observers on the current controller's fields,
 * so their later changes come back through onFieldChange.
 */
package com.jalmevio.sht.lib.minus.and.plus.edit.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalmevio.sht.lib.minus.and.plus.edit.QuantityController;

public class QuantityEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView quantityText;
    private final ConstraintLayout rootLayout;
    public final TextView minusButton;
    public final TextView plusButton;

    private QuantityController viewModel;
    /**
     * Bits: 0x1 is minusEnabled, 0x2 plusEnabled, 0x4 quantityField, 0x8 the view model and 0x10
     * everything. The initial -1 marks every bit until the constructor's invalidateAll replaces
     * it.
     */
    private long dirtyFlags = -1L;

    public QuantityEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable local fields, ids 0 to 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // The root and three child views come back by index: 0 is the layout, 1 minus, 2 plus and
        // 3 the quantity text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.quantityText = (TextView) bindings[3];
        this.quantityText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minusButton = (TextView) bindings[1];
        this.minusButton.setTag(null);
        this.plusButton = (TextView) bindings[2];
        this.plusButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted, as the view model; any other id returns false so the
        // caller knows it was not handled.
        switch (variableId) {
            case 1:
                setViewModel((QuantityController) variable);
                return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which loses nothing since 0x10 alone already matches every
            // mask used in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeMinusEnabled(ObservableBoolean ObservableField, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and leaves the view untouched.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePlusEnabled(ObservableBoolean ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeQuantityField(ObservableInt ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public static QuantityEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag, otherwise the view is rejected before any views
        // are looked up.
        if (!"layout/minus_and_plus_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuantityEditBinding(bindingComponent, view);
    }

    public void setViewModel(QuantityController ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 8 is the 0x8 view model bit, so the next pass re-reads every observable and both
            // click listeners from the new controller.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMinusEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangePlusEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeQuantityField((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean minusEnabledViewModel = null;
        String viewModelQuantityFieldToString = null;
        ObservableBoolean plusEnabledViewModel = null;
        boolean viewModelMinusEnabledGet = false;
        boolean viewModelPlusEnabledGet = false;
        View.OnClickListener viewModelIncrementListener = null;
        QuantityController viewModel = this.viewModel;
        View.OnClickListener viewModelDecrementListener = null;
        ObservableInt viewModelQuantityField = null;
        int viewModelQuantityFieldGet = 0;

        // 0x1f is every bit; each inner mask is one field's bit plus 0x8 and 0x10. For example, if
        // only quantityField changes, dirtyFlags is 0x4, only the 0x1c mask matches and just the
        // text is reset.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minusEnabled
                        minusEnabledViewModel = viewModel.getMinusEnabled();
                    }
                    // Runs even with a null controller; the reads below then keep their default of
                    // false, so the button ends up disabled.
                    updateRegistration(0, minusEnabledViewModel);


                    if (minusEnabledViewModel != null) {
                        // read viewModel.minusEnabled.get()
                        viewModelMinusEnabledGet = minusEnabledViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.plusEnabled
                        plusEnabledViewModel = viewModel.getPlusEnabled();
                    }
                    updateRegistration(1, plusEnabledViewModel);


                    if (plusEnabledViewModel != null) {
                        // read viewModel.plusEnabled.get()
                        viewModelPlusEnabledGet = plusEnabledViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incrementListener
                        viewModelIncrementListener = viewModel.incrementListener;
                        // read viewModel.decrementListener
                        viewModelDecrementListener = viewModel.decrementListener;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantityField
                        viewModelQuantityField = viewModel.getQuantityField();
                    }
                    updateRegistration(2, viewModelQuantityField);


                    if (viewModelQuantityField != null) {
                        // read viewModel.quantityField.get()
                        viewModelQuantityFieldGet = viewModelQuantityField.get();
                    }


                    // read String.valueOf(viewModel.quantityField.get())
                    viewModelQuantityFieldToString = String.valueOf(viewModelQuantityFieldGet);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, viewModelQuantityFieldToString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.minusButton.setEnabled(viewModelMinusEnabledGet);
        }
        // Click listeners are set again only when the controller changes or on a full refresh,
        // since they are final fields of the controller.
        if ((dirtyFlags & 0x18L) != 0) {
            this.minusButton.setOnClickListener(viewModelDecrementListener);
            this.plusButton.setOnClickListener(viewModelIncrementListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.plusButton.setEnabled(viewModelPlusEnabledGet);
        }
    }
}
