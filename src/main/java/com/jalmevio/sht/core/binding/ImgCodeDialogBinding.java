/*
 * Binds the image-code dialog layout. It maps the root LinearLayout and four child views by id
 * into fixed slots, and exposes the image, the code input and the two buttons as fields. The
 * dialog has no variables, so setVariable accepts nothing and executeBindings only clears the
 * dirty flags. Callers read and drive the views directly.
 */
package com.jalmevio.sht.core.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.splash.R;

public class ImgCodeDialogBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.code, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.apply, 4);
    }
    // views
    public final TextView applyButton;
    public final TextView closeButton;
    public final EditText codeInput;
    public final ImageView imageView;
    private final LinearLayout rootLayout;

    public ImgCodeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a five-slot array: slot 0 is the root, and slots 1 to 4 come from the
        // id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.applyButton = (TextView) bindings[4];
        this.closeButton = (TextView) bindings[3];
        this.codeInput = (EditText) bindings[2];
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This initializer runs after super() but before the rest of the constructor, so the
     * invalidateAll call there replaces this all-bits -1 with 0x2.
     */
    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped out under the lock so that a concurrent invalidateAll is not
            // lost; with no variables there is nothing to apply afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

public static ImgCodeDialogBinding bindImgCode(View root, DataBindingComponent bindingComponent) {
    // The root must carry this exact tag; otherwise binding fails with a RuntimeException that
    // names the tag it found.
    if (!"layout/dialog_img_code_0".equals(root.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new ImgCodeDialogBinding(bindingComponent, root);
}
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
