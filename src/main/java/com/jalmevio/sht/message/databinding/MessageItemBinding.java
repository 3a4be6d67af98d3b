/*
 * Binds one MessageItemViewModel to a row of three views: the root layout and two text views.
 * setItem and changes to item.read set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views those bits affect.
 * Text comes from title and formattedTime. Each view's enabled state is the inverse of item.read,
 * which is observed so that a flag change refreshes the row on its own.
 */
package com.jalmevio.sht.message.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.message.MessageItemViewModel;
import com.jalmevio.sht.message.R;

public class MessageItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final TextView contentText;
    private final TextView timeText;

    // variables
    private MessageItemViewModel item;

    // internal values
    private long dirtyFlags = -1L;

    public MessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields; slot 0 holds item.read, which
        // executeBindings registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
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

    public void setItem(MessageItemViewModel item) {
        this.item = item;
        synchronized(this) {
                // Bit 0x2 marks a new item; together with 0x4 it selects the text update as well
                // as the enabled state.
                dirtyFlags |= 0x2L;
        }
        // notify that the item property changed
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Variable id 1 is the item, the same id setItem notifies; any other id is refused
                // with false.
                setItem((MessageItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemRead((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps any flags set during this update
            // for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemReadGet0 = false;
        java.lang.String itemTitle0 = null;
        java.lang.String itemFormattedTime0 = null;
        com.jalmevio.sht.message.MessageItemViewModel item = this.item;
        android.databinding.ObservableBoolean itemRead0 = null;

        // Example: after construction and setItem the flags are 0x6, so both blocks below run. A
        // later read change sets only 0x1, and 0x1 & 0x6 is 0, so only the enabled states refresh
        // and the text stays as it is.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                        if (item != null) {
                            // read item.title
                            itemTitle0 = item.title;
                            // read item.formattedTime
                            itemFormattedTime0 = item.formattedTime;
                        }
                }

                if (item != null) {
                    // read item.read
                    itemRead0 = item.read;
                }
                // observe item.read as local field 0
                updateRegistration(0, itemRead0);

                if (itemRead0 != null) {
                    // read item.read.get()
                    itemReadGet0 = itemRead0.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no item, itemReadGet0 stays false, so all three views are enabled.
            this.rootLayout.setEnabled(!itemReadGet0);
            this.contentText.setEnabled(!itemReadGet0);
            this.timeText.setEnabled(!itemReadGet0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemTitle0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemFormattedTime0);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind follows; any other id is ignored.
     */
    private boolean onChangeItemRead(ObservableBoolean itemRead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MessageItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.message_item, root, attachToRoot, bindingComponent);
    }

    public static MessageItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check ensures the view was inflated from this layout before it is wrapped.
        if (!"layout/message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item.read
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
