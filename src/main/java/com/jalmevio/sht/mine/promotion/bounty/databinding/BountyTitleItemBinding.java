/*
 * Binds a header item that shows summary and income texts from a BountyViewModel and hosts an
 * included form_single_text_select layout whose item is model.inviteInput. The included binding
 * and three observables on the model (contentVisibility, incomeText and summaryText) each have a
 * slot from 0 to 3. Each change reported with field id 0 sets its own bit in dirtyFlags.
 * executeBindings masks those bits so that a change touches only the views that depend on it, then
 * always runs pending bindings on the included layout. The bits are 1 for the included binding, 2
 * for contentVisibility, 4 for incomeText, 8 for summaryText, 16 for a new model and 32 for a full
 * invalidation.
 */
package com.jalmevio.sht.mine.promotion.bounty.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.lib.form.input.FormTextSelectItem;
import com.jalmevio.sht.lib.form.input.databinding.FormSingleTextSelectBinding;
import com.jalmevio.sht.mine.promotion.bounty.BountyViewModel;
import com.jalmevio.sht.mine.promotion.bounty.R;

public class BountyTitleItemBinding extends ViewDataBinding {
    /**
     * Describes the includes under the root; the included layout fills slot 3 of the bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView labelText;
    public final FormSingleTextSelectBinding formSelect;
    private BountyViewModel model;
    private long dirtyFlags = -1L;
    private final TextView valueText;

    static {
        // Include list for the root at index 0: one layout, mapped to slot 3.
        includes.setIncludes(0, new String[]{"form_single_text_select"}, new int[]{3}, new int[]{R.layout.form_single_text_select});
        viewsWithIds = null;
    }

    public BountyTitleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 for the included binding and 1 to 3 for the model's
        // observables.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        // mapBindings has already built the included binding for slot 3 from the includes table.
        this.formSelect = (FormSingleTextSelectBinding) bindings[3];
        // Makes this binding the container of formSelect, so rebind requests from formSelect are
        // routed here.
        setContainedBinding(this.formSelect);
        setRootTag(root);
        invalidateAll();
    }

    public static BountyTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BountyTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BountyTitleItemBinding) DataBindingUtil.inflate(inflater, R.layout.mine_promotion_bounty_title_item, root, attachToRoot, bindingComponent);
    }

    public static BountyTitleItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/mine_promotion_bounty_title_item_0".equals(view.getTag())) {
            return new BountyTitleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Handler for slot 2: a whole change of incomeText sets bit 4, and any other field id returns
     * false.
     */
    private boolean onChangeModelValue(ObservableField<CharSequence> value, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Handler for slot 1, contentVisibility; field id 0 sets bit 2.
     */
    private boolean onChangeModelCount(ObservableInt contentVisibility, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Handler for slot 0, the included binding; bit 1 matches none of the masks in
     * executeBindings, so it only leads to the child being run again.
     */
    private boolean onChangeFormSelect(FormSingleTextSelectBinding formSingleTextSelectBinding, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Handler for slot 3, summaryText; field id 0 sets bit 8.
     */
    private boolean onChangeModelLabel(ObservableField<String> label, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    public void setModel(BountyViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 16 is in every mask, so a new model refreshes all views and moves all three
            // registrations.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setModel((BountyViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFormSelect((FormSingleTextSelectBinding) object, fieldId);
            case 1:
                return onChangeModelCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeModelValue((ObservableField) object, fieldId);
            case 3:
                return onChangeModelLabel((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String labelName = null;
        int visibility = 0;
        CharSequence valueName = null;
        FormTextSelectItem item = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BountyViewModel model = this.model;
        // 62 is every bit except 1, so a change that only the included binding reported skips all
        // reads from the model.
        if ((62 & dirtyFlags) != 0) {
            ObservableInt kVar = null;
            // 50 = 2 | 16 | 32, so the visibility int is re-read only when it changed, the model
            // changed, or everything was invalidated.
            if ((50 & dirtyFlags) != 0) {
                if (model != null) {
                    kVar = model.contentVisibility;
                }
                // Moves slot 1's listener to the current model's contentVisibility, or to null
                // when there is no model.
                updateRegistration(1, kVar);
                if (kVar != null) {
                    // With no model or no int, visibility stays 0, which is View.VISIBLE.
                    visibility = kVar.get();
                }
            }
            // 52 = 4 | 16 | 32. Example: setting incomeText sets bit 4, and 52 & 4 is 4, so the
            // text is read; 50 & 4 is 0, so visibility is left alone.
            if ((52 & dirtyFlags) != 0) {
                ObservableField<CharSequence> valueModel;
                if (model != null) {
                    valueModel = model.incomeText;
                } else {
                    valueModel = null;
                }
                updateRegistration(2, valueModel);
                if (valueModel != null) {
                    valueName = valueModel.get();
                }
            }
            // inviteInput is a plain field and is not observed, so it is re-read only on a new
            // model or a full invalidation (48 = 16 | 32).
            if ((48 & dirtyFlags) != 0 && model != null) {
                item = model.inviteInput;
            }
            // 56 = 8 | 16 | 32, so summaryText is read when it changed, the model changed, or
            // everything was invalidated.
            if ((56 & dirtyFlags) != 0) {
                ObservableField<String> labelModel;
                if (model != null) {
                    labelModel = model.summaryText;
                } else {
                    labelModel = null;
                }
                updateRegistration(3, labelModel);
                if (labelModel != null) {
                    labelName = labelModel.get();
                }
            }
        }
        // Each view write uses the same mask as its read, so a value is written only in a pass
        // that fetched it.
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelName);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueName);
        }
        if ((50 & dirtyFlags) != 0) {
            this.valueText.setVisibility(visibility);
        }
        if ((48 & dirtyFlags) != 0) {
            // Passes a null item when there is no model.
            this.formSelect.setItem(item);
        }
        // Runs whatever the flags are, so a change reported only by the included binding still
        // reaches its views.
        executeBindingsOn(this.formSelect);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the included binding has unapplied changes, even if this binding has
        // no bits set.
        if (this.formSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so the next pass reads and writes everything.
            this.dirtyFlags = 32;
        }
        // Invalidates the child as well, so both layouts are fully rebound.
        this.formSelect.invalidateAll();
        requestRebind();
    }
}
