/*
 * Binds the first title row of the mine screen to a MineViewModel and observes seven of its fields
 * (six ObservableField<String> values and one ObservableInt icon), so each view updates on its own
 * when its field changes. executeBindings registers each field under a local id from 0 to 6. When
 * a field fires, onFieldChange routes that id to a handler that sets the field's single bit in
 * dirtyFlags, and the next pass refreshes only the views whose mask matches. setData adds bit 128
 * and invalidateAll sets bit 256; every mask includes both, so either one refreshes all bound
 * views.
 */
package com.jalmevio.sht.mine.a;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.mine.MineViewModel;
import com.jalmevio.sht.mine.R;

public class MineTitleItem01Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView actionView;
    public final ImageView arrowIcon;
    public final TextView captionView;
    public final TextView countView;
    public final Guideline guidelineBottom;
    public final Guideline guidelineLeft;
    public final Guideline guidelineMiddleEnd;
    public final Guideline guidelineMiddleStart;
    public final Guideline guidelineRight;
    public final Guideline guidelineTop;
    public final ImageView icon;
    public final TextView labelView;
    public final TextView noteView;
    public final TextView referenceView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final TextView titleView;
    private MineViewModel data;
    /**
     * Bit layout: bits 1 to 64 are the seven observed fields in local-id order (local id n is bit
     * 2^n), 128 is setData and 256 is invalidateAll. The -1 start value is overwritten by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView valueView;

    static {
        // Views without binding tags (the guidelines, the reference views and the icon) get slots
        // 8 to 18 by resource id. The tagged views fill slots 0 to 7.
        sViewsWithIds.put(R.id.guideline_margin_left, 8);
        sViewsWithIds.put(R.id.guideline_margin_right, 9);
        sViewsWithIds.put(R.id.guideline_margin_top, 10);
        sViewsWithIds.put(R.id.guideline_margin_bottom, 11);
        sViewsWithIds.put(R.id.guideline_horizontal_percent_33, 12);
        sViewsWithIds.put(R.id.guideline_horizontal_percent_66, 13);
        sViewsWithIds.put(R.id.reference1, 14);
        sViewsWithIds.put(R.id.reference2, 15);
        sViewsWithIds.put(R.id.reference3, 16);
        sViewsWithIds.put(R.id.reference7, 17);
        // This id comes from the com.jalmevio.sht resource class, not from this module's R.
        sViewsWithIds.put(com.jalmevio.sht.R.id.explanUserBounty, 18);
    }

    public MineTitleItem01Binding(DataBindingComponent bindingComponent, View view) {
        // The 7 passed to the superclass is the number of local observable ids, 0 to 6, used by
        // updateRegistration and onFieldChange below.
        super(bindingComponent, view, 7);
        Object[] bindings = mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds);
        // Each field takes whatever the slot holds, and the slot decides the view. For example,
        // guidelineLeft reads slot 12, which sViewsWithIds assigns to
        // guideline_horizontal_percent_33.
        this.icon = (ImageView) bindings[18];
        this.guidelineLeft = (Guideline) bindings[12];
        this.guidelineRight = (Guideline) bindings[13];
        this.guidelineTop = (Guideline) bindings[11];
        this.guidelineBottom = (Guideline) bindings[8];
        this.guidelineMiddleStart = (Guideline) bindings[9];
        this.guidelineMiddleEnd = (Guideline) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView = (TextView) bindings[7];
        this.valueView.setTag(null);
        this.titleView = (TextView) bindings[14];
        this.subtitleView = (TextView) bindings[15];
        this.hintView = (TextView) bindings[16];
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        this.noteView = (TextView) bindings[3];
        this.noteView.setTag(null);
        this.referenceView = (TextView) bindings[17];
        this.arrowIcon = (ImageView) bindings[5];
        this.arrowIcon.setTag(null);
        this.actionView = (TextView) bindings[6];
        this.actionView.setTag(null);
        this.captionView = (TextView) bindings[4];
        this.captionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static MineTitleItem01Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag raises a
        // RuntimeException naming the tag.
        if ("layout/mine_title_item_01_0".equals(view.getTag())) {
            return new MineTitleItem01Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Handles local id 0, the nickname field registered in executeBindings. fieldId 0 means the
     * whole value changed; it sets bit 1, so the next pass refreshes captionView only.
     */
    private boolean onChangeTitleText(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 5, the medal icon ObservableInt. It sets bit 32 (mask 416), so the next
     * pass re-reads the resource id for arrowIcon.
     */
    private boolean onChangeCountValue(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 1, inviteCode, and sets bit 2 so labelView is refreshed.
     */
    private boolean onChangeSubtitleText(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public static MineTitleItem01Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Handles local id 2, totalIncome, and sets bit 4 so countView is refreshed.
     */
    private boolean onChangeHintText(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 3, availableBalance, and sets bit 8 so valueView is refreshed.
     */
    private boolean onChangeValueText(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 4, pendingIncome, and sets bit 16 so noteView is refreshed.
     */
    private boolean onChangeLabelText(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local id 6, withdrawnAmount, and sets bit 64 so actionView is refreshed.
     */
    private boolean onChangeNoteText(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128 is in every mask, so the next pass re-registers all seven fields against the new
     * model and rewrites every bound view.
     */
    public void setData(MineViewModel data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setData((MineViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases must match the local ids passed to updateRegistration in executeBindings.
        // Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitleText((ObservableField) object, fieldId);
            case 2:
                return onChangeHintText((ObservableField) object, fieldId);
            case 3:
                return onChangeValueText((ObservableField) object, fieldId);
            case 4:
                return onChangeLabelText((ObservableField) object, fieldId);
            case 5:
                return onChangeCountValue((ObservableInt) object, fieldId);
            case 6:
                return onChangeNoteText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String labelText = null;
        ObservableField<String> captionField = null;
        String captionText = null;
        String countText;
        String valueText;
        String noteText;
        int iconRes;
        String actionText;
        // The flags are copied and cleared under the lock, so a field change during this pass sets
        // a new bit for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MineViewModel data = this.data;
        // 511 is all nine bits. If none is set, nothing is re-read and every local keeps its null
        // or 0 default, but no view is written because each write below is guarded.
        if ((511 & dirtyFlags) != 0) {
            // Worked example: nickname changes and the flags become 1. Mask 385 (256+128+1)
            // matches, while 386, 388, 392, 400, 416 and 448 do not, so only captionView is
            // re-read and set.
            if ((385 & dirtyFlags) != 0) {
                if (data != null) {
                    captionField = data.nickname;
                }
                // updateRegistration moves the listener for slot 0 to the current field and drops
                // any listener left on an earlier model's field. Passing null only unregisters.
                updateRegistration(0, captionField);
                if (captionField != null) {
                    captionText = captionField.get();
                }
            }
            if ((386 & dirtyFlags) != 0) {
                ObservableField<String> labelField;
                if (data != null) {
                    labelField = data.inviteCode;
                } else {
                    labelField = null;
                }
                updateRegistration(1, labelField);
                if (labelField != null) {
                    labelText = labelField.get();
                }
            }
            if ((388 & dirtyFlags) != 0) {
                ObservableField<String> countField;
                if (data != null) {
                    countField = data.totalIncome;
                } else {
                    countField = null;
                }
                updateRegistration(2, countField);
                countText = countField != null ? countField.get() : null;
            } else {
                countText = null;
            }
            if ((392 & dirtyFlags) != 0) {
                ObservableField<String> valueField;
                if (data != null) {
                    valueField = data.availableBalance;
                } else {
                    valueField = null;
                }
                updateRegistration(3, valueField);
                valueText = valueField != null ? valueField.get() : null;
            } else {
                valueText = null;
            }
            if ((400 & dirtyFlags) != 0) {
                ObservableField<String> noteField;
                if (data != null) {
                    noteField = data.pendingIncome;
                } else {
                    noteField = null;
                }
                updateRegistration(4, noteField);
                noteText = noteField != null ? noteField.get() : null;
            } else {
                noteText = null;
            }
            if ((416 & dirtyFlags) != 0) {
                ObservableInt iconField;
                if (data != null) {
                    iconField = data.getMedalIcon();
                } else {
                    iconField = null;
                }
                updateRegistration(5, iconField);
                // With no model or no icon field, the resource id falls back to 0.
                iconRes = iconField != null ? iconField.get() : 0;
            } else {
                iconRes = 0;
            }
            if ((448 & dirtyFlags) != 0) {
                ObservableField<String> actionField;
                if (data != null) {
                    actionField = data.withdrawnAmount;
                } else {
                    actionField = null;
                }
                updateRegistration(6, actionField);
                actionText = actionField != null ? actionField.get() : null;
            } else {
                actionText = null;
            }
        } else {
            valueText = null;
            countText = null;
            captionText = null;
            noteText = null;
            actionText = null;
            labelText = null;
            iconRes = 0;
        }
        // Each write uses the same mask as its read. A local left null by an unmatched branch
        // above is therefore never written over the view's current value.
        if ((392 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
        if ((386 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        if ((388 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.countView, countText);
        }
        if ((400 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.noteView, noteText);
        }
        if ((416 & dirtyFlags) != 0) {
            this.arrowIcon.setImageResource(iconRes);
        }
        if ((448 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.actionView, actionText);
        }
        if ((385 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.captionView, captionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is the invalidate bit and is in every mask, so the next pass re-registers and
            // rewrites all bound views.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }
}
