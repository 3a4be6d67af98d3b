/*
 * Data binding for one item view (layout_level_item): an arrow image plus title and value texts,
 * driven by an ItemObservables. setItem, or a change in one of the item's three observables, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock, moves listeners to the current item's observables, and updates only the views
 * whose inputs changed. The same class backs the start and end items of LevelProgressBinding and
 * each marker label the presenter inflates.
 */
package com.jalmevio.sht.lib.level.progress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.lib.level.progress.ItemObservables;
import com.jalmevio.sht.lib.level.progress.R;

public class LevelItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ImageView arrow;
    private final LinearLayout root;
    private final TextView titleText;
    private final TextView valueText;

    // Field item
    private ItemObservables item;

    /**
     * Pending work bits: 1 highlighted, 2 value text, 4 title text, 8 item replaced, 16 full
     * refresh; guarded by this.
     */
    private long mDirtyFlags;

    public LevelItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots watched (highlighted, value, title), matching the
        // localFieldId cases in onFieldChange.
        super(bindingComponent, root, 3);
        mDirtyFlags = -1L;
        // Collects the layout's 4 views by index, with 0 the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        arrow = (ImageView) bindings[1];
        arrow.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        valueText = (TextView) bindings[3];
        valueText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills every view.
        invalidateAll();
    }

    public static LevelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean isAttachedToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, parent, isAttachedToRoot, component);
    }

    public static LevelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean isAttachedToRoot, DataBindingComponent component) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.layout_level_item, parent, isAttachedToRoot, component);
    }

    public static LevelItemBinding bind(View view, DataBindingComponent component) {
        // Rejects views not inflated from the item layout, detected by the tag on the root view.
        if (!"layout/layout_level_item_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new LevelItemBinding(component, view);
    }

    /**
     * fieldId 0 means the whole observable changed and marks bit 1; other ids are reported as not
     * handled. The two handlers below differ only in their bit.
     */
    private boolean onChangeHighlighted(ObservableBoolean observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeValue(ObservableField<String> observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeTitle(ObservableField<String> observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Bit 8 makes the next executeBindings re-read all three observables of the new item and move
     * its listeners to them.
     */
    public void setItem(ItemObservables item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // Uses id 1, the same id setVariable accepts for the item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setItem((ItemObservables) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHighlighted((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeValue((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        int highlightedVisibility = 0;
        int descriptionVisibility = 0;
        int titleVisibility = 0;

        String title = null;
        String value = null;

        ObservableBoolean highlighted = null;
        boolean highlightedBoolean = false;

        ObservableField<String> descriptionObservable = null;
        ObservableField<String> titleObservable = null;

        ItemObservables item = this.item;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // 31 covers bits 1 to 16. Each block below tests its own bit plus 8 and 16 (25, 26, 28),
        // so replacing the item or a full refresh updates all three views.
        if ((dirtyFlags & 31L) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (item != null)
                    highlighted = item.highlighted;
                // Moves the slot-0 listener to the current item's highlighted observable; with a
                // null item the slot is emptied and the defaults apply.
                updateRegistration(0, highlighted);

                if (highlighted != null)
                    highlightedBoolean = highlighted.get();

                if ((dirtyFlags & 25) != 0) {
                    if (highlightedBoolean)
                        dirtyFlags |= 64L;
                    else
                        dirtyFlags |= 32L;
                }

                // 0 is View.VISIBLE and 4 is View.INVISIBLE: the arrow shows only while
                // highlighted, and when hidden it keeps its space.
                highlightedVisibility = (highlightedBoolean) ? 0 : 4;
            }
            if ((dirtyFlags & 26) != 0) {
                if (item != null)
                    descriptionObservable = item.valueField;
                updateRegistration(1, descriptionObservable);

                if (descriptionObservable != null)
                    value = descriptionObservable.get();

                // Only null hides the value; an empty string keeps it visible with no text.
                boolean descriptionIsEmpty = value == null;
                if ((dirtyFlags & 26) != 0) {
                    if (descriptionIsEmpty)
                        dirtyFlags |= 256;
                    else
                        dirtyFlags |= 128;
                }
                descriptionVisibility = descriptionIsEmpty ? 4 : 0;
            }
            if ((dirtyFlags & 28) != 0) {
                if (item != null)
                    titleObservable = item.titleField;
                updateRegistration(2, titleObservable);

                if (titleObservable != null)
                    title = titleObservable.get();

                // As with the value, only a null title hides titleText.
                boolean titleIsEmpty = title == null;
                if ((dirtyFlags & 28) != 0) {
                    if (titleIsEmpty)
                        dirtyFlags |= 1024L;
                    else
                        dirtyFlags |= 512L;
                }

                titleVisibility = titleIsEmpty ? 4 : 0;
            }
        }

        // Views are written only for changed inputs: a title change alone (bit 4) touches
        // titleText but not the arrow or valueText.
        if ((dirtyFlags & 25) != 0) {
            arrow.setVisibility(highlightedVisibility);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
            titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(valueText, value);
            valueText.setVisibility(descriptionVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 16 alone selects every block.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

}
