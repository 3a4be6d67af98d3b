/*
 * Data binding for the level progress layout (layout_level): a root ConstraintLayout with the
 * progress bar, the header text, an arrow, indexLayout for markers, two margin guidelines and two
 * included item layouts. It watches five observables of a ProgressViewModel plus the two child
 * bindings and sets bits in mDirtyFlags when any of them change. executeBindings reads the changed
 * values, pushes max, progress and title into views, hands the start and end ItemObservables to
 * the child bindings, then runs the children's pending bindings. The presenter reaches the views
 * through the public fields.
 */
package com.jalmevio.sht.lib.level.progress.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalmevio.sht.lib.level.progress.ItemObservables;
import com.jalmevio.sht.lib.level.progress.ProgressViewModel;
import com.jalmevio.sht.lib.level.progress.R;

public class LevelProgressBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 views are tracked. Under the root (index 0), two layout_level_item includes take
        // binding indices 3 and 4.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[]{"layout_level_item", "layout_level_item"}
                , new int[]{3, 4}
                , new int[]{R.layout.layout_level_item, R.layout.layout_level_item});
        // Views found by id and given binding indices 5 to 8; R.id.index becomes indexLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_margin_left, 5);
        sViewsWithIds.put(R.id.guideline_margin_right, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.index, 8);
    }

    public final ImageView arrow;
    public final LevelItemBinding endItemBinding;
    public final Guideline guidelineMarginLeft;
    public final Guideline guidelineMarginRight;
    public final ConstraintLayout indexLayout;
    public final ProgressBar progressBar;
    public final LevelItemBinding startItemBinding;
    public final TextView indexText;
    private final ConstraintLayout rootLayout;

    // uninitialized
    private ProgressViewModel viewModel;
    /**
     * Pending work bits: 1 max, 2 start item, 4 progress, 8 title, 16 end item, 32 and 64 child
     * bindings, 128 view model replaced, 256 full refresh; guarded by this.
     */
    private long mDirtyFlags;

    public LevelProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 7 observable slots: the five view model fields and the two child bindings, matching
        // onFieldChange.
        super(bindingComponent, root, 7);
        mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        arrow = (ImageView) bindings[7];
        guidelineMarginLeft = (Guideline) bindings[5];
        guidelineMarginRight = (Guideline) bindings[6];
        indexLayout = (ConstraintLayout) bindings[8];
        startItemBinding = (LevelItemBinding) bindings[3];
        // Makes this binding the container of the child, so the child's rebind requests go through
        // this binding.
        setContainedBinding(startItemBinding);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        endItemBinding = (LevelItemBinding) bindings[4];
        setContainedBinding(endItemBinding);
        indexText = (TextView) bindings[2];
        indexText.setTag(null);
        setRootTag(root);
        // Full refresh, which also invalidates both child bindings.
        invalidateAll();
    }

    public static LevelProgressBinding bind(View view, DataBindingComponent component) {
        // Rejects views not inflated from the progress layout, detected by the tag on the root
        // view.
        if (!"layout/layout_level_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new LevelProgressBinding(component, view);
    }

    /**
     * fieldId 0 means the whole observable changed and marks bit 1; the handlers below differ only
     * in their bit.
     */
    private boolean onChangeMax(ObservableInt observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeStartItem(ObservableField<ItemObservables> observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeProgress(ObservableInt observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeTitle(ObservableField<String> observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeEndItem(ObservableField<ItemObservables> observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeStartItemBinding(LevelItemBinding observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    private boolean onChangeEndItemBinding(LevelItemBinding observable, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Bit 128 selects every read block, so replacing the view model re-reads all five observables
     * and moves the listeners to them; the presenter calls this once, in its constructor.
     */
    public void setViewModel(ProgressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        // Uses id 1, the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((ProgressViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMax((ObservableInt) object, fieldId);
            case 1:
                return onChangeStartItem((ObservableField<ItemObservables>) object, fieldId);
            case 2:
                return onChangeProgress((ObservableInt) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeEndItem((ObservableField<ItemObservables>) object, fieldId);
            case 5:
                return onChangeStartItemBinding((LevelItemBinding) object, fieldId);
            case 6:
                return onChangeEndItemBinding((LevelItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int max = 0;
        int progress = 0;
        ItemObservables startItem = null;
        ItemObservables endItem = null;
        ObservableInt maxObservable = null;
        String title = null;
        ObservableField<ItemObservables> startItemObservable = null;
        ObservableInt progressObservable = null;
        ObservableField<ItemObservables> endItemObservable = null;
        ObservableField<String> titleObservable = null;
        // Before setViewModel this is null; each block then registers null and keeps its defaults:
        // 0 for max and progress, null for the items and title.
        ProgressViewModel presenter = viewModel;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 415 = 256 + 128 + the five field bits 1 to 16. Each block tests its own bit plus 384:
        // 385 max, 386 start item, 388 progress, 392 title, 400 end item.
        if ((dirtyFlags & 415L) != 0) {
            if ((dirtyFlags & 385) != 0) {
                // Need to get max to set to progressBar
                if (presenter != null)
                    maxObservable = presenter.maxObservable;
                // Slot 0 now listens to the current view model's max; a later max change sets bit
                // 1 through onChangeMax.
                updateRegistration(0, maxObservable);

                if (maxObservable != null)
                    max = maxObservable.get();
            }
            if ((dirtyFlags & 386) != 0) {
                // Need to get item to set to itemBinding
                if (presenter != null)
                    startItemObservable = presenter.startItem;
                updateRegistration(1, startItemObservable);

                if (startItemObservable != null)
                    startItem = startItemObservable.get();
            }
            if ((dirtyFlags & 388) != 0) {
                if (presenter != null)
                    progressObservable = presenter.progressObservable;
                updateRegistration(2, progressObservable);

                if (progressObservable != null)
                    progress = progressObservable.get();
            }
            if ((dirtyFlags & 392) != 0) {
                if (presenter != null)
                    titleObservable = presenter.titleObservable;
                updateRegistration(3, titleObservable);

                if (titleObservable != null)
                    title = titleObservable.get();
            }
            if ((dirtyFlags & 400) != 0) {
                if (presenter != null)
                    endItemObservable = presenter.endItem;
                updateRegistration(4, endItemObservable);

                if (endItemObservable != null)
                    endItem = endItemObservable.get();
            }
        }
        if ((dirtyFlags & 386) != 0) {
            // A new ItemObservables sets the child's bit 8, so it re-reads the title, value and
            // highlighted state when it executes below.
            startItemBinding.setItem(startItem);
        }
        if ((dirtyFlags & 385) != 0) {
            // Max is written before progress so the bar checks progress against the current max,
            // which the presenter sets to 100.
            progressBar.setMax(max);
        }
        if ((dirtyFlags & 388) != 0) {
            progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 400) != 0) {
            endItemBinding.setItem(endItem);
        }
        if ((dirtyFlags & 392) != 0) {
            // The header shows the title that the presenter builds from its prefix and the
            // progress value.
            TextViewBindingAdapter.setText(indexText, title);
        }
        // The children's pending bindings run on every pass, so items handed to them above reach
        // their views in the same pass.
        executeBindingsOn(startItemBinding);
        executeBindingsOn(endItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending if this binding or either child has work.
        return startItemBinding.hasPendingBindings() || endItemBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 alone selects every block of executeBindings.
            mDirtyFlags = 256L;
        }
        // The children get their own full refresh, because this binding's flags don't cover their
        // views.
        startItemBinding.invalidateAll();
        endItemBinding.invalidateAll();
        requestRebind();
    }

}
