/*
 * Binds one store section of the order-confirmation list to a StoreOrder, with two-way binding for
 * the note field. Outward, executeBindings copies postscript, supplierLabel and priceLabel into
 * the note EditText and two TextViews. Inward, a text watcher calls editNoteListener after each
 * edit, and the listener writes the EditText's text into the bound store's postscript. The dirty
 * bits are 0x1 for a store set and 0x2 for full invalidation, and the watcher is installed only on
 * a pass that carries 0x2.
 */
package com.jalmevio.sht.order.confirm.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.order.confirm.R;
import com.jalmevio.sht.order.confirm.StoreOrder;

public class OrderConfirmStoreItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 4 and 5 hold the goods title and goods list, found by id, so the constructor leaves
   * their tags alone.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final EditText editNote;
  public final TextView textStoreName;
  public final RecyclerView recyclerGoods;
  public final TextView textGoodsTitle;
  private final LinearLayout constraintStore;
  private final TextView textSupplier;
  private long mDirtyFlags = -1;
  private StoreOrder viewModel;
  // writes the edited note back into the bound store
  private android.databinding.InverseBindingListener editNoteListener = new android.databinding.InverseBindingListener() {
  @Override
  public void onChange() {
    String Model;
    // The store is read when the change happens, so after setStore the same listener writes into
    // the new store.
    StoreOrder viewModel = OrderConfirmStoreItemBinding.this.viewModel;
    Model = android.databinding.adapters.TextViewBindingAdapter.getTextString(OrderConfirmStoreItemBinding.this.editNote);




    // With no store bound, the edit stays only in the EditText.
    if (viewModel != null) {
        viewModel.postscript = Model;
    }
  }
};

  static {
    sViewsWithIds.put(R.id.order_supplier, 4);
    sViewsWithIds.put(R.id.order_goods, 5);
  }

  public OrderConfirmStoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observable slots: StoreOrder fields are plain, so a postscript change made elsewhere
    // shows only after setStore or invalidateAll.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.editNote = ((android.widget.EditText) bindings[3]);
    this.editNote.setTag(null);
    this.constraintStore = ((android.widget.LinearLayout) bindings[0]);
    this.constraintStore.setTag(null);
    this.textSupplier = ((android.widget.TextView) bindings[1]);
    this.textSupplier.setTag(null);
    this.textStoreName = ((android.widget.TextView) bindings[2]);
    this.textStoreName.setTag(null);
    this.recyclerGoods = ((android.support.v7.widget.RecyclerView) bindings[5]);
    this.textGoodsTitle = ((android.widget.TextView) bindings[4]);
    setRootTag(root);
    // This 0x2 bit is what installs the note watcher during the first pass.
    invalidateAll();
  }

  public static OrderConfirmStoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overload that passes the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static OrderConfirmStoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (OrderConfirmStoreItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.order_confirm_store_item,
                root, attachToRoot, bindingComponent);
  }
  public static OrderConfirmStoreItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any tag other than this layout's marker, null included, throws before a binding is built.
    if (!"layout/order_confirm_store_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OrderConfirmStoreItemBinding(bindingComponent, view);
  }
  public void invalidateAll() {
    synchronized (this) {
        // Assigning over a pending 0x1 changes nothing, since both bits fall within mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void setStore(StoreOrder Model) {
    this.viewModel = Model;
    synchronized(this) {
        // Sets only 0x1, so the texts refresh while the watcher from the first pass is kept rather
        // than installed again.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (1 == variableId) {
      // A value for id 1 that is not a StoreOrder throws ClassCastException; other ids return
      // false.
      setStore((StoreOrder) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Snapshot and clear under the lock, as in the other bindings.
        mDirtyFlags = 0;
    }
    String ModelPostScript = null;
    String ModelStoreName = null;
    String ModelSupplierLabel = null;
    StoreOrder Model = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null store sets all three texts to null.
                if (Model != null) {
                    // read store.postScript
                    ModelPostScript = Model.postscript;
                    // read store.supplierLabel
                    ModelSupplierLabel = Model.supplierLabel;
                    // read store.storeName
                    ModelStoreName = Model.priceLabel;
                }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // The library adapter skips the write when the text is unchanged, so a postscript that
        // came from the user's own edit is not written back over the EditText.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.editNote, ModelPostScript);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.textSupplier, ModelSupplierLabel);
        // textStoreName shows the store's priceLabel.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.textStoreName, ModelStoreName);
    }
    // Runs after the texts are set, so in the first pass the initial setText happens before the
    // watcher exists and does not call editNoteListener.
    if ((dirtyFlags & 0x2L) != 0) {

        // Only the after-change inverse listener is attached; the three null callbacks leave other
        // text events unhandled.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNote, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNoteListener);
    }
}

}
