/*
 * Binds the first sign-up step layout to a SignUpViewModel. Five observables from the model drive
 * enabled states, the title view's text and the visibility of two layouts, while three plain
 * string fields fill the edit fields. Setting a model, or a change in one of those observables,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under
 * the lock, rereads only the affected values, re-registers the observables it reads and updates
 * the matching views. Four inverse listeners, installed when everything is invalidated, write
 * edited text back to the model.
 */
package com.jalmevio.sht.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.login.R;

public class SignUpStep01Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The four id-only views take slots 7 to 10 of the binding array; slots 0 to 6 hold views
        // found by binding tag.
        sViewsWithIds.put(R.id.reference1, 7);
        sViewsWithIds.put(R.id.reference2, 8);
        sViewsWithIds.put(R.id.reference3, 9);
        sViewsWithIds.put(R.id.reference4, 10);
    }

    private com.jalmevio.splash.SignUpViewModel model;
    /**
     * Bits 0x1 to 0x10 mark changes in observable local fields 0 to 4, which executeBindings
     * registers as nextEnabled, codeButtonText, visibilityState, codeButtonEnabled and
     * stepOneVisible. 0x20 marks a new model and 0x40 a full rebind.
     */
    private long mDirtyFlags = -1L;
    public final TextView titleText;
    public final Button nextButton;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final EditText emailEdit;
    private final EditText passwordEdit;
    private final EditText confirmEdit;
    public final LinearLayout formLayout;
    public final TextView referenceText1;
    public final TextView referenceText2;
    public final TextView referenceText3;
    public final android.support.constraint.ConstraintLayout bottomLayout;

    public SignUpStep01Binding(DataBindingComponent bindingComponent, View root) {
        // Declares five observable local fields, numbered 0 to 4 by the updateRegistration calls
        // in executeBindings.
        super(bindingComponent, root, 5);
        // Eleven slots; the casts below assume tagged views at 0 to 6 and id-mapped views at 7 to
        // 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        // Tagged views have their binding tag cleared once captured. Id-only views are not
        // touched.
        this.titleText.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailEdit = (EditText) bindings[2];
        this.emailEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.confirmEdit = (EditText) bindings[5];
        this.confirmEdit.setTag(null);
        this.nextButton = (Button) bindings[6];
        this.nextButton.setTag(null);
        this.formLayout = (LinearLayout) bindings[7];
        this.referenceText1 = (TextView) bindings[8];
        this.referenceText2 = (TextView) bindings[9];
        this.referenceText3 = (TextView) bindings[10];
        this.bottomLayout = (android.support.constraint.ConstraintLayout) bindings[4];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Sets 0x40, the bit that every mask in executeBindings includes and the only one that
        // installs the text watchers.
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
            // 64 is 0x40. It replaces earlier bits because it already covers everything they would
            // trigger.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id, the slot given to updateRegistration, not by the handler's
        // name: slot 0 is nextEnabled, 3 is codeButtonEnabled and 4 is stepOneVisible. Unknown ids
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelEmail((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelOptions((ObservableInt) object, fieldId);
            case 3:
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 4, stepOneVisible: sets 0x10 so rootLayout's visibility is recomputed. As in each
     * handler here, only fieldId 0 counts and other ids return false.
     */
    private boolean onChangeModelFlag(ObservableBoolean Flag, int fieldId) {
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

    /**
     * Slot 1, codeButtonText: sets 0x2 so the title's text is refreshed.
     */
    private boolean onChangeModelEmail(ObservableField<java.lang.String> Email, int fieldId) {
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
     * Slot 3, codeButtonEnabled: sets 0x8. That bit falls under mask 0x69, so the title's combined
     * enabled value is recomputed.
     */
    private boolean onChangeModelVisible(ObservableBoolean Visible, int fieldId) {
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

    /**
     * Slot 0, nextEnabled: sets 0x1, which reaches both the four form views and the title's
     * enabled state.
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

    /**
     * Slot 2, visibilityState: sets 0x4 so its int is passed again to bottomLayout.setVisibility.
     */
    private boolean onChangeModelOptions(ObservableInt Options, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 1 is handled; the value is cast to SignUpViewModel and given to setModel.
            // Other ids return false.
            case 1:
                setModel((com.jalmevio.splash.SignUpViewModel) variable);
                return true;
        }
        return false;
    }

    public static SignUpStep01Binding bind(View view) {
        // Falls back to the component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SignUpStep01Binding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying exactly this layout tag. Anything else throws.
        if (!"layout/sign_up_step_01_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignUpStep01Binding(bindingComponent, view);
    }
    /**
     * 0x20 is in every read mask, so a new model rereads all values and re-registers its
     * observables. The text watchers are not reinstalled.
     */
    public void setModel(com.jalmevio.splash.SignUpViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Copies the title view's text into model.codeButtonText through set, so that observable
     * notifies its listeners, this binding's slot 1 among them. The other listeners use plain
     * assignments and do not notify. Nothing happens if the model or the observable is null.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.codeButtonText.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            // model.codeButtonText != null
            boolean modelCodeButtonTextJavaLangObjectNull = false;
            // model.codeButtonText
            ObservableField<java.lang.String> modelCodeButtonText = null;
            // model
            com.jalmevio.splash.SignUpViewModel model = SignUpStep01Binding.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCodeButtonText = model.codeButtonText;

                modelCodeButtonTextJavaLangObjectNull = (modelCodeButtonText) != (null);
                if (modelCodeButtonTextJavaLangObjectNull) {




                    modelCodeButtonText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes emailEdit's text into model.phone by plain assignment, so no rebind follows. The edit
     * is dropped when no model is set.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.jalmevio.splash.SignUpViewModel model = SignUpStep01Binding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.phone = callbackArg_0;
            }
        }
    };
    /**
     * passwordEdit's text goes into model.verifyCode in the same way.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.verifyCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.jalmevio.splash.SignUpViewModel model = SignUpStep01Binding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.verifyCode = callbackArg_0;
            }
        }
    };
    /**
     * confirmEdit's text goes into model.inviteCode in the same way.
     */
    private InverseBindingListener confirmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.inviteCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.jalmevio.splash.SignUpViewModel model = SignUpStep01Binding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.inviteCode = callbackArg_0;
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. Branch bits 0x80 to 0x400 are later added only to
            // this local copy and never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelInviteCode = null;
        ObservableBoolean modelNextEnabled = null;
        // Holds nextEnabled's value and stays false when the model or the observable is missing.
        boolean modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse = false;
        ObservableBoolean modelCodeButtonEnabled = null;
        java.lang.String modelPhone = null;
        // Visibility for rootLayout: 0 (View.VISIBLE) or 4 (View.INVISIBLE).
        int modelStepOneVisibleGetJavaLangObjectNull0x100L408 = 0;
        boolean modelStepOneVisibleGetBoolean = false;
        ObservableBoolean modelStepOneVisible = null;
        ObservableInt modelVisibilityState = null;
        java.lang.String modelCodeButtonTextGet = null;
        // bottomLayout's visibility, taken unchanged from visibilityState. It stays 0, which means
        // visible, when the model or the observable is missing.
        int modelVisibilityStateGetJavaLangObjectNull8 = 0;
        // The title's enabled state, nextEnabled && codeButtonEnabled, built up in steps below.
        boolean modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse1 = false;
        ObservableField<java.lang.String> modelCodeButtonText = null;
        java.lang.String modelVerifyCode = null;
        com.jalmevio.splash.SignUpViewModel model = this.model;

        if ((dirtyFlags & 0x7fL) != 0) {


            // The three strings are plain fields, reread only on a new model or a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (model != null) {
                        // read model.inviteCode
                        modelInviteCode = model.inviteCode;
                        // read model.phone
                        modelPhone = model.phone;
                        // read model.verifyCode
                        modelVerifyCode = model.verifyCode;
                    }
            }
            // 0x69 combines nextEnabled's own change (0x1) with codeButtonEnabled's (0x8), because
            // both feed the title's enabled state.
            if ((dirtyFlags & 0x69L) != 0) {


                    if (model != null) {
                        // read model.nextEnabled
                        modelNextEnabled = model.nextEnabled;
                    }


                    // Registering null when the model is missing drops the listener on the
                    // previous observable.
                    updateRegistration(0, modelNextEnabled);


                    if (modelNextEnabled != null) {
                        // read model.nextEnabled.get()
                        modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse = modelNextEnabled.get();
                    }


                // 0x400 records that nextEnabled is true and opens the codeButtonEnabled read
                // below; 0x200 records false.
                if ((dirtyFlags & 0x69L) != 0) {
                    if (modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.codeButtonText
                        modelCodeButtonText = model.codeButtonText;
                    }


                    // Slot 1 follows the current codeButtonText observable.
                    updateRegistration(1, modelCodeButtonText);


                    if (modelCodeButtonText != null) {
                        // read model.codeButtonText.get()
                        modelCodeButtonTextGet = modelCodeButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.visibilityState
                        modelVisibilityState = model.visibilityState;
                    }


                    // Slot 2 follows the current visibilityState observable.
                    updateRegistration(2, modelVisibilityState);


                    if (modelVisibilityState != null) {
                        // read model.visibilityState.get()
                        modelVisibilityStateGetJavaLangObjectNull8 = modelVisibilityState.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.stepOneVisible
                        modelStepOneVisible = model.stepOneVisible;
                    }


                    // Slot 4 follows the current stepOneVisible observable.
                    updateRegistration(4, modelStepOneVisible);


                    if (modelStepOneVisible != null) {
                        // read model.stepOneVisible.get()
                        modelStepOneVisibleGetBoolean = modelStepOneVisible.get();
                    }


                // Records the visibility branch in the local copy only.
                if ((dirtyFlags & 0x70L) != 0) {
                    if (modelStepOneVisibleGetBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read modelStepOneVisible.get() ? 0 : 4
                modelStepOneVisibleGetJavaLangObjectNull0x100L408 = ((modelStepOneVisibleGetBoolean) ? (0) : (4));
            }
        }
        // codeButtonEnabled is only read while nextEnabled is true
        if ((dirtyFlags & 0x400L) != 0) {

                if (model != null) {
                    // read model.codeButtonEnabled
                    modelCodeButtonEnabled = model.codeButtonEnabled;
                }


                // Slot 3 is re-pointed only on this path. On passes where nextEnabled is false, it
                // stays as it was.
                updateRegistration(3, modelCodeButtonEnabled);


                if (modelCodeButtonEnabled != null) {
                    // read model.codeButtonEnabled.get()
                    modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse1 = modelCodeButtonEnabled.get();
                }
        }
        // Completes the AND. For example, nextEnabled true with codeButtonEnabled false gives
        // false. nextEnabled false gives false without reading codeButtonEnabled.
        if ((dirtyFlags & 0x69L) != 0) {
            if (!modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse) {
                modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse1 = false;
            }
        }
        else {
            // Outside mask 0x69 this value goes unused, because the title's setEnabled below has
            // the same mask.
            modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse1 = false;
        }
        if ((dirtyFlags & 0x69L) != 0) {

                this.titleText.setEnabled(modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Shows codeButtonText; titleListener writes edits back into the same observable.
            TextViewBindingAdapter.setText(this.titleText, modelCodeButtonTextGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The four watchers are installed only on a full rebind (0x40).
            TextViewBindingAdapter.setTextWatcher(this.titleText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // 0 shows the root layout; 4 hides it while keeping its space.
            this.rootLayout.setVisibility(modelStepOneVisibleGetJavaLangObjectNull0x100L408);
        }
        // Mask 0x61 leaves out 0x8, so a codeButtonEnabled change alone updates only the title.
        // These four views follow nextEnabled alone.
        if ((dirtyFlags & 0x61L) != 0) {

            this.emailEdit.setEnabled(modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse);
            this.passwordEdit.setEnabled(modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse);
            this.confirmEdit.setEnabled(modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse);
            this.nextButton.setEnabled(modelNextEnabledGetJavaLangObjectNullmodelCodeButtonEnabledGetBooleantrueBooleanfalse);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The pairs match the inverse listeners: emailEdit shows phone, passwordEdit shows
            // verifyCode and confirmEdit shows inviteCode.
            TextViewBindingAdapter.setText(this.emailEdit, modelPhone);
            TextViewBindingAdapter.setText(this.passwordEdit, modelVerifyCode);
            TextViewBindingAdapter.setText(this.confirmEdit, modelInviteCode);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // With visibilityState unset, the value is 0, so bottomLayout becomes visible.
            this.bottomLayout.setVisibility(modelVisibilityStateGetJavaLangObjectNull8);
        }
    }
}
