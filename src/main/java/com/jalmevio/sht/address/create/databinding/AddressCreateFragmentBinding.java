package com.jalmevio.sht.address.create.databinding;

import android.a.d_2;
import android.a.e_2;
import android.a.i;
import android.a.p;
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

/**
 * Binding for the address_create_fragment layout. It binds an AddressForm to four included form
 * layouts and to the title and subtitle views.
 */
public class AddressCreateFragmentBinding extends p {

    private static final p.b_2 sIncludes = new p.b_2(8);
    private static final SparseIntArray sViewsWithIds;
    // Bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1;
    /**
     * Dirty bits: 0x1 regionSelect, 0x2 firstInput, 0x4 pickerVisible, 0x8 secondInput, 0x10
     * thirdInput, 0x20 viewModel, 0x40 full rebind. The initial -1 has every bit set.
     */
    private AddressForm viewModel;

    static {
        // The root (index 0) includes these layouts into binding slots 3, 4, 5 and 6 in array
        // order. So secondInput is 3, thirdInput is 4, regionSelect is 5 and firstInput is 6. Slot
        // 7 is the create view.
        sIncludes.a(0, new String[]{"form_input_edit_text", "form_input_edit_text", "form_single_text_select",
                        "form_input_edit_text"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.form_input_edit_text, R.layout.form_input_edit_text,
                        R.layout.form_single_text_select, R.layout.form_input_edit_text});
        sViewsWithIds = new SparseIntArray();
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

    public AddressCreateFragmentBinding(d_2 bindingComponent, View root) {
        // 5 is the number of observed local fields, matching cases 0 to 4 in a(int, Object, int).
        super(bindingComponent, root, 5);
        Object[] bindings = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.firstInput = (FormInputViewModel) bindings[6];
        b(this.firstInput);
        this.regionSelect = (FormSingleTextSelectBinding) bindings[5];
        b(this.regionSelect);
        this.secondInput = (FormInputViewModel) bindings[3];
        b(this.secondInput);
        this.createButton = (TextView) bindings[7];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdInput = (FormInputViewModel) bindings[4];
        b(this.thirdInput);
        a(root);
        k();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondInput.e()) {
            return true;
        }
        if (thirdInput.e()) {
            return true;
        }
        if (regionSelect.e()) {
            return true;
        }
        if (firstInput.e()) {
            return true;
        }
        return false;
    }

    public void k() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-rebind bit before each include is
            // reset.
            mDirtyFlags = 0x40L;
        }
        secondInput.k();
        thirdInput.k();
        regionSelect.k();
        firstInput.k();
        g();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit. An unknown id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeRegionSelect((FormSingleTextSelectBinding) object, fieldId);
            case 1:
                return onChangeFirstInput((FormInputViewModel) object, fieldId);
            case 2:
                return onChangePickerVisible((i) object, fieldId);
            case 3:
                return onChangeSecondInput((FormInputViewModel) object, fieldId);
            case 4:
                return onChangeThirdInput((FormInputViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRegionSelect(FormSingleTextSelectBinding RegionSelect, int fieldId) {
        // Only fieldId 0 sets the bit. Other field ids are ignored.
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

    private boolean onChangePickerVisible(i PickerVisible, int fieldId) {
        switch (fieldId) {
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
            // 0x20 forces the form items, showAdditionalForm and pickerVisible to be read again.
            mDirtyFlags |= 0x20L;
        }
        a(1);
        super.g();
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        int additionalFormVisibility = 0;
        boolean viewModelPickerVisibleGet = false;
        FormInputItem viewModelFirstInput = null;
        boolean viewModelShowAdditionalForm = false;
        FormInputItem viewModelSecondInput = null;
        FormInputItem viewModelThirdInput = null;
        FormTextSelectItem viewModelRegionSelect = null;
        i viewModelPickerVisible = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressForm viewModel3 = viewModel;

        // 0x64 is 0x40 | 0x20 | 0x04: a full rebind, a new viewModel, or a pickerVisible change.
        if ((dirtyFlags & 0x64L) != 0) {
            // 0x60 excludes 0x4, so a pickerVisible change alone does not re-read the form items.
            if ((dirtyFlags & 0x60L) != 0) {

                // With a null viewModel the items stay null and showAdditionalForm stays false, so
                // titleText becomes GONE.
                if (viewModel3 != null) {
                    // read viewModel.firstInput
                    viewModelFirstInput = viewModel3.firstInput;
                    // read viewModel.secondInput
                    viewModelSecondInput = viewModel3.secondInput;
                    // read viewModel.thirdInput
                    viewModelThirdInput = viewModel3.thirdInput;
                    // read viewModel.showAdditionalForm
                    viewModelShowAdditionalForm = viewModel3.showAdditionalForm();
                    // read viewModel.regionSelect
                    viewModelRegionSelect = viewModel3.regionSelect;
                }

                // The 0x100 and 0x80 bits are set only on the local copy and are not read later in
                // this pass.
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
            // The 2 must match case 2 in a(int, Object, int), which routes to
            // onChangePickerVisible.
            a(2, viewModelPickerVisible);

            // read viewModel.pickerVisible.b()
            viewModelPickerVisibleGet = viewModelPickerVisible != null ? viewModelPickerVisible.b() : false;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.firstInput.setItem(viewModelFirstInput);
            this.regionSelect.setItem(viewModelRegionSelect);
            this.secondInput.setItem(viewModelSecondInput);
            // titleText visibility follows showAdditionalForm: VISIBLE when true, GONE otherwise.
            this.titleText.setVisibility(additionalFormVisibility);
            this.thirdInput.setItem(viewModelThirdInput);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.pickerVisible.b()
            this.subtitleText.setSelected(viewModelPickerVisibleGet);
        }
        // Included bindings are handled on every pass, whatever the dirty bits.
        a(secondInput);
        a(thirdInput);
        a(regionSelect);
        a(firstInput);
    }

    public static AddressCreateFragmentBinding inflateBinding(View view) {
        return bind(view, e_2.a());
    }

    public static AddressCreateFragmentBinding bind(View view, d_2 bindingComponent) {
        // The root tag must be exactly "layout/address_create_fragment_0". Otherwise a
        // RuntimeException reports the tag that was found.
        if (!"layout/address_create_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressCreateFragmentBinding(bindingComponent, view);
    }
}
