/*
 * Data binding for the form_single_text_select layout, showing a FormInputItem as a row with an
 * icon, a spacer and two text views. It uses the same dirty-flag scheme with fewer bits: 0x1 input
 * type, 0x2 content, 0x4 the item, 0x8 a full invalidation. It observes only inputType and
 * content, and enabled is never read. The item's title goes to subtitleView, while its content and
 * input type go to titleView. No text watcher is attached, so nothing is written back into the
 * item.
 */
package com.jalmevio.sht.lib.form.input.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FormSingleTextSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final ImageView iconView;
    public final TextView titleView;
    private final ConstraintLayout rootLayout;
    public final Space spaceView;
    public final TextView subtitleView;
    private com.jalmevio.sht.lib.form.input.FormInputItem item;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;
    public FormSingleTextSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for inputType, 1 for content.
        super(bindingComponent, root, 2);
        // View indices: 0 root, 1 icon, 2 spacer, 3 subtitleView, 4 titleView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spaceView = (Space) bindings[2];
        this.spaceView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static FormSingleTextSelectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, because the indices above depend on it.
        if (!"layout/form_single_text_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FormSingleTextSelectBinding(bindingComponent, view);
    }
    private boolean onChangeContent(android.databinding.ObservableField<String> Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // 0x2 marks content dirty and is matched by mask 0xe.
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
                        // 0x1 marks input type dirty and is matched by mask 0xd.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public static FormSingleTextSelectBinding bind(View view) {
        return bind(view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 0x4 is part of masks 0xc, 0xd and 0xe, so a new item refreshes every bound view.
     */
    public void setItem(com.jalmevio.sht.lib.form.input.FormInputItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 input type, 1 content.
        switch (localFieldId) {
            case 0 :
                return onChangeInputType((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeContent((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive mid-rebind for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.iconRes
        int itemIconRes = 0;
        // item
        com.jalmevio.sht.lib.form.input.FormInputItem item = FormSingleTextSelectBinding.this.item;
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
        // item.content.get()
        java.lang.String itemContentB = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // For example, an inputType-only change leaves 0x1. Then 0x1 & 0xd is nonzero, while
            // 0x1 & 0xe and 0x1 & 0xc are 0, so only titleView's input type is applied again.
            if ((dirtyFlags & 0xdL) != 0) {


                    // read item.inputType
                    itemInputType = ((item) != null) ? item.inputType : null;


                    updateRegistration(0, itemInputType);
                if (itemInputType != null) {


                    // read item.inputType.get()
                    itemInputTypeB = itemInputType.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read item.content
                    itemContent = ((item) != null) ? item.content : null;


                    updateRegistration(1, itemContent);
                if (itemContent != null) {


                    // read item.content.get()
                    itemContentB = itemContent.get();
                }
            }
            // With a null item, the title stays null, the icon resource 0 and the visibility 0,
            // which is View.VISIBLE.
            if ((dirtyFlags & 0xcL) != 0) {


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
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            com.jalmevio.sht.core.util.ViewUtil.setImageRes(this.iconView, itemIconRes);
            this.iconView.setVisibility(itemIconVisibility);
            this.spaceView.setVisibility(itemIconVisibility);
             // The item's title is shown in subtitleView.
             android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The input type is applied only on SDK 3 and above.
                if(getBuildSdkInt() >= 3) {
                    this.titleView.setInputType(itemInputTypeB);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

             // The item's content becomes titleView's text.
             android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemContentB);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the item; any other id returns false.
        switch (variableId) {
            case 1:
                setItem((com.jalmevio.sht.lib.form.input.FormInputItem) variable);
                return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers every block, since each mask includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any bit not yet consumed counts as pending.
                return dirtyFlags != 0;
        }
    }
}
