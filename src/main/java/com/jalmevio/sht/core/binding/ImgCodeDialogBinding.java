package com.jalmevio.sht.core.binding;

import android.a.d_2;
import android.a.p;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.splash.R;

/**
 * Binding for the image-code dialog layout; it binds no variables, so it only holds view
 * references.
 */
public class ImgCodeDialogBinding extends p {
    
    private static final p.b_2 sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, hence the size of
     * 5.
     */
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

    public ImgCodeDialogBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.applyButton = (TextView) bindings[4];
        this.closeButton = (TextView) bindings[3];
        this.codeInput = (EditText) bindings[2];
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        invalidateAll();
    }

    /**
     * Starts at -1 so every bit reads as dirty before invalidateAll first runs.
     */
    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2;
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

    /**
     * Only clears the flags, since there are no variables to push to the views.
     */
    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

public static ImgCodeDialogBinding bindImgCode(View root, d_2 bindingComponent) {
    if (!"layout/dialog_img_code_0".equals(root.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new ImgCodeDialogBinding(bindingComponent, root);
}
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
