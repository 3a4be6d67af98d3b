/*
 * Binds the second sign-up step layout to a SignUpViewModel. stepTwoVisible sets the root layout's
 * visibility, registerEnabled enables the submit button and both edit fields, and the plain
 * password and confirmPassword fields fill the two edit fields. setModel, and changes to the two
 * registered observables, set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and refreshes only what they cover. Two inverse listeners,
 * installed on a full rebind, copy edited text back into model.password and model.confirmPassword.
 */
package com.jalmevio.sht.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.login.R;

public class SignUpStep02Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-only views take slots 4 to 6; slots 0 to 3 are found by binding tag.
        sViewsWithIds.put(R.id.reference4, 4);
        sViewsWithIds.put(R.id.reference5, 5);
        sViewsWithIds.put(R.id.reference6, 6);
    }

    private com.jalmevio.splash.SignUpViewModel model;
    /**
     * Bits: 0x1 means local field 0 (stepTwoVisible) changed, 0x2 local field 1 (registerEnabled)
     * changed, 0x4 a new model, and 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;
    public final Button submitButton;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final EditText emailEdit;
    private final EditText passwordEdit;
    public final LinearLayout formLayout;
    public final TextView referenceText1;
    public final TextView referenceText2;

    public SignUpStep02Binding(DataBindingComponent bindingComponent, View root) {
        // Declares two observable local fields, slots 0 and 1.
        super(bindingComponent, root, 2);
        // Seven slots; the casts below follow that layout.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailEdit = (EditText) bindings[1];
        this.emailEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.formLayout = (LinearLayout) bindings[4];
        this.referenceText1 = (TextView) bindings[5];
        this.referenceText2 = (TextView) bindings[6];
        setRootTag(root);
        // Sets 0x8 for the first full pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is 0x8, which every mask in executeBindings matches.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds stepTwoVisible and slot 1 holds registerEnabled, per the updateRegistration
        // calls. Read these handlers by slot, not by name.
        switch (localFieldId) {
            case 0:
                return onChangeModelEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 1, registerEnabled: sets 0x2 so the submit button and edit fields are enabled or
     * disabled again. Only fieldId 0 counts.
     */
    private boolean onChangeModelFlag(ObservableBoolean Flag, int fieldId) {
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

    /**
     * Slot 0, stepTwoVisible: sets 0x1 so rootLayout's visibility is recomputed. Only fieldId 0
     * counts.
     */
    private boolean onChangeModelEnabled(ObservableBoolean Enabled, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled; the value is cast to SignUpViewModel and given to setModel. Other
        // ids return false.
        switch (variableId) {
            case 1:
                setModel((com.jalmevio.splash.SignUpViewModel) variable);
                return true;
        }
        return false;
    }

    public static SignUpStep02Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SignUpStep02Binding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying exactly this layout tag. Anything else throws.
        if (!"layout/sign_up_step_02_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignUpStep02Binding(bindingComponent, view);
    }
    /**
     * 0x4 falls in masks 0xc, 0xd and 0xe, so all values are reread. The text watchers are not
     * reinstalled.
     */
    public void setModel(com.jalmevio.splash.SignUpViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * emailEdit's text goes into model.password by plain assignment, so no rebind follows. The
     * edit is dropped with no model.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.jalmevio.splash.SignUpViewModel model = SignUpStep02Binding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.password = callbackArg_0;
            }
        }
    };
    /**
     * passwordEdit's text goes into model.confirmPassword in the same way.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.confirmPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.jalmevio.splash.SignUpViewModel model = SignUpStep02Binding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.confirmPassword = callbackArg_0;
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set meanwhile stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean modelEnabled = null;
        java.lang.String modelPassword = null;
        boolean modelEnabledGetBoolean = false;
        int modelFlagGetJavaLangObjectNull04L = 0;
        java.lang.String modelConfirmPassword = null;
        boolean modelFlagGetBoolean = false;
        ObservableBoolean modelFlag = null;
        com.jalmevio.splash.SignUpViewModel model = this.model;

        if ((dirtyFlags & 0xfL) != 0) {


            // The strings are plain fields, reread only on a new model or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (model != null) {
                        // read model.confirmPassword
                        modelConfirmPassword = model.confirmPassword;
                        // read model.password
                        modelPassword = model.password;
                    }
            }
            // 0xd covers a stepTwoVisible change, a new model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.stepTwoVisible
                        modelFlag = model.stepTwoVisible;
                    }


                    // Slot 0 follows the current stepTwoVisible observable, or is dropped when
                    // null.
                    updateRegistration(0, modelFlag);


                    if (modelFlag != null) {
                        // read model.stepTwoVisible.get()
                        modelFlagGetBoolean = modelFlag.get();
                    }


                // Records the branch in the local copy only.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (modelFlagGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read modelFlag.get() ? 0 : 4
                modelFlagGetJavaLangObjectNull04L = ((modelFlagGetBoolean) ? (0) : (4));
            }
            // 0xe covers a registerEnabled change, a new model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.registerEnabled
                        modelEnabled = model.registerEnabled;
                    }


                    updateRegistration(1, modelEnabled);


                    if (modelEnabled != null) {
                        // read model.registerEnabled.get()
                        modelEnabledGetBoolean = modelEnabled.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no model or no observable, all three views are disabled.
            this.submitButton.setEnabled(modelEnabledGetBoolean);
            this.emailEdit.setEnabled(modelEnabledGetBoolean);
            this.passwordEdit.setEnabled(modelEnabledGetBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // 0 (View.VISIBLE) when stepTwoVisible is true, otherwise 4 (View.INVISIBLE). A
            // missing model gives 4.
            this.rootLayout.setVisibility(modelFlagGetJavaLangObjectNull04L);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The pairs match the listeners: emailEdit shows password and passwordEdit shows
            // confirmPassword.
            TextViewBindingAdapter.setText(this.emailEdit, modelPassword);
            TextViewBindingAdapter.setText(this.passwordEdit, modelConfirmPassword);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are added only on a full rebind (0x8).
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
    }
}
