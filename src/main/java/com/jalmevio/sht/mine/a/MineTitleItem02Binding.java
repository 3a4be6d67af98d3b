/*
 * Binds the second title row of the mine screen to a MineViewModel and nests the included level
 * layout as a LevelProgressBinding. executeBindings observes the model's monthlySales field for
 * titleView and hands the model's progress view model to the nested binding. It then flushes the
 * nested binding in the same pass. Pending state and invalidation are forwarded to the nested
 * binding too, so the row counts as dirty while either binding still has work to do.
 */
package com.jalmevio.sht.mine.a;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.lib.level.progress.ProgressViewModel;
import com.jalmevio.sht.lib.level.progress.databinding.LevelProgressBinding;
import com.jalmevio.sht.mine.MineViewModel;
import com.jalmevio.sht.mine.R;

public class MineTitleItem02Binding extends ViewDataBinding {
    /**
     * There are 8 slots. The include entry puts layout_level, a child of the root at slot 0, into
     * slot 2, where mapBindings creates a binding object for it.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_level"}, new int[]{2}, new int[]{R.layout.layout_level});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_horizontal_percent_66, 3);
        sViewsWithIds.put(R.id.reference1, 4);
        sViewsWithIds.put(R.id.reference2, 5);
        sViewsWithIds.put(R.id.reference6, 6);
        sViewsWithIds.put(R.id.reference7, 7);
    }

    public final Guideline guideline;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LevelProgressBinding progressView;
    public final View divider;
    public final TextView valueView;
    private MineViewModel data;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;

    public MineTitleItem02Binding(DataBindingComponent bindingComponent, View view) {
        // There are 2 local observable ids: onFieldChange treats 0 as the nested progress binding
        // and 1 as the monthlySales field.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.progressView = (LevelProgressBinding) bindings[2];
        // Makes the included binding a child of this one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.progressView);
        this.valueView = (TextView) bindings[4];
        this.leftIcon = (ImageView) bindings[5];
        this.divider = (View) bindings[6];
        this.rightIcon = (ImageView) bindings[7];
        setRootTag(view);
        invalidateAll();
    }

    public static MineTitleItem02Binding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/mine_title_item_02_0".equals(view.getTag())) {
            return new MineTitleItem02Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Local id 1 (monthlySales) sets bit 2. That bit matches mask 14 but not mask 12, so only the
     * title text is refreshed.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 lies outside masks 14 and 12. On its own it changes no view here beyond the nested
     * flush at the end of executeBindings.
     */
    private boolean onChangeProgress(LevelProgressBinding levelProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public static MineTitleItem02Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Sets bit 4, which is in both masks, so the next pass re-reads the title and gives the nested
     * binding a fresh progress model.
     */
    public void setData(MineViewModel data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 4;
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
        switch (localFieldId) {
            case 0:
                return onChangeProgress((LevelProgressBinding) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ProgressViewModel model = null;
        ObservableField<String> title = null;
        String titleText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MineViewModel data = this.data;
        // Mask 14 is 2 (title) + 4 (setData) + 8 (invalidateAll), and mask 12 leaves out the title
        // bit. For example, a monthlySales change alone gives flags 2, which updates titleView and
        // skips setViewModel.
        if ((dirtyFlags & 14) != 0) {
            if ((dirtyFlags & 12) == 0 || data == null) {
                model = null;
            } else {
                model = data.getProgressViewModel();
            }
            if (data != null) {
                title = data.monthlySales;
            }
            // Registering under id 1 links later monthlySales changes to onFieldChange case 1.
            // With no model, the registration is cleared.
            updateRegistration(1, title);
            titleText = title != null ? title.get() : null;
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 12) != 0) {
            this.progressView.setViewModel(model);
        }
        // Runs on every pass, so the nested binding applies any pending work, including a view
        // model just set above.
        executeBindingsOn(this.progressView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The row still reports pending work when the nested binding has some, even if this
        // binding's flags are zero.
        return this.progressView.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // The nested binding is invalidated too, so both redraw fully on the next pass.
        this.progressView.invalidateAll();
        requestRebind();
    }
}
