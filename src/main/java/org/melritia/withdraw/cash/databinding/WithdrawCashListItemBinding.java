/*
 * Binds one withdrawal list row to its views. The constructor takes the root LinearLayout and five
 * TextViews out of the inflated layout. setItem stores a WithdrawCashItem, sets its dirty bit and
 * asks for a rebind. executeBindings then takes and clears the dirty bits under the lock and
 * copies the item's five preformatted strings into the text views. Instances come from inflate,
 * which goes through DataBindingUtil with the row layout, or from bind, which first checks the
 * view's layout tag.
 */
package org.melritia.withdraw.cash.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.melritia.withdraw.cash.list.WithdrawCashItem;

public class WithdrawCashListItemBinding extends ViewDataBinding {
  /**
   * With no included layouts and no extra id table, mapBindings fills only the six tagged views,
   * at indexes 0 to 5.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootLayout;
  private final TextView dateText;
  private final TextView amountText;
  private final TextView destinationText;
  private final TextView applyTimeText;
  private final TextView statusText;
  // variables
  private WithdrawCashItem item;

  /**
   * No field inside the item is observed, so this path never starts a rebind; only setItem and
   * invalidateAll do.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // bit 0: item changed, bit 1: full rebind requested
  private long dirtyFlags = -1;

  public WithdrawCashListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 6 sizes the array that mapBindings fills; each index is then cast to the view type
    // the layout puts there.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Each view's binding tag is cleared once it has been captured, so only the root keeps a tag,
    // set by setRootTag below.
    this.rootLayout.setTag(null);
    this.dateText = (TextView) bindings[1];
    this.dateText.setTag(null);
    this.amountText = (TextView) bindings[2];
    this.amountText.setTag(null);
    this.destinationText = (TextView) bindings[3];
    this.destinationText.setTag(null);
    this.applyTimeText = (TextView) bindings[4];
    this.applyTimeText.setTag(null);
    this.statusText = (TextView) bindings[5];
    this.statusText.setTag(null);
    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Schedules a first pass at once, so the views are written even before setItem is called; with
    // no item, all five texts are set to null.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flags start at -1 and the constructor sets them to 0x2, so a new binding reports
      // pending work until executeBindings has run.
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops a pending 0x1, but executeBindings masks with 0x3
        // and treats both bits the same.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public static WithdrawCashListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static WithdrawCashListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (WithdrawCashListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, org.melritia.withdraw.cash.R.layout.fragment_withdraw_cash_list_item, root, attachToRoot, bindingComponent);
  }
  public static WithdrawCashListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view whose tag is not this layout's tag fails fast instead of being cast into the wrong
    // binding.
    if (!"layout/fragment_withdraw_cash_list_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WithdrawCashListItemBinding(bindingComponent, view);
  }
  public void setItem(WithdrawCashItem Item) {
    this.item = Item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Id 1 is the same id that setVariable routes to setItem.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 1 is known; any other id returns false so the caller can tell it was not
    // applied.
    switch (variableId) {
      case 1:
        // A value that is not a WithdrawCashItem throws ClassCastException here.
        setItem((WithdrawCashItem) variable);
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags under the lock means a setItem arriving during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemApplyTime = null;
    java.lang.String itemStatus = null;
    java.lang.String itemDate = null;
    java.lang.String itemAmount = null;
    java.lang.String itemDestination = null;

    // The mask 0x3 covers both an item change and a full rebind.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves all five strings null, which clears every text view.
        if (item != null) {
            // read item.applyTime
            itemApplyTime = item.applyTime;
            // read item.status
            itemStatus = item.status;
            // read item.date
            itemDate = item.date;
            // read item.amount
            itemAmount = item.amount;
            // read item.destination
            itemDestination = item.destination;
        }
    }
    // Same mask as the read above, so the views are written exactly when the values were read.
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemDate);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemAmount);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.destinationText, itemDestination);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.applyTimeText, itemApplyTime);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemStatus);
    }
  }
}
