/*
 * Binds a profile form layout with two included form-input rows and an apply button to a
 * ProfileFormModel through Android data binding. The constructor maps the inflated views,
 * registers both included bindings and marks everything dirty. setProfile, the field-change
 * callbacks and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the lock, pushes form items into the included bindings when
 * the profile or full-invalidate bit is set, and then runs both included bindings. Bits 1 and 2
 * record changes in the nickname and phone inputs, 4 a new profile and 8 a full invalidate.
 */
package com.jalmevio.sht.mine.profile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.jalmevio.sht.lib.form.input.FormInputItem;
import com.jalmevio.sht.lib.form.input.databinding.FormInputViewModel;
import com.jalmevio.sht.mine.profile.ProfileFormModel;
import com.jalmevio.sht.mine.profile.R;

public class MineProfileFragmentBinding extends ViewDataBinding {
    /**
     * Four binding slots, matching the indexes the constructor reads: 0 the root, 1 and 2 the
     * included rows, 3 the apply button.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final Button applyButton;
    public final FormInputViewModel nicknameInput;
    private ProfileFormModel profile;
    public final FormInputViewModel phoneInput;
    private final ConstraintLayout rootLayout;
    /**
     * Bit set of pending changes, read and written only inside synchronized(this); the
     * invalidateAll call in the constructor replaces the starting -1 with 8.
     */
    private long dirtyFlags = -1;

    static {
        // both input rows are included form_input_edit_text layouts
        sIncludes.setIncludes(0, new String[]{"form_input_edit_text", "form_input_edit_text"}, new int[]{1, 2}, new int[]{R.layout.form_input_edit_text, R.layout.form_input_edit_text});
        sViewsWithIds = new SparseIntArray();
        // The apply view has an id but no binding expressions, so it is mapped into slot 3 only so
        // it can be exposed as applyButton.
        sViewsWithIds.put(R.id.apply, 3);
    }

    /**
     * Stores the model and sets bit 4 so the next executeBindings reassigns both input items;
     * notifyPropertyChanged(1) uses the same id 1 that setVariable accepts.
     */
    public void setProfile(ProfileFormModel profile) {
        this.profile = profile;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public MineProfileFragmentBinding(DataBindingComponent parentDataBindingComponent, View root) {
        // The 2 is the number of locally observed fields, matching ids 0 and 1 handled in
        // onFieldChange.
        super(parentDataBindingComponent, root, 2);
        Object[] bindings = mapBindings(parentDataBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.applyButton = (Button) bindings[3];
        this.nicknameInput = (FormInputViewModel) bindings[2];
        setContainedBinding(this.nicknameInput);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag that bind() checks before the binding tag is set by
        // setRootTag.
        this.rootLayout.setTag(null);
        this.phoneInput = (FormInputViewModel) bindings[1];
        setContainedBinding(this.phoneInput);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-invalidate bit alone, which discards bits 1, 2 and 4; executeBindings does
     * nothing more for those than for 8. It also invalidates both included bindings so they rebind
     * too.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.phoneInput.invalidateAll();
        this.nicknameInput.invalidateAll();
        requestRebind();
    }

    public static MineProfileFragmentBinding bind(View root) {
        return MineProfileFragmentBinding.bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static MineProfileFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view makes bind throw
        // a RuntimeException naming the tag it found.
        if ("layout/mine_profile_fragment_0".equals(view.getTag())) {
            return new MineProfileFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the profile, is accepted; any other id returns false and changes
        // nothing.
        switch (variableId) {
            case 1:
                setProfile((ProfileFormModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNicknameInput((FormInputViewModel) object, fieldId);
            case 1:
                return onChangePhoneInput((FormInputViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNicknameInput(FormInputViewModel viewModel, int fieldId) {
        // Only field id 0 counts; any other property id returns false and leaves dirtyFlags
        // unchanged.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangePhoneInput(FormInputViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        FormInputItem nicknameField = null;
        synchronized (this) {
            // Snapshot and clear the flags under the lock so a change arriving during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormInputItem inviteCodeField = null;
        ProfileFormModel profile = this.profile;
        // Mask 12 is bits 4 and 8, a new profile or a full invalidate. With a null profile both
        // items stay null and are still pushed below, emptying the rows.
        if ((12 & dirtyFlags) != 0 && profile != null) {
            nicknameField = profile.nicknameField;
            inviteCodeField = profile.inviteCodeField;
        }
        if ((12 & dirtyFlags) != 0) {
            this.nicknameInput.setItem(inviteCodeField);
            this.phoneInput.setItem(nicknameField);
        }
        // The included bindings run on every pass, including passes caused only by bits 1 or 2.
        executeBindingsOn(this.phoneInput);
        executeBindingsOn(this.nicknameInput);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set or either included binding has work of its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.phoneInput.hasPendingBindings() || this.nicknameInput.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }
}
