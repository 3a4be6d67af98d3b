/*
 * Keeps a feedback form in sync with a FeedbackViewModel: keywordEdit shows viewModel.content,
 * priceEdit shows viewModel.phone, and both edits plus submitButton follow the observable
 * viewModel.enabled. Data flows both ways: executeBindings pushes content and phone into the
 * fields, while two InverseBindingListener fields, attached as text watchers, write each edit back
 * into the view model. setViewModel and changes to enabled only set dirty bits and request a
 * rebind, and executeBindings then picks from those bits which views to touch. Clicks on
 * submitButton reach viewModel.submit through one reused HelpClickListener.
 */
package com.jalmevio.sht.goods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds a FeedbackViewModel to two two-way text fields and a submit button. Bit 0x1 means
 * viewModel.enabled changed, 0x2 a new view model, and 0x4 a full invalidation.
 */
public class GoodsSearchHelpFragmentBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.EditText keywordEdit;
    public final android.widget.EditText priceEdit;
    private final android.support.constraint.ConstraintLayout container;
    private final android.widget.TextView submitButton;
    private com.jalmevio.sht.goods.search.FeedbackViewModel viewModel;
    private com.jalmevio.sht.goods.databinding.GoodsSearchHelpFragmentBinding.HelpClickListener submitClickListener;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public GoodsSearchHelpFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which viewModel.enabled uses.
        super(bindingComponent, root, 1);
        // Four slots: 0 container, 1 priceEdit, 2 keywordEdit, 3 submitButton; the casts below
        // rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.keywordEdit = ((android.widget.EditText) bindings[2]);
        this.keywordEdit.setTag(null);
        this.container = ((android.support.constraint.ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        this.submitButton = ((android.widget.TextView) bindings[3]);
        this.submitButton.setTag(null);
        this.priceEdit = ((android.widget.EditText) bindings[1]);
        this.priceEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only path that attaches the text watchers, so this call from the
            // constructor is what makes the two edits write back at all.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((com.jalmevio.sht.goods.search.FeedbackViewModel) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for slot 0 tells the base class the binding has become dirty and needs a
        // rebind; every other slot is ignored.
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the enabled flag registered in executeBindings.
            return onChangeViewModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public void setViewModel(com.jalmevio.sht.goods.search.FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 alone still passes the 0x7 check, so the enabled flag is re-read and
            // re-registered for the new view model.
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners with id 1, the same id setVariable accepts for the view
        // model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays false when the view model or its enabled field is null, so both edits and the
        // button end up disabled in that case.
        boolean viewModelEnabled = false;
        com.jalmevio.sht.goods.databinding.GoodsSearchHelpFragmentBinding.HelpClickListener viewModelSubmitAndroidViewViewOnClickListener = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelPhone = null;
        com.jalmevio.sht.goods.search.FeedbackViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelEnabledJavaLangObjectsNull = null;

        // Under mask 0x7, an enabled change alone (0x1) only re-reads enabled. Content, phone and
        // the listener are read only under 0x6.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // the listener instance is created once and reused
                        viewModelSubmitAndroidViewViewOnClickListener = (((submitClickListener == null) ? (submitClickListener = new com.jalmevio.sht.goods.databinding.GoodsSearchHelpFragmentBinding.HelpClickListener()) : submitClickListener).setHandler(viewModel));
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
            }

            // Read under the outer 0x7 check because an enabled change (0x1) must refresh the flag
            // even though content and phone are skipped.
            if (viewModel != null) {
                // read viewModel.enabled
                viewModelEnabledJavaLangObjectsNull = viewModel.enabled;
            }
            // Moves the slot 0 observer to the current enabled field. With a null view model or
            // field the slot is cleared and enabled stays false.
            updateRegistration(0, viewModelEnabledJavaLangObjectsNull);
            if (viewModelEnabledJavaLangObjectsNull != null) {
                viewModelEnabled = viewModelEnabledJavaLangObjectsNull.get();
            }
        }
        // Example: toggling enabled sets only 0x1, so this block runs while the 0x6 and 0x4 blocks
        // below are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            this.keywordEdit.setEnabled(viewModelEnabled);
            this.submitButton.setEnabled(viewModelEnabled);
            this.priceEdit.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only for a new view model or a full invalidation, so an enabled toggle alone
            // leaves the edited text untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordEdit, viewModelContent);
            // A null view model yields a null listener, which clears the button's click handler.
            this.submitButton.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceEdit, viewModelPhone);
        }
        // The watchers are attached only on a full invalidation; they read
        // GoodsSearchHelpFragmentBinding.this.viewModel when the text changes, so a later
        // setViewModel needs no new watcher.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordEditAndroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, priceEditAndroidTextAttrChanged);
        }
    }
    // writes the edited text back into viewModel.content
    private android.databinding.InverseBindingListener keywordEditAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the current text as a String; the assignment below is a plain field write that
            // sets no dirty bit, so it does not trigger a rebind that would rewrite the field
            // being edited.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(keywordEdit);
            com.jalmevio.sht.goods.search.FeedbackViewModel viewModel = GoodsSearchHelpFragmentBinding.this.viewModel;

            // With no view model bound, the edit is dropped.
            if (viewModel != null) {
                viewModel.content = callbackArg_0;
            }
        }
    };
    // writes the edited text back into viewModel.phone
    private android.databinding.InverseBindingListener priceEditAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as for keywordEdit, but into viewModel.phone; a null view model
            // drops the edit.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(priceEdit);
            com.jalmevio.sht.goods.search.FeedbackViewModel viewModel = GoodsSearchHelpFragmentBinding.this.viewModel;

            if (viewModel != null) {
                viewModel.phone = callbackArg_0;
            }
        }
    };
    /**
     * Field id 0 is what ObservableBoolean reports when its value changes; only that id sets bit
     * 0x1 and returns true, and any other id is ignored.
     */
    private boolean onChangeViewModelEnabled(android.databinding.ObservableBoolean viewModelEnabled, int fieldId) {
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
    /**
     * Shared click listener: setHandler swaps the FeedbackViewModel on each rebind, and onClick
     * calls submit with the clicked view.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener{
        private com.jalmevio.sht.goods.search.FeedbackViewModel handler;
        public HelpClickListener setHandler(com.jalmevio.sht.goods.search.FeedbackViewModel value) {
            this.handler = value;
            // Returns null for a null view model so executeBindings clears the click listener
            // instead of installing one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.submit(arg0);
        }
    }
    /**
     * Binds an already inflated view using the default DataBindingComponent.
     */
    public static GoodsSearchHelpFragmentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoodsSearchHelpFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/goods_search_help_fragment_0 is accepted; any other tag throws
        // RuntimeException.
        if ("layout/goods_search_help_fragment_0".equals(view.getTag())) {
            return new GoodsSearchHelpFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
