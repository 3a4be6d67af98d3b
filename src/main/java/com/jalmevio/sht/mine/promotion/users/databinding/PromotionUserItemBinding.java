package com.jalmevio.sht.mine.promotion.users.databinding;

import android.a.p;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.mine.promotion.users.PromotionUserItem;
import com.jalmevio.sht.mine.promotion.users.R;

/**
 * mine_promotion_users_item
 * @layout layout/mine_promotion_users_item_0
 */
public class PromotionUserItemBinding extends p {

    private static final p.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final TextView primaryText;

    private final TextView secondaryText;

    private PromotionUserItem mItem;

    /**
     * Dirty bits: 0x1 marks an item change from setItem, and 0x2 is set by k(). The field starts
     * at -1, so every bit is dirty until the constructor's k() call narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PromotionUserItemBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The count 3 matches bindings[0] to bindings[2], which are read below. A new bound view
        // needs both changed.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        a(root);
        k();
    }

    /**
     * k() assigns rather than ORs, so a pending 0x1 is dropped. d() still re-reads mItem because
     * its mask 0x3 covers 0x2.
     */
    public void k() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public static PromotionUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.a.e_2.a());
    }


    public static PromotionUserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (PromotionUserItemBinding)android.a.e_2.a(inflater, R.layout.mine_promotion_users_item, root, attachToRoot, bindingComponent);
    }


    public static PromotionUserItemBinding bind(View view, android.a.d_2 bindingComponent) {
        // Only a view whose tag is exactly this layout string is accepted. Any other tag,
        // including null, throws.
        if (!"layout/mine_promotion_users_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PromotionUserItemBinding(bindingComponent, view);
    }


    /**
     * A null item is allowed. d() then writes null to both texts.
     */
    public void setItem(PromotionUserItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        super.g();
    }


    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so bits set while this pass runs survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAmountText = null;
        java.lang.String itemName = null;
        PromotionUserItem item = mItem;

        // Either bit refreshes both texts. For example, flags 0x2 alone (0x2 & 0x3 = 0x2) still
        // rebinds name and amount.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.amountText
                itemAmountText = item.amountText;
                // read item.name
                itemName = item.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.a.a.c_2.a(this.primaryText, itemName);
            android.a.a.c_2.a(this.secondaryText, itemAmountText);
        }
    }
}
