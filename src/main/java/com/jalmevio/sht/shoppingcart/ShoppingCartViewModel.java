/*
 * Keeps the cart screen's summary state in observable fields for the layout binding to read, and
 * keeps the recIds of checked rows in selectedIds. A check change on a row reaches setItemChecked
 * or onItemChanged, which update the set and allChecked and then call updateTotal to rescan every
 * row in the adapter. checkout sends the set as one comma-joined string to the order confirmation
 * screen. reset empties the set and zeroes the texts, and setDeleteMode calls it, so each mode
 * switch drops the selection.
 */
package com.jalmevio.sht.shoppingcart;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.util.ArraySet;
import android.view.View;

import com.biao.intent.router.Router;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.core.util.MoneyFormat;
import com.jalmevio.sht.core.util.ToastHelper;

public class ShoppingCartViewModel implements CartItemViewModel.OnItemChangedListener {

  public final ObservableField<String> priceText = new ObservableField<>();
  public final ObservableField<String> settleText = new ObservableField<>();
  public final ObservableBoolean allChecked = new ObservableBoolean();
  public final ObservableInt editVisibility = new ObservableInt(View.GONE);
  public final ObservableInt settleVisibility = new ObservableInt(View.VISIBLE);

  private final ListContract.ListView cartSource;
  private final ToastHelper notifier;
  /**
   * An id already in the set makes add return false, so allChecked is tested only when the set
   * grows.
   */
  private final ArraySet<String> selectedIds = new ArraySet<>();

  /**
   * In delete mode updateSettleText shows one fixed label and ignores the count.
   */
  private boolean deleteMode;

  public ShoppingCartViewModel(ListContract.ListView cartSource, ToastHelper notifier) {
    this.cartSource = cartSource;
    this.notifier = notifier;
    // reset fills priceText and settleText before any binding reads them.
    reset();
  }

  private void updatePrice(float price) {
    priceText.set("\u00a5" + price);
  }

  private void updateSettleText(int count) {
    if (deleteMode) {
      settleText.set("\u5220\u9664");
    } else {
      // With count 0 the label is shown bare; with count 3 the same label is followed by "(3)".
      settleText.set(count == 0 ? "\u7ed3\u7b97" : "\u7ed3\u7b97(" + count + ")");
    }
  }

  /**
   * count adds quantities, not rows: two selected valid rows at 2.5 × 2 and 10 × 1 give total 15.0
   * and count 3. Each row is cast to CartItemViewModel, so the adapter must hold only that type.
   */
  private void updateTotal() {
    float total = 0;
    int count = 0;
    for (int i = 0; i < cartSource.getAdapter().size(); i++) {
      CartItemViewModel model = (CartItemViewModel) cartSource.getAdapter().get(i);
      if (model.valid && model.isSelected()) {
        // A row counts only if it is valid, its own flag is set and its recId is in the set.
        if (selectedIds.contains(model.goods.recId)) {
          total += model.goods.price * model.goods.quantity;
          count += model.goods.quantity;
        }
      }
    }
    priceText.set("\u00a5" + MoneyFormat.formatMoney(total));
    updateSettleText(count);
  }

  void checkout(Context context) {
    // With nothing selected a toast is shown and no screen opens.
    if (selectedIds.size() == 0) {
      notifier.show("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4ef6");
    } else {
      StringBuilder builder = new StringBuilder();
      for (String recId : selectedIds) {
        // Each id gets a leading comma and substring(1) drops the first one: ids a and b give
        // ",a,b" and then "a,b".
        builder.append(",");
        builder.append(recId);
      }
      Bundle bundle = new Bundle();
      bundle.putString("shopping_cart_ids", builder.substring(1));
      Router.with(context).open("activity_order_confirm", bundle);
    }
  }

  @Override
  public void onItemChanged(CartItemViewModel item) {
    // Unlike setItemChecked this does not write the flag; it acts on the item's current state.
    updateItemChecked(item);
  }

  public void setItemChecked(CartItemViewModel item, boolean checked) {
    item.selected.set(checked);
    LogUtil.log("ShoppingCartViewModel", "item checked:" + item.isSelected());
    if (item.isSelected()) {
      if (selectedIds.add(item.goods.recId)) {
        // The size is compared with all adapter rows, invalid ones included.
        if (selectedIds.size() == cartSource.getAdapter().size()) {
          allChecked.set(true);
        }
      }
      updateTotal();
    } else {

      if (selectedIds.remove(item.goods.recId)) {
        updateTotal();
      }
      // allChecked is cleared on any uncheck; the total is redone only if the id was in the set.
      allChecked.set(false);
    }
  }

  public void setDeleteMode(boolean deleteMode) {
    this.deleteMode = deleteMode;
    setSettleVisible(!deleteMode);
    // reset runs after the flag change so updateSettleText picks the label for the new mode.
    reset();
  }

  public boolean isDeleteMode() {
    return deleteMode;
  }

  public boolean isSelected(String recId) {
    return selectedIds.contains(recId);
  }

  public void reset() {
    updatePrice(0);
    updateSettleText(0);
    allChecked.set(false);
    selectedIds.clear();
  }

  public void updateItemChecked(CartItemViewModel item) {
    LogUtil.log("ShoppingCartViewModel", "item checked:" + item.isSelected());
    if (item.isSelected()) {
      if (selectedIds.add(item.goods.recId)) {
        if (selectedIds.size() == cartSource.getAdapter().size()) {
          allChecked.set(true);
        }
      }
      updateTotal();
    } else {

      if (selectedIds.remove(item.goods.recId)) {
        updateTotal();
      }
      allChecked.set(false);
    }
  }

  public void setEditVisible(boolean editVisible) {
    this.editVisibility.set(editVisible ? View.VISIBLE : View.GONE);
  }

  public void setSettleVisible(boolean settleVisible) {
    // INVISIBLE keeps the settle views' space, unlike GONE in setEditVisible.
    settleVisibility.set(settleVisible ? View.VISIBLE : View.INVISIBLE);
  }

  public boolean isAllChecked() {
    return allChecked.get();
  }

  public ArraySet<String> getSelectedIds() {
    // Returns the set itself, so changes by the caller change what updateTotal and checkout see.
    return selectedIds;
  }
}
