/*
 * Binds the level layout to a MineLevelViewModel. Each observable of the view model has a bit in
 * mDirtyFlags, set by onFieldChange when that observable reports a change. setViewModel sets the
 * view-model bit, and invalidateAll sets a bit meaning everything. executeBindings takes and
 * clears the bits under the lock, re-reads only the observables whose masks match, and writes them
 * to the title text, summary text and summary visibility. It then runs the included progress
 * layout's binding.
 */
package com.jalmevio.sht.mine.level.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.jalmevio.sht.lib.level.progress.databinding.LevelProgressBinding;
import com.jalmevio.sht.mine.level.BR;
import com.jalmevio.sht.mine.level.MineLevelViewModel;
import com.jalmevio.sht.mine.level.R;

public class MineLevelFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included progress layout occupies slot 4 of the five bound views.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_level"},
            new int[] {4},
            new int[] {R.layout.layout_level});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView titleView;
    public final com.jalmevio.sht.lib.level.progress.databinding.LevelProgressBinding progressView;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView summaryText;
    @NonNull
    public final android.widget.TextView summaryView;
    // variables
    private MineLevelViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.summaryVisibility
        flag 1 (0x2L): viewModel.summary
        flag 2 (0x4L): viewModel.levelTitle
        flag 3 (0x8L): progressView
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    */

    public MineLevelFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of local observable slots; slots 0 to 3 are the ids
        // dispatched by onFieldChange.
        super(bindingComponent, root, 4);
        // Slots come from the layout's tags: 0 is the root, 1 the title, 2 the summary view whose
        // visibility is bound, 3 the summary text and 4 the included progress binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.progressView = (com.jalmevio.sht.lib.level.progress.databinding.LevelProgressBinding) bindings[4];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.progressView);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[3];
        this.summaryText.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[2];
        this.summaryView.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so the views are written even if no observable ever
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside all three refresh masks (0x31, 0x32, 0x34), so the next pass
                // re-reads every field of the view model.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated separately, since this binding's flags do not cover
        // its views.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in the included layout also counts, so a caller waiting for no pending
            // bindings waits for both.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller the variable does not belong to
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((MineLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MineLevelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every refresh mask, so a new view model causes all three observables to
            // be re-read and their listeners moved onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; the boolean result says whether a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeSummary((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeProgress((LevelProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt ViewModelSummaryVisibility, int fieldId) {
        switch (fieldId) {
            // ObservableInt and ObservableField report set() with BR._all, so only that id marks
            // the field dirty; other ids return false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSummary(ObservableField<String> ViewModelSummary, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModelLevelTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProgress(LevelProgressBinding progressView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSummaryVisibilityGet = 0;
        android.databinding.ObservableInt viewModelSummaryVisibility = null;
        java.lang.String viewModelSummaryGet = null;
        java.lang.String viewModelLevelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSummary = null;
        android.databinding.ObservableField<java.lang.String> viewModelLevelTitle = null;
        com.jalmevio.sht.mine.level.MineLevelViewModel viewModel = mViewModel;

        // 0x37 covers bits 0, 1, 2, 4 and 5, so a change reported only for the progress binding
        // (0x8) skips the view-model reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: a summary visibility change sets 0x1, which matches 0x31 but not 0x32 or
            // 0x34, so only the visibility is re-read and applied.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summaryVisibility
                        viewModelSummaryVisibility = viewModel.summaryVisibility;
                    }
                    // Re-points listener slot 0 at the current observable, so a replaced view
                    // model's field no longer triggers rebinds; with no view model it is given
                    // null.
                    updateRegistration(0, viewModelSummaryVisibility);


                    if (viewModelSummaryVisibility != null) {
                        // read viewModel.summaryVisibility.get()
                        viewModelSummaryVisibilityGet = viewModelSummaryVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.getSummary();
                    }
                    updateRegistration(1, viewModelSummary);


                    if (viewModelSummary != null) {
                        // read viewModel.summary.get()
                        viewModelSummaryGet = viewModelSummary.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelTitle
                        viewModelLevelTitle = viewModel.getLevelTitle();
                    }
                    updateRegistration(2, viewModelLevelTitle);


                    if (viewModelLevelTitle != null) {
                        // read viewModel.levelTitle.get()
                        viewModelLevelTitleGet = viewModelLevelTitle.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is only touched when its value was
        // recomputed. With a null view model the texts become null and the visibility stays 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelLevelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.summaryText, viewModelSummaryGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.summaryView.setVisibility(viewModelSummaryVisibilityGet);
        }
        // The included layout is bound last on every pass, whatever flags were set here.
        executeBindingsOn(progressView);
    }
    public static MineLevelFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MineLevelFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other view throws before any
        // field is read.
        if (!"layout/mine_level_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineLevelFragmentBinding(bindingComponent, view);
    }
}
