/*
 * Binds a three-view splash layout to a VisibilityToggle view model and copies its observable
 * visibility int onto the image and the skip text. Setting the model, a change in its
 * ObservableInt, or invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and applies the value.
 * updateRegistration ties the current ObservableInt to local field 0, so its later changes come
 * back through onFieldChange.
 */
package com.jalmevio.sht.binding;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.splash.VisibilityToggle;

public class SplashActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView splashImage;
    public final TextView skipText;
    private final FrameLayout rootLayout;
    private VisibilityToggle viewModel;
    /**
     * Bits: 0x1 means the observed visibility changed, 0x2 means a new view model was set, and 0x4
     * means everything is invalid. The constructor's invalidateAll replaces the initial -1 with
     * 0x4.
     */
    private long dirtyFlags = -1L;

    public SplashActivityBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // The three views are found by index (0 root, 1 image, 2 text), matching the casts below,
        // and each tag is then cleared.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.splashImage = (ImageView) bindings[1];
        this.splashImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipText = (TextView) bindings[2];
        this.skipText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static SplashActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/splash_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new SplashActivityBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(ObservableInt ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setViewModel((VisibilityToggle) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(VisibilityToggle ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one step means a change that arrives during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt viewModelVisibility = null;
        int viewModelVisibilityViewVISIBILITYVISIBLEViewGONE = 0;
        VisibilityToggle viewModel = this.viewModel;

        // Any of the three bits makes the model be read again; a null model or a null visibility
        // leaves the value at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelVisibility = viewModel.visibility;
            }
            updateRegistration(0, viewModelVisibility);

            if (viewModelVisibility != null) {
                viewModelVisibilityViewVISIBILITYVISIBLEViewGONE = viewModelVisibility.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The int goes straight to setVisibility, so the model must hold a View visibility
            // constant.
            this.splashImage.setVisibility(viewModelVisibilityViewVISIBILITYVISIBLEViewGONE);
            this.skipText.setVisibility(viewModelVisibilityViewVISIBILITYVISIBLEViewGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
