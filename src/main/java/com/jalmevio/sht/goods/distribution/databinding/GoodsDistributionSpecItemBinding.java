/*
 * Binds a GoodsAgentItemViewModel to one spec row made of three labels, an editable price field
 * and a fourth label. Five ObservableFields of the model are registered in observer slots 0 to 4.
 * When one changes, onFieldChange routes to the matching handler, which sets that slot's dirty
 * bit, and the next rebind updates only the views that read it. setModel sets bit 5 and
 * invalidateAll sets bit 6, and either one redoes every view. Text typed into the price field
 * flows back through textWatcher into sellPrice, which then reports through slot 1 and rebinds
 * that field.
 */
package com.jalmevio.sht.goods.distribution.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmevio.sht.goods.distribution.GoodsAgentItemViewModel;
import com.jalmevio.sht.goods.distribution.R;

public class GoodsDistributionSpecItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final Guideline guideline3;
    public final Guideline guidelineHorizontal;

    private final ConstraintLayout rootLayout;
    private final TextView firstLabel;
    private final TextView secondLabel;
    private final TextView thirdLabel;
    private final EditText valueInput;
    private final TextView fourthLabel;
    private GoodsAgentItemViewModel model;
    // Bits 0-4: observable fields, bit 5: model changed, bit 6: full rebind
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // The four guidelines carry no binding tag. mapBindings finds them by view id and stores
        // them at indexes 6 to 9, after the root and the five tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_horizontal_0_5, 6);
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
    }

    public GoodsDistributionSpecItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 reserves one observer slot per ObservableField. updateRegistration and
        // onFieldChange use slots 0 to 4 in the same order.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The guidelines' tags are left alone because they were located by id, not by tag.
        this.guideline1 = (Guideline) bindings[7];
        this.guideline2 = (Guideline) bindings[8];
        this.guideline3 = (Guideline) bindings[9];
        this.guidelineHorizontal = (Guideline) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel = (TextView) bindings[1];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[2];
        this.secondLabel.setTag(null);
        this.thirdLabel = (TextView) bindings[3];
        this.thirdLabel.setTag(null);
        this.valueInput = (EditText) bindings[4];
        this.valueInput.setTag(null);
        this.fourthLabel = (TextView) bindings[5];
        this.fourthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GoodsDistributionSpecItemBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return GoodsDistributionSpecItemBinding.inflateWithComponent(inflater, group, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GoodsDistributionSpecItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil.inflate rather than bindWithComponent, and the binding it
        // returns for this layout is cast to this class.
        return (GoodsDistributionSpecItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.goods_distribution_spec_item, root, attachToParent, bindingComponent);
    }

    public static GoodsDistributionSpecItemBinding bindWithComponent(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/goods_distribution_spec_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn\'t correct on view:" + tag);
        }
        return new GoodsDistributionSpecItemBinding(bindingComponent, view);
    }

    /**
     * Sets bit 0 when slot 0 reports change id 0, the id ObservableField uses for any change;
     * other ids return false. The four handlers below do the same for slots 1 to 4, with bits 2,
     * 4, 8 and 16.
     */
    private boolean onChangeFirst(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onChangeSecond(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onChangeThird(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onChangeFourth(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onChangeFifth(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                    return true;
                }
            }
        }
        return false;
    }

    public void setModel(GoodsAgentItemViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 5 alone redoes every view, because each mask in executeBindings includes 32.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setModel((GoodsAgentItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        boolean changed = false;
        // fieldId is the slot given to updateRegistration, so case 1 is sellPrice and case 2 is
        // sizeText, and so on. localFieldId carries the change id that the handlers check.
        switch(fieldId) {
            case 0: {
                changed = this.onChangeFirst((ObservableField<String>)object, localFieldId);
                break;
            }
            case 1: {
                changed = this.onChangeSecond((ObservableField<String>)object, localFieldId);
                break;
            }
            case 2: {
                changed = this.onChangeThird((ObservableField<String>)object, localFieldId);
                break;
            }
            case 3: {
                changed = this.onChangeFourth((ObservableField<String>)object, localFieldId);
                break;
            }
            case 4: {
                changed = this.onChangeFifth((ObservableField<String>)object, localFieldId);
                break;
            }
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a field change that arrives
            // mid-pass sets a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String value1 = null;
        ObservableField<String> obsSecond = null;
        String value2 = null;
        ObservableField<String> obsThird = null;
        String value3 = null;
        ObservableField<String> obsFourth = null;
        String value4 = null;
        ObservableField<String> obsFifth = null;
        String value5 = null;
        boolean enable = false;

        GoodsAgentItemViewModel model = this.model;
        // 127 covers bits 0 to 6. Each inner mask adds 96 (bits 5 and 6) to one slot bit: 97 for
        // slot 0, 98 for slot 1, 100 for slot 2, 104 for slot 3 and 112 for slot 4. For example,
        // when sizeText changes the flags become 4, so only the 100 branch runs and only
        // secondLabel is reset.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                ObservableField<String> obsFirst = null;
                if (model != null) {
                    obsFirst = model.colorText;
                }

                // Re-registering slot 0 moves the listener to the current model's colorText.
                // Passing null, as with a null model, drops the listener, so an old model's field
                // no longer triggers rebinds.
                this.updateRegistration(0, obsFirst);
                if (obsFirst != null) {
                    value1 = obsFirst.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                if(model!= null) {
                    obsSecond = model.sellPrice;
                }
                this.updateRegistration(1, obsSecond);
                if (obsSecond != null) {
                    value2 = obsSecond.get();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                if (model != null) {
                    obsThird = model.sizeText;
                }
                this.updateRegistration(2, obsThird);
                if (obsThird != null) {
                    value3 = obsThird.get();
                }
            }

            // selected is a plain field, not observed, so it is read only when the whole model is
            // rebound (mask 96). A later change to it reaches the EditText only after setModel or
            // invalidateAll.
            if ((dirtyFlags & 96) != 0 && model != null) {
                enable = model.selected;
            }

            if ((dirtyFlags & 104) != 0) {
                if (model != null) {
                    obsFourth = model.agentPrice;
                }
                this.updateRegistration(3, obsFourth);
                if (obsFourth != null) {
                    value4 = obsFourth.get();
                }
            }

            if ((dirtyFlags & 112) != 0) {
                if (model != null) {
                    obsFifth = model.expectedProfit;
                }

                this.updateRegistration(4, obsFifth);
                if (obsFifth != null) {
                    value5 = obsFifth.get();
                }
            }

        }

        if ((dirtyFlags & 97) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, value1);
        }

        // secondLabel is filled from sizeText in slot 2, not from sellPrice in slot 1, which goes
        // to valueInput below.
        if ((dirtyFlags & 100) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, value3);
        }

        if ((dirtyFlags & 104) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, value4);
        }

        if ((dirtyFlags & 96) != 0) {
            // With a null model, enable stays false and the price field is disabled.
            this.valueInput.setEnabled(enable);
        }

        if ((dirtyFlags & 98) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueInput, value2);
        }

        // Attached only on a full rebind (bit 6), so setModel adds no further watcher. The text is
        // set just above first, so on the first pass the initial value is not copied back.
        if ((dirtyFlags & 64) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.textWatcher);
        }

        if ((dirtyFlags & 112) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthLabel, value5);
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
            // Replaces the flags with bit 6 alone. Every mask includes 64, so all views are
            // redone, all slots re-registered and the watcher attached.
            this.dirtyFlags = 64;
        }
        this.requestRebind();
    }

    // Writes the edited text back into the model's price field
    private android.databinding.InverseBindingListener textWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = android.databinding.adapters.TextViewBindingAdapter.getTextString(valueInput);
            GoodsAgentItemViewModel goodsAgentItemViewModel = GoodsDistributionSpecItemBinding.this.model;
            if (goodsAgentItemViewModel != null) {
                ObservableField<String> sellPriceObservable = goodsAgentItemViewModel.sellPrice;
                // Writing through set makes the edit observable. When the value differs, slot 1
                // reports it, bit 1 is set and valueInput is rebound with that text.
                if (sellPriceObservable != null) {
                    sellPriceObservable.set(value);
                }
            }
        }
    };
}
