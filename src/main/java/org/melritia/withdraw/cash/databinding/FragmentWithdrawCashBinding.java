/*
 * Ties a WithdrawCashViewModel to the cash-withdrawal form: the balance text, the amount field,
 * the enabled state of the submit button, and a click action on actionText, plus an included
 * form_single_text_select layout. Setters and observable callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings reads the bits once, re-registers the model's amount and
 * canWithdraw observables in slots 1 and 2, and touches only the views whose bits are set. The
 * amount field is two-way: executeBindings pushes model.amountInput into the EditText, and
 * inputCallback pushes typed text back. The included binding is executed and invalidated together
 * with this one.
 */
package org.melritia.withdraw.cash.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalmevio.sht.lib.form.input.databinding.FormSingleTextSelectBinding;
import org.melritia.withdraw.cash.R;
import org.melritia.withdraw.cash.WithdrawCashViewModel;

public class FragmentWithdrawCashBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;
    private OnClickListenerImpl clickListener;
    private WithdrawCashViewModel model;
    public final Button submitButton;
    public final TextView helpText;
    // Writes text typed into the amount field back to the model (two-way binding)
    private InverseBindingListener inputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentWithdrawCashBinding.this.amountInput);
            WithdrawCashViewModel model = FragmentWithdrawCashBinding.this.model;
            // If the model or its amountInput field is null, the typed text is not written
            // anywhere.
            if ((model != null ? 1 : 0) != 0) {
                ObservableField<String> amount = model.amountInput;
                if ((amount == null ? 0 : 1) != 0) {
                    // When the value differs, setting the field notifies slot 1, which marks bit 1
                    // so the next pass reads it back into amountInput.
                    amount.set(text);
                }
            }
        }
    };
    public final ImageView billsHelpIcon;
    private final ScrollView scrollView;
    private final LinearLayout container;
    private final TextView actionText;
    public final TextView reference1Text;
    public final TextView reference2Text;
    public final View reference3View;
    public final TextView descriptionText;
    public final FormSingleTextSelectBinding inputField;
    public final EditText amountInput;
    // bit 0: inputField, bit 1: amountInput, bit 2: canWithdraw, bit 3: model, bit 4: full rebind
    private long dirtyFlags = -1;

    /**
     * One instance is kept in clickListener and re-pointed at each new model; clicks on actionText
     * go to the model's onAmountAll.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private WithdrawCashViewModel model;

        public OnClickListenerImpl withModel(WithdrawCashViewModel viewModel) {
            this.model = viewModel;
            // Returning null for a null model makes executeBindings clear the click listener
            // rather than install one with no model behind it.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onAmountAll(view);
        }
    }

    static {
        // The view at index 1, container, holds the included form_single_text_select layout, whose
        // binding is placed at index 6 of the mapBindings array.
        sIncludes.setIncludes(1, new String[]{"form_single_text_select"}, new int[]{6}, new int[]{R.layout.form_single_text_select});
        // These ids have no binding expressions; mapBindings puts them at indexes 7 to 11 so they
        // can be exposed as fields, and their tags are left as they are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help, 7);
        sViewsWithIds.put(R.id.reference1, 8);
        sViewsWithIds.put(R.id.reference2, 9);
        sViewsWithIds.put(R.id.reference3, 10);
        sViewsWithIds.put(R.id.bills_help, 11);
    }

    public FragmentWithdrawCashBinding(DataBindingComponent bindingComponent, View viewRoot) {
        // Three observable slots: 0 for the included binding, 1 for model.amountInput and 2 for
        // model.canWithdraw, matching the cases in onFieldChange.
        super(bindingComponent,  viewRoot, 3);
        Object[] objArr = mapBindings(bindingComponent,viewRoot, 12, sIncludes, sViewsWithIds);
        this.submitButton = (Button) objArr[5];
        this.submitButton.setTag(null);
        this.billsHelpIcon = (ImageView) objArr[11];
        this.helpText = (TextView) objArr[7];
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) objArr[1];
        this.container.setTag(null);
        this.actionText = (TextView) objArr[4];
        this.actionText.setTag(null);
        this.reference1Text = (TextView) objArr[8];
        this.reference2Text = (TextView) objArr[9];
        this.reference3View = (View) objArr[10];
        this.descriptionText = (TextView) objArr[3];
        this.descriptionText.setTag(null);
        this.inputField = (FormSingleTextSelectBinding) objArr[6];
        setContainedBinding(this.inputField);
        this.amountInput = (EditText) objArr[2];
        this.amountInput.setTag(null);
        setRootTag(viewRoot);
        // Leaves only bit 16 set, so the first pass attaches the text watcher and writes every
        // bound view.
        invalidateAll();
    }

    public static FragmentWithdrawCashBinding bind(View viewRoot, DataBindingComponent bindingComponent) {
        if ("layout/fragment_withdraw_cash_0".equals(viewRoot.getTag())) {
            return new FragmentWithdrawCashBinding(bindingComponent, viewRoot);
        }
        throw new RuntimeException("view tag isn't correct on view:" + viewRoot.getTag());
    }

    public static FragmentWithdrawCashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private boolean onChangeEnabled(ObservableBoolean observable, int fieldId) {
        // fieldId 0 means the whole observable changed; any other id is ignored. Each handler sets
        // only its own bit, so the pass it triggers refreshes only the views that depend on that
        // observable.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeText(ObservableField<String> observable , int fieldId ) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInputField(FormSingleTextSelectBinding item , int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void setModel(WithdrawCashViewModel item) {
        this.model = item;
        synchronized(this) {
            // Bit 8 is in every read mask (24, 26 and 28), so a new model refreshes the balance
            // text, the listener, the amount text and the button state.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setModel((WithdrawCashViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // Slot index i is the registration index used for that observable in executeBindings, so
        // the two must agree.
        switch (i) {
            case 0:
                return onChangeInputField((FormSingleTextSelectBinding) obj, fieldId);
            case 1:
                return onChangeText((ObservableField<String>) obj, fieldId);
            case 2:
                return onChangeEnabled((ObservableBoolean) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean enabled = false;
        View.OnClickListener listener = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String balanceText = null;
        WithdrawCashViewModel model = this.model;
        String text = null;
        // Mask 30 is bits 1 to 4. Bit 0 alone, for the included binding, skips every model read
        // and only reaches executeBindingsOn.
        if ((30 & dirtyFlags) != 0) {
            if ((24 & dirtyFlags) != 0 && model != null) {
                balanceText = model.balanceText;
                OnClickListenerImpl onClickListenerImpl;
                // One listener is created lazily and then reused, instead of a new object on each
                // pass.
                if (this.clickListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.clickListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.clickListener;
                }
                listener = onClickListenerImpl.withModel(model);
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableField<String> amount = model != null ? model.amountInput : null;
                // Moves slot 1 onto the current model's field, so that only this field's changes
                // arrive through onFieldChange with index 1.
                updateRegistration(1, amount);
                if (amount != null) {
                    text = amount.get();
                } else {
                    text = null;
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableBoolean canWithdraw = model != null ? model.canWithdraw : null;
                updateRegistration(2, canWithdraw);
                if (canWithdraw != null) {
                    // With no model or no canWithdraw field, enabled stays false and the button is
                    // disabled.
                    enabled = canWithdraw.get();
                }
            }
        }
        // Example: typing marks only bit 1 (2). Because 28 & 2 and 24 & 2 are 0, the button, the
        // listener and the balance text are left alone; only the write under mask 26 runs.
        if ((dirtyFlags & 28) != 0) {
            this.submitButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 24) != 0) {
            this.actionText.setOnClickListener(listener);
            TextViewBindingAdapter.setText(this.descriptionText, balanceText);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, text);
        }
        // The watcher is attached only on a full rebind (bit 16), so it is installed once rather
        // than on every text change.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, this.inputCallback);
        }
        // The included binding runs on every pass, whatever bits are set here.
        executeBindingsOn(this.inputField);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings = true;
        synchronized(this) {
            // Own dirty bits answer true at once; otherwise the result comes from the included
            // binding.
            if (this.dirtyFlags != 0) {
                return hasPendingBindings;
            }
        }
        if (!this.inputField.hasPendingBindings()) {
            hasPendingBindings = false;
        }
        return hasPendingBindings;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing drops pending partial bits, which is harmless because
            // every mask contains bit 16.
            this.dirtyFlags = 16;
        }
        this.inputField.invalidateAll();
        requestRebind();
    }
}
