package com.jalmevio.sht.order.confirm.databinding;

import android.a.p;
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

/**
 * Binds one store row with a note field. Dirty bits: 0x1 store set, 0x2 full refresh.
 */
public class OrderConfirmStoreItemBinding extends p {

  private static final p.b_2 sIncludes = null;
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
  private android.a.g editNoteListener = new android.a.g() {
  @Override
  public void a() {
    String Model;
    StoreOrder viewModel = OrderConfirmStoreItemBinding.this.viewModel;
    // Called on note edits; reads the current text of editNote.
    Model = android.a.a.c_2.a(OrderConfirmStoreItemBinding.this.editNote);




    // With no store bound, the edit is dropped.
    if (viewModel != null) {
        viewModel.postScript = Model;
    }
  }
};

  static {
    // Indices 4 and 5 are found by id, and the constructor clears no tag on them.
    sViewsWithIds.put(R.id.order_supplier, 4);
    sViewsWithIds.put(R.id.order_goods, 5);
  }

  public OrderConfirmStoreItemBinding(android.a.d_2 bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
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
    a(root);
    invalidateAll();
  }

  public static OrderConfirmStoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.a.e_2.a());
  }
  public static OrderConfirmStoreItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, android.a.d_2 bindingComponent) {
    return (OrderConfirmStoreItemBinding)android.a.e_2.a(inflater, R.layout.order_confirm_store_item,
                root, attachToRoot, bindingComponent);
  }
  public static OrderConfirmStoreItemBinding bind(View view, android.a.d_2 bindingComponent) {
    if (!"layout/order_confirm_store_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OrderConfirmStoreItemBinding(bindingComponent, view);
  }
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    g();
  }

  @Override
  public boolean e() {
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
        mDirtyFlags |= 0x1L;
    }
    // Sets only 0x1, so the note listener is not attached again.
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String ModelPostScript = null;
    String ModelStoreName = null;
    String ModelSupplierLabel = null;
    StoreOrder Model = this.viewModel;

    // A null store binds null to all three text views.
    if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read store.postScript
                    ModelPostScript = Model.postScript;
                    // read store.supplierLabel
                    ModelSupplierLabel = Model.supplierLabel;
                    // read store.storeName
                    ModelStoreName = Model.storeName;
                }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // Writes postScript back into editNote, which then holds the bound store's note.
        android.a.a.c_2.a(this.editNote, ModelPostScript);
        android.a.a.c_2.a(this.textSupplier, ModelSupplierLabel);
        android.a.a.c_2.a(this.textStoreName, ModelStoreName);
    }
    // Only invalidateAll() sets 0x2, so the listener is attached on the constructor's first pass.
    if ((dirtyFlags & 0x2L) != 0) {

        android.a.a.c_2.a(this.editNote, (android.a.a.c_2.b_2)null, (android.a.a.c_2.c_3)null, (android.a.a.c_2.a_2)null, editNoteListener);
    }
}

}
