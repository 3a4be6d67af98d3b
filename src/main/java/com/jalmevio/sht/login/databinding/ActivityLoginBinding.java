/*
 * Binds a login layout to a LoginForm model: it pushes the model's values into the views and
 * writes edited text back. The constructor takes views from the array that mapBindings fills, then
 * invalidates everything. setModel, and changes to the registered loading observable, only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the instance lock and refreshes just the views they cover. Two inverse listeners, attached
 * on passes that follow invalidateAll, copy the phone and password fields' text into
 * model.username and model.password.
 */
package com.jalmevio.sht.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.login.R;

public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views with no binding tag. Slots 8 to 13 are found
     * by id, and slots 0 to 7 come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_margin_left, 8);
        sViewsWithIds.put(R.id.guideline_margin_right, 9);
        sViewsWithIds.put(com.jalmevio.sht.R.id.image, 10);
        sViewsWithIds.put(R.id.cl_edit_area, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.tv_password, 13);
    }

    /**
     * The current LoginForm, which may be null. With no model, executeBindings passes null texts
     * and false for every enabled state.
     */
    private com.jalmevio.sht.login.LoginForm model;
    /**
     * Pending-update bits: 0x1 means the loading observable changed, 0x2 a new model was set, and
     * 0x4 everything must be rebound. The -1 start value is replaced by 4 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout clEditArea;
    public final TextView titleText;
    public final TextView subtitleText;
    public final android.support.constraint.Guideline marginLeftGuideline;
    public final android.support.constraint.Guideline marginRightGuideline;
    public final android.widget.ImageView logoImage;
    public final android.widget.Button loginButton;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final EditText phoneEdit;
    private final EditText passwordEdit;
    public final TextView signupText;
    public final TextView passwordLabel;
    public final TextView phoneLabel;
    public final FrameLayout contentFrame;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observable local field, registered as slot 0 in executeBindings.
        super(bindingComponent, root, 1);
        // Fills a 14-slot array: tagged views land in slots 0 to 7 and id-mapped views in slots 8
        // to 13. The casts below rely on that layout.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.clEditArea = (LinearLayout) bindings[11];
        this.titleText = (TextView) bindings[1];
        // Views found by binding tag have the tag cleared once they are captured; id-only views
        // are left untouched.
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.marginLeftGuideline = (android.support.constraint.Guideline) bindings[8];
        this.marginRightGuideline = (android.support.constraint.Guideline) bindings[9];
        this.logoImage = (android.widget.ImageView) bindings[10];
        this.loginButton = (android.widget.Button) bindings[4];
        this.loginButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.passwordEdit = (EditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.signupText = (TextView) bindings[5];
        this.signupText.setTag(null);
        this.passwordLabel = (TextView) bindings[13];
        this.phoneLabel = (TextView) bindings[12];
        this.contentFrame = (FrameLayout) bindings[7];
        this.contentFrame.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets bit 0x4, which is the bit that installs the text watchers in executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 4 left by the constructor until the
            // first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x4 alone matches every mask in executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading observable registered in executeBindings. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelEnabled(ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty. Other property ids return false and trigger
            // nothing.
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
        // Id 1 is the only variable accepted, and the cast throws for a value that is not a
        // LoginForm. Other ids return false.
        switch (variableId) {
            case 1:
                setModel((com.jalmevio.sht.login.LoginForm) variable);
                return true;
        }
        return false;
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying exactly this layout tag. A null or different tag throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /**
     * Sets 0x2 so the next pass rereads username, password and loading. notifyPropertyChanged(1)
     * informs listeners on this binding before the rebind is requested.
     */
    public void setModel(com.jalmevio.sht.login.LoginForm Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Runs when the phone field's text changes and copies it into model.username. With no model
     * set, the edit is dropped. The field is a plain assignment, so this binding is not notified
     * and no rebind follows.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.username
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.jalmevio.sht.login.LoginForm model = ActivityLoginBinding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.username = callbackArg_0;
            }
        }
    };
    /**
     * Works like phoneListener but writes the password field's text into model.password.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.jalmevio.sht.login.LoginForm model = ActivityLoginBinding.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.password = callbackArg_0;
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that bits set meanwhile by setModel or a loading
        // change stay for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usernamex = null;
        ObservableBoolean Enabled = null;
        java.lang.String passwordx = null;
        boolean modelEnabled = false;
        // A local copy keeps one pass working on a single model even if setModel runs
        // concurrently.
        com.jalmevio.sht.login.LoginForm model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {


            // username and password are plain fields this binding cannot observe, so they are
            // reread only on a new model or a full rebind.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.username
                        usernamex = model.username;
                        // read model.password
                        passwordx = model.password;
                    }
            }
            if (model != null) {
                // read model.Enabled
                Enabled = model.loading;
            }


            // Points local field 0 at the current loading observable, or drops it when null, so
            // later changes reach onFieldChange case 0.
            updateRegistration(0, Enabled);


            // With no model or no observable, modelEnabled stays false.
            if (Enabled != null) {
                // read model.Enabled.get()
                modelEnabled = Enabled.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All seven views receive the loading value as their enabled state. For example, flags
            // 0x1 alone, after loading flips, update them without touching the texts.
            this.titleText.setEnabled(modelEnabled);
            this.subtitleText.setEnabled(modelEnabled);
            this.loginButton.setEnabled(modelEnabled);
            this.phoneEdit.setEnabled(modelEnabled);
            this.passwordEdit.setEnabled(modelEnabled);
            this.signupText.setEnabled(modelEnabled);
            this.contentFrame.setEnabled(modelEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, usernamex);
            TextViewBindingAdapter.setText(this.passwordEdit, passwordx);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Watchers are added only on a full rebind (0x4), so setModel alone does not add them
            // again.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
    }
}
