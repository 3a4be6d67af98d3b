/*
 * Binds a PriceHolder to a layout with one EditText for a price, in both directions. For model to
 * view, setModel marks bit 0 and requests a rebind, and executeBindings copies model.value into
 * the EditText. For view to model, a full rebind attaches textWatcher, which copies each edit back
 * into model.value. That write goes to a plain field and triggers no rebind, so the EditText is
 * refreshed from the model only after setModel or invalidateAll. Instances come from inflate,
 * which inflates the layout without a parent and checks its root tag.
 */
package com.jalmevio.sht.goods.distribution.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalmevio.sht.goods.distribution.PriceHolder;
import com.jalmevio.sht.goods.distribution.R;

public class GoodsDistributionModifyAllPriceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final EditText priceInput;
    private final LinearLayout rootLayout;
    private PriceHolder model;
    // Bit 0: model changed, bit 1: full rebind
    private long dirtyFlags = -1;

    public GoodsDistributionModifyAllPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The two tagged views map to slot 0, the root LinearLayout, and slot 1, the EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceInput = (EditText) bindings[1];
        this.priceInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GoodsDistributionModifyAllPriceBinding inflate(LayoutInflater inflater) {
        return GoodsDistributionModifyAllPriceBinding.inflateWithComponent(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GoodsDistributionModifyAllPriceBinding inflateWithComponent(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the caller must add the root
        // view to a container itself.
        return GoodsDistributionModifyAllPriceBinding.bindWithComponent(inflater.inflate(R.layout.goods_distribution_modify_all_price, null, false), bindingComponent);
    }

    public static GoodsDistributionModifyAllPriceBinding bindWithComponent(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A root whose tag differs from this layout's tag, including a null tag, fails with a
        // RuntimeException.
        if (!"layout/goods_distribution_modify_all_price_0".equals(tag)) {
            throw new RuntimeException("view tag isn\'t correct on view:" + tag);
        }
        return new GoodsDistributionModifyAllPriceBinding(bindingComponent, view);
    }

    public void setModel(PriceHolder model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setModel((PriceHolder) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        // No observables are registered, because the super constructor was given zero, so there is
        // no field change to act on.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String value = null;

        PriceHolder model = this.model;
        if ((dirtyFlags & 3) != 0 && model != null) {
            value = model.value;
        }
        // With a null model the EditText is given null text, which empties it.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceInput, value);
        }
        // Only bit 1 attaches the watcher, so it is attached on the first pass and after
        // invalidateAll, not on every setModel. On the first pass the text is set above before the
        // watcher exists, so that initial fill is not copied back into the model.
        if ((dirtyFlags & 2) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    // Writes the edited text back into the model
    private android.databinding.InverseBindingListener textWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = android.databinding.adapters.TextViewBindingAdapter.getTextString(priceInput);
            PriceHolder priceHolder = GoodsDistributionModifyAllPriceBinding.this.model;

            // With no model the edit is dropped. It is not kept for a model set later, because
            // that model's rebind overwrites the text.
            if (priceHolder != null) {
                priceHolder.value = value;
            }

        }
    };
}
