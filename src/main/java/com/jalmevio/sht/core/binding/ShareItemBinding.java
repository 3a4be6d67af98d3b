/*
 * Binds one share-list row to a ShareItem, pushing the item's title and icon resource into the
 * row's views. setItem stores the item, marks it dirty and asks for a rebind. executeBindings then
 * copies the dirty flags under the lock and, when either the item bit or the full-invalidation bit
 * is set, applies both values. Rows are built through the inflate helpers or bindShareItem, which
 * checks the root's tag first.
 */
package com.jalmevio.sht.core.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class ShareItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the Space is looked up by id; the other views take slots 0 to 2 of the four-slot
        // binding array.
        sViewsWithIds.put(R.id.bound, 3);
    }
    // views
    public final Space boundSpace;
    private final ConstraintLayout rootLayout;
    private final ImageView shareIcon;
    public final TextView shareTitle;
    // variables
    private ShareItem item;

    public ShareItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boundSpace = (Space) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareIcon = (ImageView) bindings[2];
        this.shareIcon.setTag(null);
        this.shareTitle = (TextView) bindings[1];
        this.shareTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks the item as changed and bit 0x2 marks a full invalidation; the constructor
     * replaces the -1 start value with 0x2.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconResBind = 0;
        String titleBind = null;
        ShareItem shareItem = this.item;

        // Mask 0x3 covers both bits, so setItem (0x1 & 0x3 = 1) and invalidateAll (0x2 & 0x3 = 2)
        // each lead to a rebind of the title and icon.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves iconResBind at 0 and titleBind at null, and those defaults are
            // still pushed to the views.
            if (shareItem != null) {
                // read shareItem.title
                titleBind = shareItem.title;
                // read shareItem.iconRes
                iconResBind = shareItem.iconRes;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtil.setImageRes(this.shareIcon, iconResBind);
            TextViewBindingAdapter.setText(this.shareTitle, titleBind);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the row's item; any other id is refused with false.
        switch (variableId) {
            case 1:
                setItem((ShareItem) variable);
                return true;
        }
        return false;
    }

    public void setItem(ShareItem item) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // item.
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

public static ShareItemBinding inflateShareItem(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateShareItemWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
public static ShareItemBinding inflateShareItemWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ShareItemBinding)DataBindingUtil.inflate(inflater, R.layout.share_item, root, attachToRoot, bindingComponent);
}
public static ShareItemBinding bindShareItem(View root, DataBindingComponent bindingComponent) {
    if (!"layout/share_item_0".equals(root.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
    return new ShareItemBinding(bindingComponent, root);
}
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
