package com.jalmevio.sht.mine.promotion.bounty.databinding;

import android.a.a.c_2;
import android.a.e_2;
import android.a.p;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevio.sht.mine.promotion.bounty.BountyRewardItem;
import com.jalmevio.sht.mine.promotion.bounty.R;

public class BountyTotalItemBinding extends p {
    private static final p.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final TextView selectableText;
    /**
     * The constructor's k() call replaces this with 2. Bits: 1 = setModel, 2 = k(). Mask 3 covers
     * both.
     */
    private long dirtyFlags = -1L;
    private BountyRewardItem model;
    public final TextView titleText;
    public final TextView descriptionText;

    public BountyTotalItemBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 root, 1 descriptionText, 2 titleText, 3 selectableText. With no ids mapped, the
        // size 4 covers them all.
        Object[] bindings = a(bindingComponent, root, 4, includes, viewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectableText = (TextView) bindings[3];
        this.selectableText.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        a(root);
        k();
    }

    public static BountyTotalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e_2.a());
    }

    public static BountyTotalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (BountyTotalItemBinding) e_2.a(inflater, R.layout.mine_promotion_bounty_total_item, root, attachToRoot, bindingComponent);
    }

    public static BountyTotalItemBinding bind(View view, android.a.d_2 bindingComponent) {
        if ("layout/mine_promotion_bounty_total_item_0".equals(view.getTag())) {
            return new BountyTotalItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setModel(BountyRewardItem model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(1);
        super.g();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Always false, so only setModel and k() ever mark this binding dirty.
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags;
        boolean obtained = false;
        String amount = null;
        String statusText = null;
        String description = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BountyRewardItem model = this.model;
        // With a null model, obtained stays false and all three strings stay null.
        if ((3 & dirtyFlags) != 0 && model != null) {
            obtained = model.obtained;
            amount = model.amountText;
            statusText = model.statusText;
            description = model.title;
        }
        if ((3 & dirtyFlags) != 0) {
            // The mapping crosses the field names: amountText goes to titleText, statusText to
            // selectableText, and title to descriptionText.
            c_2.a(this.titleText, amount);
            c_2.a(this.selectableText, statusText);
            // The selected state follows obtained, so a null model always leaves the view
            // unselected.
            this.selectableText.setSelected(obtained);
            c_2.a(this.descriptionText, description);
        }
    }

    @Override
    public boolean e() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    public void k() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        g();
    }
}
