/*
 * Data binding for the form_input_edit_text layout, showing one FormInputItem: icon and spacer
 * visibility, title, editable content, enabled state and input type. Changes are kept as bits in
 * dirtyFlags: 0x1 input type, 0x2 content, 0x4 enabled, 0x8 the item itself, 0x10 a full
 * invalidation. setItem, invalidateAll and the observable callbacks set these bits, and
 * executeBindings consumes them, refreshing only the views whose masks match. The EditText is
 * two-way: typed text goes into item.content, and a change there marks content dirty again.
 */
package com.jalmevio.sht.lib.form.input.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class FormInputViewModel extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final ImageView iconView;
    public final TextView titleView;
    public final EditText contentEdit;
    private final ConstraintLayout rootLayout;
    public final Space spaceView;
    private com.jalmevio.sht.lib.form.input.FormInputItem item;
    // writes the edited text back into item.content
    private  android.databinding.InverseBindingListener inputCallback = new  android.databinding.InverseBindingListener() {
        // Reads this.item when the text changes rather than when the listener is attached, so it
        // follows later setItem calls. With no item or no content field, the text is dropped.
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            // item
            com.jalmevio.sht.lib.form.input.FormInputItem item = FormInputViewModel.this.item;
            // item != null
            boolean itemJavaLangObjectNull = (item) != (null);
            // item.content
            android.databinding.ObservableField<String> itemContent = null;
            // item.content != null
            boolean itemContentJavaLangObjectNull = (itemJavaLangObjectNull) ? ((itemContent = item.content) != (null)) : (false);
            if (itemContentJavaLangObjectNull) {


                itemContent.set(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it straight away
     * with 0x10.
     */
    private long dirtyFlags = -1;
    public FormInputViewModel(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots, matching the registration ids 0 to 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3);
        // Five views are mapped: index 0 root, 1 icon, 2 spacer, 3 title, 4 edit text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.contentEdit = (EditText) bindings[4];
        this.contentEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spaceView = (Space) bindings[2];
        this.spaceView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // text watcher.
        invalidateAll();
    }
    public static FormInputViewModel bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the expected layout, because the view indices above
        // depend on it.
        if (!"layout/form_input_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FormInputViewModel(bindingComponent, view);
    }
    private boolean onChangeEnabled(android.databinding.ObservableBoolean Enabled, int fieldId) {
        // Field id 0 is a change to the whole observable. Any other id is ignored and reported as
        // unhandled with false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // 0x4 marks enabled dirty; executeBindings matches it through mask 0x1c.
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContent(android.databinding.ObservableField<String> Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // 0x2 marks content dirty and is matched by mask 0x1a.
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInputType(android.databinding.ObservableInt InputType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // 0x1 marks input type dirty and is matched by mask 0x19.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public static FormInputViewModel bind(View view) {
        return bind(view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Swapping the item sets 0x8, which every read mask includes, so all item-derived views
     * refresh. Property id 1 is the same id that setVariable accepts.
     */
    public void setItem(com.jalmevio.sht.lib.form.input.FormInputItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 input type, 1 content, 2
        // enabled.
        switch (localFieldId) {
            case 0 :
                return onChangeInputType((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeContent((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive during the rebind
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.iconRes
        int itemIconRes = 0;
        // item.enabled
        android.databinding.ObservableBoolean itemEnabled = null;
        // item
        com.jalmevio.sht.lib.form.input.FormInputItem item = FormInputViewModel.this.item;
        // item.iconVisibility
        int itemIconVisibility = 0;
        // item.inputType
        android.databinding.ObservableInt itemInputType = null;
        // item.title
        java.lang.String itemTitle = null;
        // item.inputType.get()
        int itemInputTypeB = 0;
        // item.content
        android.databinding.ObservableField<String> itemContent = null;
        // item.enabled.get()
        boolean itemEnabledB = false;
        // item.content.get()
        java.lang.String itemContentB = null;

        // 0x1f is the union of all five bits; with none set, no item field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, a content-only change leaves 0x2. Then 0x2 & 0x19 is 0, so this block
            // is skipped, while 0x2 & 0x1a is nonzero, so only the content block runs.
            if ((dirtyFlags & 0x19L) != 0) {


                    // read item.inputType
                    itemInputType = ((item) != null) ? item.inputType : null;


                    // Registering slot 0 here is what lets later inputType changes reach
                    // onChangeInputType; with no item, null is passed.
                    updateRegistration(0, itemInputType);
                if (itemInputType != null) {


                    // read item.inputType.get()
                    itemInputTypeB = itemInputType.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read item.content
                    itemContent = ((item) != null) ? item.content : null;


                    updateRegistration(1, itemContent);
                if (itemContent != null) {


                    // read item.content.get()
                    itemContentB = itemContent.get();
                }
            }
            // Icon, visibility and title are plain fields, so only an item swap or a full
            // invalidation re-reads them. With a null item they stay 0 and null, and visibility 0
            // is View.VISIBLE.
            if ((dirtyFlags & 0x18L) != 0) {


                    // read item != null
                    itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // read item.iconVisibility
                    itemIconVisibility = item.iconVisibility;
                    // read item.iconRes
                    itemIconRes = item.iconRes;
                    // read item.title
                    itemTitle = item.title;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read item.enabled
                    itemEnabled = ((item) != null) ? item.enabled : null;


                    updateRegistration(2, itemEnabled);
                if (itemEnabled != null) {


                    // read item.enabled.get()
                    itemEnabledB = itemEnabled.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            com.jalmevio.sht.core.util.ViewUtil.setImageRes(this.iconView, itemIconRes);
            this.iconView.setVisibility(itemIconVisibility);
            // The spacer follows the icon's visibility, so hiding the icon also removes its gap.
            this.spaceView.setVisibility(itemIconVisibility);
             android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.contentEdit.setEnabled(itemEnabledB);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The input type is applied only on SDK 3 and above.
                if(getBuildSdkInt() >= 3) {
                    this.contentEdit.setInputType(itemInputTypeB);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

             // Content is pushed to the view on content, item or full changes, so text written
             // into item.content by the callback comes back through this path.
             android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, itemContentB);
        }
        // The watcher carrying inputCallback is attached only on a full invalidation (0x10), not
        // on setItem. Because the callback reads the current item, that one attachment serves
        // later items.
        if ((dirtyFlags & 0x10L) != 0) {

             android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,(android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCallback);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the item; any other id is rejected with false.
        switch (variableId) {
            case 1:
                setItem((com.jalmevio.sht.lib.form.input.FormInputItem) variable);
                return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x10 alone triggers every block: each mask
                // includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any bit not yet consumed, including the initial 0x10, counts as pending.
                return dirtyFlags != 0;
        }
    }
}
