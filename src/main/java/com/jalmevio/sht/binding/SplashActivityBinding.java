package com.jalmevio.sht.binding;

import android.a.k;
import android.a.p;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.splash.VisibilityToggle;

/**
 * Binds a VisibilityToggle to the splash layout. The dirtyFlags bits are: 0x1 when the visibility
 * field changed, 0x2 when the view model was replaced, and 0x4 when a full rebind was requested.
 */
public class SplashActivityBinding extends p {
    private static final p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView splashImage;
    public final TextView skipText;
    private final FrameLayout rootLayout;
    private VisibilityToggle viewModel;
    private long dirtyFlags = -1L;

    public SplashActivityBinding(android.a.d_2 bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = a(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.splashImage = (ImageView) bindings[1];
        this.splashImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipText = (TextView) bindings[2];
        this.skipText.setTag(null);
        a(view);
        invalidateFlags();
    }

    public static SplashActivityBinding bind(View view, android.a.d_2 bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, including null,
        // throws.
        if (!"layout/splash_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new SplashActivityBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(k ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setViewModel(VisibilityToggle ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(1);
        super.g();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((k) object, fieldId);
        }
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so a change that arrives during the rebind
        // marks the binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        k viewModelVisibility = null;
        // Stays 0, which is View.VISIBLE, when there is no view model or no visibility, so both
        // views then show.
        int viewModelVisibilityViewVISIBILITYVISIBLEViewGONE = 0;
        VisibilityToggle viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelVisibility = viewModel.visibility;
            }
            a(0, viewModelVisibility);

            if (viewModelVisibility != null) {
                viewModelVisibilityViewVISIBILITYVISIBLEViewGONE = viewModelVisibility.b();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image and the skip text always get the same visibility.
            this.splashImage.setVisibility(viewModelVisibilityViewVISIBILITYVISIBLEViewGONE);
            this.skipText.setVisibility(viewModelVisibilityViewVISIBILITYVISIBLEViewGONE);
        }
    }

    public void invalidateFlags() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by the full-rebind
            // bit.
            dirtyFlags = 0x4L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
