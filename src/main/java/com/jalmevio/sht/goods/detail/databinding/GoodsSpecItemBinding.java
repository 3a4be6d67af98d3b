/*
 * Binds one option row, a single TextView, to a SelectableOption: its label observable sets the
 * text, its selected observable the selected state and its enabled observable the enabled state.
 * Changes to those observables set bits 1, 2 and 4 of dirtyFlags, setSpecItem sets 8 and
 * invalidateAll sets 0x10. executeBindings takes and clears the bits and re-reads only the
 * observables whose own bit or a whole-refresh bit is set. The static inflate methods create a row
 * from the goods_spec_item layout, and bind wraps a view already inflated from it.
 */
package com.jalmevio.sht.goods.detail.databinding;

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
import android.widget.TextView;

import com.jalmevio.sht.goods.detail.R;
import com.jalmevio.sht.goods.detail.SelectableOption;

public class GoodsSpecItemBinding extends ViewDataBinding {


    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // The layout has no includes and no id-only views; its only binding slot is the root
        // TextView at index 0.
        includedLayouts = null;
        viewsWithIds = null;
    }

    // views
    private final TextView specText;
    /**
     * The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    // variables
    private SelectableOption specItem;

    public GoodsSpecItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the label, 1 for selected, 2 for enabled.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.specText = (TextView) bindings[0];
        this.specText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GoodsSpecItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsSpecItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GoodsSpecItemBinding>inflate(inflater, R.layout.goods_spec_item, root, attachToRoot, bindingComponent);
    }

    public static GoodsSpecItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout is rejected with a
        // RuntimeException.
        if(!"layout/goods_spec_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new GoodsSpecItemBinding(bindingComponent, view);
    }

    /**
     * Only field id 0, the whole-value notification, marks slot 1's bit 2 dirty and returns true;
     * other ids are ignored.
     */
    private boolean onChangeSelectedFlag(ObservableBoolean observable, int fieldId) {
        boolean flag = false;
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 2;
                }

                flag = true;
            }
        }

        return flag;
    }

    private boolean onChangeTextField(ObservableField<String> object, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 1;
                }

                flag = true;
            }
        }

        return flag;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean observable, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 4;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Bit 8 is in every mask, so the next pass re-reads all three observables. A null item
     * unregisters them and leaves the row with null text, not selected and disabled.
     */
    public void setSpecItem(SelectableOption item) {
        this.specItem = item;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setSpecItem((SelectableOption) variable);
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        // Each slot's handler sets bit 1 << slot; for example, slot 2 sets 4.
        switch(localFieldId) {
            case 0: {
                flag = this.onChangeTextField(((ObservableField<String>)object), fieldId);
                break;
            }
            case 1: {
                flag = this.onChangeSelectedFlag(((ObservableBoolean)object), fieldId);
                break;
            }
            case 2: {
                flag = this.onChangeEnabledFlag(((ObservableBoolean)object), fieldId);
                break;
            }
        }

        return flag;
    }

    @Override
    protected void executeBindings() {
        boolean selectedFlag = false;
        long dirtyFlags = 0;
        String textField = null;
        ObservableField<String> textFieldObservable = null;
        boolean enabledFlag = false;
        ObservableBoolean enabledFlagObservable = null;
        ObservableBoolean selectedFlagObservable = null;

        // Taking and clearing the bits in one locked step keeps a change made during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SelectableOption specItem2 = this.specItem;
        if((dirtyFlags & 0x1f) != 0) {
            // 0x19 is the label bit 1 plus the item bit 8 and the invalidate bit 0x10; likewise
            // 0x1a is for selected and 0x1c for enabled. For example, after setSpecItem the flags
            // are 8, so all three blocks run.
            if((dirtyFlags & 0x19) != 0) {
                textFieldObservable = specItem2 != null ? specItem2.getLabel() : null;
                this.updateRegistration(0, textFieldObservable);
                if(textFieldObservable != null) {
                    textField = textFieldObservable.get();
                }
            }

            if((dirtyFlags & 0x1a) != 0) {
                selectedFlagObservable = specItem2 != null ? specItem2.getSelected() : null;
                this.updateRegistration(1, selectedFlagObservable);
                if(selectedFlagObservable != null) {
                    selectedFlag = selectedFlagObservable.get();
                }
            }

            if((dirtyFlags & 0x1c) != 0) {
                enabledFlagObservable = specItem2 != null ? specItem2.getEnabled() : null;
                this.updateRegistration(2, enabledFlagObservable);
                if(enabledFlagObservable != null) {
                    enabledFlag = enabledFlagObservable.get();
                }
            }
        }

        // The enabled state is applied before the text, and the selected state after it.
        if((dirtyFlags & 0x1c) != 0) {
            this.specText.setEnabled(enabledFlag);
        }

        if((dirtyFlags & 0x19) != 0) {
            TextViewBindingAdapter.setText(this.specText, textField);
        }

        if((dirtyFlags & 0x1a) != 0) {
            this.specText.setSelected(selectedFlag);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;

            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR; 0x10 is in every mask, so it covers any
            // bits it replaces.
            this.dirtyFlags = 0x10;
        }

        requestRebind();
    }
}
