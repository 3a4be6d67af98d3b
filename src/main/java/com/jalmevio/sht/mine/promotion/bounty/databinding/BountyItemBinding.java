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

import com.jalmevio.sht.mine.promotion.bounty.BountyIncomeItem;
import com.jalmevio.sht.mine.promotion.bounty.R;

public class BountyItemBinding extends p {
    private static final p.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final TextView labelText;
    /**
     * The constructor's k() call replaces this with 2. Bits: 1 = setModel, 2 = k(). Mask 3 covers
     * both.
     */
    private long dirtyFlags = -1L;
    private BountyIncomeItem model;
    public final TextView valueText;
    public final TextView descriptionText;

    public BountyItemBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No ids are mapped, so only slots 0 to 3 are filled: root, descriptionText, valueText and
        // labelText.
        Object[] bindings = a(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        a(root);
        k();
    }

    public static BountyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e_2.a());
    }

    public static BountyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
        return (BountyItemBinding) e_2.a(inflater, R.layout.mine_promotion_bounty_item, root, attachToRoot, bindingComponent);
    }

    public static BountyItemBinding bind(View view, android.a.d_2 bindingComponent) {
        if ("layout/mine_promotion_bounty_item_0".equals(view.getTag())) {
            return new BountyItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setModel(BountyIncomeItem model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(1);
        super.g();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever sets a dirty bit here. Only setModel and k() do.
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags;
        String amount = null;
        String dateText = null;
        String description = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BountyIncomeItem model = this.model;
        // With a null model, all three strings stay null and are still written to the views below.
        if ((3 & dirtyFlags) != 0 && model != null) {
            amount = model.amountText;
            dateText = model.dateText;
            description = model.description;
        }
        if ((3 & dirtyFlags) != 0) {
            // The mapping crosses the field names: description goes to labelText, amount to
            // valueText, and dateText to descriptionText.
            c_2.a(this.labelText, description);
            c_2.a(this.valueText, amount);
            c_2.a(this.descriptionText, dateText);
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
