/*
 * Binds the cash account info layout to a CashAccountInfoViewModel, copying its plain fields into
 * two cards and their text views. setAccount and invalidateAll set bits in dirtyFlags and request
 * a rebind. executeBindings then reads and clears those bits under the binding's lock and writes
 * the colors, texts and visibilities. The view model is read once per pass and is not observed, so
 * later edits to its fields appear only after setAccount or invalidateAll is called again.
 */
package com.jalmevio.sht.mine.a;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalmevio.sht.mine.R;
import com.jalmevio.sht.mine.cash.account.CashAccountInfoViewModel;

public class CashAccountInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private CashAccountInfoViewModel account;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll narrows it to 2 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;
    public final CardView cardView;
    public final TextView dateView;
    public final TextView balanceView;
    public final TextView bankView;
    public final TextView titleView;
    public final TextView subtitleView;
    private final ConstraintLayout rootLayout;
    private final CardView secondCardView;
    public final TextView statusView;
    public final TextView hintView;

    static {
        // These two views carry no binding tag, so their resource ids are mapped to slots 8 and 9.
        // Unlike the tagged views, they get no setTag(null) call, and executeBindings never writes
        // to them.
        sViewsWithIds.put(R.id.title1, 8);
        sViewsWithIds.put(R.id.title2, 9);
    }

    public CashAccountInfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // mapBindings fills a 10-slot array. Tagged views go to the index in their tag, and
        // bankView and statusView go to the slots mapped above.
        Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondCardView = (CardView) bindings[4];
        this.secondCardView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.balanceView = (TextView) bindings[6];
        this.balanceView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.bankView = (TextView) bindings[8];
        this.statusView = (TextView) bindings[9];
        this.hintView = (TextView) bindings[7];
        this.hintView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static CashAccountInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag raises a
        // RuntimeException that carries the actual tag.
        if ("layout/mine_cash_account_info_ing_or_ok_0".equals(view.getTag())) {
            return new CashAccountInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Same check as above, using the process-wide default DataBindingComponent.
     */
    public static CashAccountInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Stores the model, sets bit 1 and requests a rebind. The views change only when
     * executeBindings runs.
     */
    public void setAccount(CashAccountInfoViewModel account) {
        this.account = account;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setAccount((CashAccountInfoViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this binding never reacts to field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitleText;
        int secondCardColor;
        String dateText;
        int balanceVisibility;
        int navigation;
        int text;
        String bank;
        String hintText;
        String titleText;
        // The flags are copied and cleared under the lock. A setAccount that races with this pass
        // leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CashAccountInfoViewModel account = this.account;
        // With no model, both card colors become 0 (a fully transparent ARGB int), every text
        // becomes null and every visibility becomes 0, which means VISIBLE.
        if ((3 & dirtyFlags) == 0 || account == null) {
            subtitleText = null;
            secondCardColor = 0;
            dateText = null;
            hintText = null;
            navigation = 0;
            balanceVisibility = 0;
            text = 0;
            bank = null;
            titleText = null;
        } else {
            bank = account.bankText;
            secondCardColor = account.holderColor;
            text = account.accountColor;
            dateText = account.nameText;
            balanceVisibility = account.bankVisibility;
            navigation = account.accountVisibility;
            hintText = account.holderText;
            subtitleText = account.cardText;
            titleText = account.accountText;
        }
        // Mask 3 matches either the setAccount bit 1 or the invalidateAll bit 2. The value read
        // from bankVisibility drives both balanceView and hintView, while dateView follows
        // accountVisibility.
        if ((dirtyFlags & 3) != 0) {
            this.cardView.setCardBackgroundColor(text);
            this.secondCardView.setCardBackgroundColor(secondCardColor);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.balanceView, bank);
            this.balanceView.setVisibility(balanceVisibility);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            this.dateView.setVisibility(navigation);
            TextViewBindingAdapter.setText(this.hintView, hintText);
            this.hintView.setVisibility(balanceVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Nonzero flags mean a write to the views is still owed.
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
