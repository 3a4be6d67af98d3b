package com.jalmevio.sht.core.binding;

import android.a.a.c_2;
import android.a.d_2;
import android.a.e_2;
import android.a.p;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.core.R;
import com.jalmevio.sht.core.share.ShareItem;
import com.jalmevio.sht.core.util.ViewUtil;

/**
 * Binds a ShareItem to the icon and title of one share_item row.
 */
public class ShareItemBinding extends p {
    
    private static final p.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only R.id.bound is looked up by id, at slot 3; root, title and icon take slots 0, 1 and
        // 2, so the array has 4 entries.
        sViewsWithIds.put(R.id.bound, 3);
    }
    // views
    public final Space boundSpace;
    private final ConstraintLayout rootLayout;
    private final ImageView shareIcon;
    public final TextView shareTitle;
    // variables
    private ShareItem item;

    public ShareItemBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boundSpace = (Space) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareIcon = (ImageView) bindings[2];
        this.shareIcon.setTag(null);
        this.shareTitle = (TextView) bindings[1];
        this.shareTitle.setTag(null);
        a(root);
        invalidateAll();
    }

    /**
     * -1 marks every bit dirty until invalidateAll narrows it to 0x2.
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

    @Override
    protected void d() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setItem during binding sets 0x1 again
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconResBind = 0;
        String titleBind = null;
        ShareItem shareItem = this.item;

        // 0x1 is set by setItem and 0x2 by invalidateAll; either one rebinds both views.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item still rebinds, with icon 0 and a null title.
            if (shareItem != null) {
                // read shareItem.title
                titleBind = shareItem.title;
                // read shareItem.iconRes
                iconResBind = shareItem.iconRes;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtil.setImageRes(this.shareIcon, iconResBind);
            c_2.a(this.shareTitle, titleBind);
        }
    }

    /**
     * The field is written before the flag, so a bind that sees 0x1 also sees the new item.
     */
    public void setItem(ShareItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(1);
        super.g();
    }

public static ShareItemBinding inflateShareItem(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateShareItemWithComponent(inflater, root, attachToRoot, e_2.a());
}
public static ShareItemBinding inflateShareItemWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d_2 bindingComponent) {
    return (ShareItemBinding)e_2.a(inflater, R.layout.share_item, root, attachToRoot, bindingComponent);
}
public static ShareItemBinding bindShareItem(View root, d_2 bindingComponent) {
    if (!"layout/share_item_0".equals(root.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new ShareItemBinding(bindingComponent, root);
}
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
