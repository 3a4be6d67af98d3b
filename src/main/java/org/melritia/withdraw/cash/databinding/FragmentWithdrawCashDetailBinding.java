/*
 * Drives a withdrawal-detail screen from a WithdrawCashDetailViewModel whose thirteen observables,
 * ten text fields and three visibility ints, each sit in their own registration slot, 0 to 12. A
 * change in slot n reaches onFieldChange, whose handler for that slot ORs bit n (1 << n) into
 * dirtyFlags; setModel adds bit 13 and invalidateAll sets bit 14. executeBindings takes the bits
 * and, for each observable, tests a mask made of its own bit plus bits 13 and 14. It re-registers
 * and reads the observable, then writes the value to its views under the same mask. Each handler
 * is tied to its field only through the slot index used in updateRegistration.
 */
package org.melritia.withdraw.cash.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.melritia.withdraw.cash.R;
import org.melritia.withdraw.cash.detail.WithdrawCashDetailViewModel;

public class FragmentWithdrawCashDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids have no bindings; mapBindings puts them at indexes 15 to 17, exposed as extraText,
     * thirdText and dataRow, and their tags are not cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private WithdrawCashDetailViewModel model;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final LinearLayout dataRow;
    public final LinearLayout detailRow;
    public final LinearLayout extraRow;
    public final TextView extraText;
    public final TextView headerText;
    private final LinearLayout rootLayout;
    private final TextView labelText;
    private final TextView valueText;
    private final View separatorTop;
    private final View separatorBottom;
    private final TextView titleText;
    private final TextView rowText;
    private final TextView rowValueText;
    private final TextView rowLabel;
    private final TextView rowAmount;
    // bits 0-12: observable fields, bit 13: model, bit 14: full rebind
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.reference9, 15);
        sViewsWithIds.put(R.id.reference3, 16);
        sViewsWithIds.put(R.id.reference4, 17);
    }

    public FragmentWithdrawCashDetailBinding(DataBindingComponent bindingComponent, View viewRoot) {
        // Thirteen observable slots, numbered as in the updateRegistration calls, and 18 view
        // positions: 0 to 14 are bound views and 15 to 17 are the views that have only an id.
        super(bindingComponent,  viewRoot, 13);
        Object[] objArr = mapBindings(bindingComponent,viewRoot, 18, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) objArr[10];
        this.labelText.setTag(null);
        this.valueText = (TextView) objArr[11];
        this.valueText.setTag(null);
        this.separatorTop = (View) objArr[12];
        this.separatorTop.setTag(null);
        this.separatorBottom = (View) objArr[13];
        this.separatorBottom.setTag(null);
        this.titleText = (TextView) objArr[14];
        this.titleText.setTag(null);
        this.rowText = (TextView) objArr[4];
        this.rowText.setTag(null);
        this.rowValueText = (TextView) objArr[5];
        this.rowValueText.setTag(null);
        this.rowLabel = (TextView) objArr[7];
        this.rowLabel.setTag(null);
        this.rowAmount = (TextView) objArr[8];
        this.rowAmount.setTag(null);
        this.firstText = (TextView) objArr[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) objArr[3];
        this.secondText.setTag(null);
        this.thirdText = (TextView) objArr[16];
        this.dataRow = (LinearLayout) objArr[17];
        this.detailRow = (LinearLayout) objArr[6];
        this.detailRow.setTag(null);
        this.extraRow = (LinearLayout) objArr[9];
        this.extraRow.setTag(null);
        this.extraText = (TextView) objArr[15];
        this.headerText = (TextView) objArr[1];
        this.headerText.setTag(null);
        setRootTag(viewRoot);
        // Leaves only bit 14 (16384) set. Every mask contains that bit, so the first pass reads
        // all thirteen slots even with no model, writing null texts and visibility 0.
        invalidateAll();
    }

    public static FragmentWithdrawCashDetailBinding bind(View viewRoot, DataBindingComponent bindingComponent) {
        // Any other root tag, including null, ends in a RuntimeException.
        if ("layout/fragment_withdraw_cash_detail_0".equals(viewRoot.getTag())) {
            return new FragmentWithdrawCashDetailBinding(bindingComponent,viewRoot);
        }
        throw new RuntimeException("view tag isn't correct on view:" + viewRoot.getTag());
    }

    private boolean onChangeRowLabel(ObservableField<String> observable, int fieldId) {
        // Serves slot 1, model.statusText: bit 1 (2) is tested only by mask 24578, which rewrites
        // rowLabel. fieldId 0 means the whole observable changed, and other ids are ignored, as in
        // every handler here.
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

    private boolean onChangeFirstVisibility(ObservableInt observable, int fieldId) {
        // Serves slot 0, model.failureGroup; bit 0 (1) drives the visibility of titleText.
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

    private boolean onChangeFirstText(ObservableField<String> observable, int fieldId) {
        // Serves slot 2, model.withdrawTo; bit 2 (4) rewrites firstText.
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

    private boolean onChangeSecondVisibility(ObservableInt observable, int fieldId) {
        // Serves slot 3, model.successGroup; bit 3 (8) drives separatorBottom and extraRow.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeFourthText(ObservableField<String> observable, int fieldId) {
        // Serves slot 4, model.submitButtonText; bit 4 (16) rewrites rowText.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDetailVisibility(ObservableInt observable, int fieldId) {
        // Serves slot 6, model.processingGroup; bit 6 (64) drives separatorTop and detailRow.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeHeaderText(ObservableField<String> observable, int fieldId) {
        // Serves slot 5, model.amount; bit 5 (32) rewrites headerText.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeRowAmount(ObservableField<String> observable, int fieldId) {
        // Serves slot 7, model.createdTime; bit 7 (128) rewrites rowValueText.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSecondText(ObservableField<String> observable, int fieldId) {
        // Serves slot 8, model.applyTimeLabel; bit 8 (256) rewrites secondText.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitleText(ObservableField<String> observable, int fieldId) {
        // Serves slot 9, model.failureReason; bit 9 (512) rewrites the text of titleText.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeValueText(ObservableField<String> observable, int fieldId) {
        // Serves slot 10, model.successTime; bit 10 (1024) rewrites valueText.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLabelText(ObservableField<String> observable, int fieldId) {
        // Serves slot 11, model.successText; bit 11 (2048) rewrites labelText.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeAmountText(ObservableField<String> observable, int fieldId) {
        // Serves slot 12, model.processingTime; bit 12 (4096) rewrites rowAmount.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    public void setModel(WithdrawCashDetailViewModel item) {
        this.model = item;
        synchronized(this) {
            // Bit 13 is in every mask, so a new model re-registers all thirteen slots onto its own
            // observables and rewrites every bound view.
            this.dirtyFlags |= 8192;
        }
        // Variable id 1 is the one that setVariable routes to setModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setModel((WithdrawCashDetailViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        // The case number is the slot index; if it differs from the index used for the same
        // observable in executeBindings, the wrong bit is marked.
        switch (i) {
            case 0:
                return onChangeFirstVisibility((ObservableInt) obj, fieldId);
            case 1:
                return onChangeRowLabel((ObservableField<String>) obj, fieldId);
            case 2:
                return onChangeFirstText((ObservableField<String>) obj, fieldId);
            case 3:
                return onChangeSecondVisibility((ObservableInt) obj, fieldId);
            case 4:
                return onChangeFourthText((ObservableField<String>) obj, fieldId);
            case 5:
                return onChangeHeaderText((ObservableField<String>) obj, fieldId);
            case 6:
                return onChangeDetailVisibility((ObservableInt) obj, fieldId);
            case 7:
                return onChangeRowAmount((ObservableField<String>) obj, fieldId);
            case 8:
                return onChangeSecondText((ObservableField<String>) obj, fieldId);
            case 9:
                return onChangeTitleText((ObservableField<String>) obj, fieldId);
            case 10:
                return onChangeValueText((ObservableField<String>) obj, fieldId);
            case 11:
                return onChangeLabelText((ObservableField<String>) obj, fieldId);
            case 12:
                return onChangeAmountText((ObservableField<String>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Visibility locals start at 0, the value of View.VISIBLE, so with no model or no
        // observable those views stay shown.
        int processingVisibility = 0;
        String amountText = null;
        String statusText = null;
        int titleVisibility = 0;
        String reference4Text = null;
        String reference3Text = null;
        int successVisibility = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock lets changes that arrive while views are being written set
            // bits for the next pass.
            this.dirtyFlags = 0L;
        }
        WithdrawCashDetailViewModel model = this.model;
        String labelText = null;
        String processingTime = null;
        String valueText = null;
        String failureTitle = null;
        String detailText = null;
        String createdTime = null;
        // 32767 covers bits 0 to 14, so this is true whenever anything is pending.
        if ((32767 & dirtyFlags) != 0) {
            // Each mask is 24576 (bits 13 and 14) plus one slot bit: 24577 adds bit 0, 24578 adds
            // bit 1, up to 28672 for bit 12. Example: statusText.set marks 2, only 24578 & 2 is
            // non-zero, so only slot 1 is re-read and only rowLabel is rewritten.
            if ((24577 & dirtyFlags) != 0) {
                ObservableInt vis = model != null ? model.failureGroup : null;
                // With a null model this registers null, emptying the slot so the previous model's
                // observable no longer reaches onFieldChange.
                updateRegistration(0, vis);
                if (vis != null) {
                    titleVisibility = vis.get();
                } else {
                    titleVisibility = 0;
                }
            }
            if ((24578 & dirtyFlags) != 0) {
                ObservableField<String> st = model != null ? model.statusText : null;
                updateRegistration(1, st);
                if (st != null) {
                    statusText = st.get();
                }
            }
            if ((24580 & dirtyFlags) != 0) {
                ObservableField<String> reference = model != null ? model.withdrawTo : null;
                updateRegistration(2, reference);
                if (reference != null) {
                    reference3Text = reference.get();
                }
            }
            if ((24584 & dirtyFlags) != 0) {
                ObservableInt vis = model != null ? model.successGroup : null;
                updateRegistration(3, vis);
                if (vis != null) {
                    successVisibility = vis.get();
                } else {
                    successVisibility = 0;
                }
            }
            if ((24592 & dirtyFlags) != 0) {
                ObservableField<String> text = model != null ? model.submitButtonText : null;
                updateRegistration(4, text);
                if (text != null) {
                    reference4Text = text.get();
                }
            }
            if ((24608 & dirtyFlags) != 0) {
                ObservableField<String> text = model != null ? model.amount : null;
                updateRegistration(5, text);
                if (text != null) {
                    amountText = text.get();
                }
            }
            if ((24640 & dirtyFlags) != 0) {
                ObservableInt vis = model != null ? model.processingGroup : null;
                updateRegistration(6, vis);
                if (vis != null) {
                    processingVisibility = vis.get();
                }
            }
            if ((24704 & dirtyFlags) != 0) {
                ObservableField<String> text = model != null ? model.createdTime : null;
                updateRegistration(7, text);
                if (text != null) {
                    createdTime = text.get();
                }
            }
            if ((24832 & dirtyFlags) != 0) {
                ObservableField<String> text = model != null ? model.applyTimeLabel : null;
                updateRegistration(8, text);
                if (text != null) {
                    detailText = text.get();
                }
            }
            if ((25088 & dirtyFlags) != 0) {
                ObservableField<String> text = model != null ? model.failureReason : null;
                updateRegistration(9, text);
                if (text != null) {
                    failureTitle = text.get();
                }
            }
            if ((25600 & dirtyFlags) != 0) {
                ObservableField<String> text = model != null ? model.successTime : null;
                updateRegistration(10, text);
                if (text != null) {
                    valueText = text.get();
                }
            }
            if ((26624 & dirtyFlags) != 0) {
                ObservableField<String> text = model != null ? model.successText : null;
                updateRegistration(11, text);
                if (text != null) {
                    labelText = text.get();
                }
            }
            if ((28672 & dirtyFlags) != 0) {
                ObservableField<String> text = model != null ? model.processingTime : null;
                updateRegistration(12, text);
                if (text != null) {
                    processingTime = text.get();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is set only when its value was just
        // read in this pass.
        if ((26624 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelText);
        }
        if ((25600 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueText);
        }
        // processingGroup sets both views from one value, so separatorTop and detailRow are always
        // shown or hidden together.
        if ((24640 & dirtyFlags) != 0) {
            this.separatorTop.setVisibility(processingVisibility);
            this.detailRow.setVisibility(processingVisibility);
        }
        if ((24584 & dirtyFlags) != 0) {
            // successGroup pairs separatorBottom and extraRow in the same way.
            this.separatorBottom.setVisibility(successVisibility);
            this.extraRow.setVisibility(successVisibility);
        }
        // titleText takes its text from failureReason (bit 9) and its visibility from failureGroup
        // (bit 0), so either can change without the other.
        if ((25088 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, failureTitle);
        }
        if ((24577 & dirtyFlags) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((24592 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rowText, reference4Text);
        }
        if ((24704 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rowValueText, createdTime);
        }
        if ((24578 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rowLabel, statusText);
        }
        if ((28672 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rowAmount, processingTime);
        }
        if ((24580 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.firstText, reference3Text);
        }
        if ((24832 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.secondText, detailText);
        }
        if ((24608 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.headerText, amountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings = true;
        synchronized(this) {
            // Only this binding's own bits count; there is no included binding to ask.
            if (this.dirtyFlags == 0) {
                hasPendingBindings = false;
            }
        }
        return hasPendingBindings;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing drops pending slot bits, which is harmless because bit 14
            // is in every mask.
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }
}
