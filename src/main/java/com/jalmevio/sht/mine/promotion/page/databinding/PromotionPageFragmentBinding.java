/*
 * Binds PromotionPageViewModel to the promotion page layout: labelView follows inviteCode,
 * titleView follows userName, and the submit button's enabled state follows applyEnabled. A change
 * arrives through onFieldChange, which turns a local field id into a bit in mDirtyFlags. The
 * rebind then runs executeBindings, which takes and clears the flags under the object lock and
 * updates only the views whose mask overlaps them. Bit 8 (new view model) and bit 16
 * (invalidateAll) are in every mask, so either one refreshes all three views.
 */
package com.jalmevio.sht.mine.promotion.page.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.mine.promotion.page.PromotionPageViewModel;
import com.jalmevio.sht.mine.promotion.page.R;

public class PromotionPageFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 4 to 8 of the bindings array;
     * slots 0 to 3 hold the root and the three bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button submitButton;
    public final Guideline guideline;
    public final ImageView backgroundImage;
    private final ConstraintLayout rootView;
    public final TextView titleView;
    public final TextView labelView;
    public final TextView reference3;
    public final TextView reference4;
    public final ConstraintLayout shareView;
    private PromotionPageViewModel viewModel;
    /**
     * Starts with every bit set; the constructor then replaces it with 16 through invalidateAll,
     * so the first executeBindings updates all views.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_horizontal_percent_50, 4);
        sViewsWithIds.put(com.jalmevio.sht.R.id.shareView, 5);
        sViewsWithIds.put(R.id.ivBg, 6);
        sViewsWithIds.put(R.id.reference3, 7);
        sViewsWithIds.put(R.id.reference4, 8);
    }

    public PromotionPageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of local observables that can be registered, matching the ids 0 to 2
        // used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // 9 is the size of the bindings array, one slot per view in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.guideline = (Guideline) bindings[4];
        this.backgroundImage = (ImageView) bindings[6];
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.reference3 = (TextView) bindings[7];
        this.reference4 = (TextView) bindings[8];
        this.shareView = (ConstraintLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static PromotionPageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this layout tag is accepted; any other tag, including none, throws
        // instead of binding the wrong layout.
        if (!"layout/promotion_page_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PromotionPageFragmentBinding(bindingComponent, view);
    }

    /**
     * Local field 2 lands here; only field id 0 sets bit 4, so the next rebind re-reads
     * applyEnabled and updates the submit button.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (PromotionPageFragmentBinding.this) {
            mDirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Local field 0, registered for inviteCode, lands here and sets bit 1, which mask 25 routes to
     * labelView.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (PromotionPageFragmentBinding.this) {
            mDirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Local field 1, registered for userName, sets bit 2, which mask 26 routes to titleView.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (PromotionPageFragmentBinding.this) {
            mDirtyFlags |= 2L;
            return true;
        }
    }

    public static PromotionPageFragmentBinding bindDefault(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Stores the model and sets bit 8, which every mask includes, then requests a rebind; a null
     * model rebinds with null text and a disabled button.
     */
    public void setViewModel(PromotionPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((PromotionPageViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives during the
        // update sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelViewSubtitle = null;
        boolean viewModelEnabledGet = false;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        PromotionPageViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 31) != 0) {


            // Worked case: inviteCode changes, so the flags are 1; 1 & 25 is nonzero, so this
            // branch and the labelView update run, while 1 & 26 and 1 & 28 are zero.
            if ((dirtyFlags & 25) != 0) {

                if (viewModel != null) {
                    viewModelSubtitle = viewModel.inviteCode;
                }
                // Registering on each pass moves the listener to whatever field the current view
                // model holds, or removes it when that field is null.
                updateRegistration(0, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    labelViewSubtitle = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {

                if (viewModel != null) {
                    viewModelSubtitle = viewModel.userName;
                } else {
                    // Reset because the variable may still hold inviteCode from the branch above.
                    viewModelSubtitle = null;
                }
                updateRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelTitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {

                ObservableBoolean applyObservable = null;
                if (viewModel != null) {
                    applyObservable = viewModel.applyEnabled;
                }
                updateRegistration(2, applyObservable);


                if (applyObservable != null) {
                    viewModelEnabledGet = applyObservable.get();
                }
            }
        }
        // The view updates use the same masks as the reads above, so a view changes only when its
        // value was re-read.
        if ((dirtyFlags & 28) != 0) {
            this.submitButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelViewSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone matches all three masks, forcing a full refresh without touching the
            // view model.
            mDirtyFlags = 16;
        }
        requestRebind();
    }
}
