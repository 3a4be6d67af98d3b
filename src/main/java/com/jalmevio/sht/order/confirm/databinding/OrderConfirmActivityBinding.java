/*
 * Binds the order-confirmation screen's views to an OrderConfirmViewModel: the view model's
 * consignee, its hasConsignee flag and its two price labels drive the name and total text, the
 * consignee include, and whether the address block or the pay label is shown. setViewModel,
 * invalidateAll and the three observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later reads those bits to decide which properties to read again and
 * which views to update. The bits are 0x1 for hasConsignee, 0x2 for goodsPriceLabel, 0x4 for
 * totalPriceLabel, 0x8 when the view model is replaced and 0x10 for a full invalidation. The
 * included consignee binding is invalidated, checked for pending work and executed together with
 * this one.
 */
package com.jalmevio.sht.order.confirm.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.order.common.ConsigneeInfo;
import com.jalmevio.sht.order.common.binding.ConsigneeBinding;
import com.jalmevio.sht.order.confirm.OrderConfirmViewModel;
import com.jalmevio.sht.order.confirm.R;

public class OrderConfirmActivityBinding extends ViewDataBinding {

  /**
   * Root view index 3 holds one include, the consignee_address layout, and its binding lands at
   * index 5 of the 11-slot bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  /**
   * Maps view ids to binding slots 6 to 10 for views found by id rather than by binding tag, which
   * is why the constructor clears no tag on these views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ConstraintLayout constraintRoot;
  public final TextView textTotal;
  public final RecyclerView recyclerStores;
  public final TextView textPay;
  public final ImageView imageRef1;
  public final ImageView imageRef2;
  public final Toolbar toolbar;
  private final ConstraintLayout constraintContent;
  private final TextView textName;
  private final ConsigneeBinding addressInclude;
  private final TextView textPayLabel;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
   * any pass runs.
   */
  private long mDirtyFlags = -1;
  private OrderConfirmViewModel viewModel;

  static {
    sIncludes.setIncludes(3, new String[]{"consignee_address"}, new int[]{5}, new int[]{R.layout.consignee_address});
    sViewsWithIds.put(com.jalmevio.sht.R.id.toolbar, 6);
    sViewsWithIds.put(R.id.pay, 7);
    sViewsWithIds.put(R.id.reference1, 8);
    sViewsWithIds.put(R.id.reference2, 9);
    sViewsWithIds.put(com.jalmevio.sht.R.id.order_stores, 10);
  }

  public OrderConfirmActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 3 reserves three observable slots, the ones onFieldChange numbers 0 to 2.
    super(bindingComponent, root, 3);
    // Walks the view tree once and fills 11 slots: tagged views by their binding index, id-mapped
    // views through sViewsWithIds, and the include at slot 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.constraintRoot = ((android.support.constraint.ConstraintLayout) bindings[3]);
    this.constraintRoot.setTag(null);
    this.constraintContent = ((android.support.constraint.ConstraintLayout) bindings[0]);
    this.constraintContent.setTag(null);
    this.textName = ((android.widget.TextView) bindings[1]);
    this.textName.setTag(null);
    this.addressInclude = (ConsigneeBinding) bindings[5];
    // Registers the include as a child binding of this one.
    setContainedBinding(this.addressInclude);
    this.textPayLabel = ((android.widget.TextView) bindings[4]);
    this.textPayLabel.setTag(null);
    this.textTotal = ((android.widget.TextView) bindings[2]);
    this.textTotal.setTag(null);
    this.recyclerStores = ((android.support.v7.widget.RecyclerView) bindings[10]);
    this.textPay = ((android.widget.TextView) bindings[7]);
    this.imageRef1 = ((android.widget.ImageView) bindings[8]);
    this.imageRef2 = ((android.widget.ImageView) bindings[9]);
    this.toolbar = ((android.support.v7.widget.Toolbar) bindings[6]);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every bound view.
    invalidateAll();
  }

  public static OrderConfirmActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's marker, a null tag included, because equals
    // is called on the literal; the exception message repeats the tag that was found.
    if (!"layout/order_confirm_activity_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OrderConfirmActivityBinding(bindingComponent, view);
  }

  /**
   * Sets bit 0x1 only for fieldId 0 and returns true, which tells the base class that this binding
   * must rebind; any other field id is ignored.
   */
  private boolean onChangeModelAddress(ObservableBoolean ObservableConsignee, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern as onChangeModelAddress, for the goodsPriceLabel field and bit 0x2.
   */
  private boolean onChangeModelPayText(ObservableField<String> ObservableString, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern again, for the totalPriceLabel field and bit 0x4.
   */
  private boolean onChangeModelRefText(ObservableField<String> ObservableString, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs: 0x10 alone is enough, because every mask tested in
        // executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c) includes it.
        mDirtyFlags = 0x10L;
    }
    // The include keeps its own dirty state, so it has to be invalidated separately.
    addressInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A clean outer binding still counts as pending while the include has work left.
    if (addressInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public void setViewModel(OrderConfirmViewModel Model) {
    this.viewModel = Model;
    synchronized(this) {
        // Bit 0x8 is in every mask, so replacing the view model refreshes all views; with a null
        // model, texts become null and value2Model1 stays false, which hides the address include
        // and shows the pay label.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 1 is handled; any other id returns false with nothing changed, and a value
    // for id 1 that is not an OrderConfirmViewModel throws ClassCastException.
    if (1 == variableId) {
      setViewModel((OrderConfirmViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 2 match the updateRegistration(0, ...), updateRegistration(1, ...) and updateRegistration(2, ...) calls in d().
    switch (localFieldId) {
      case 0 :
        return onChangeModelAddress((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeModelPayText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeModelRefText((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableBoolean Model = null;
    ConsigneeInfo value2Model = null;
    boolean value2Model1 = false;
    int visible = 0;
    int visible2Empty = 0;
    ObservableField<String> ModelPayText = null;
    ObservableField<String> ModelRefText = null;
    OrderConfirmViewModel viewModel = this.viewModel;
    String PayTextGet = null;
    String RefTextGet = null;

    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // read viewModel.consignee
            value2Model = viewModel.consignee;
        }

        // Mask 0x19 matches a hasConsignee change, a replaced view model or a full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAddress
                    Model = viewModel.hasConsignee;
                }
                // Called even with null, which drops any listener left on slot 0 by an earlier
                // view model; otherwise an old observable would keep marking this binding dirty.
                updateRegistration(0, Model);


                if (Model != null) {
                    // read viewModel.hasAddress.get()
                    value2Model1 = Model.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(value2Model1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.hasAddress.get() ? View.VISIBLE : View.INVISIBLE
                visible = value2Model1 ? View.VISIBLE : View.INVISIBLE;


                // read viewModel.hasAddress.get() ? View.INVISIBLE : View.VISIBLE
                visible2Empty = value2Model1 ? View.INVISIBLE : View.VISIBLE;
        }

        // Example: only goodsPriceLabel fires, so the flags are 0x2; 0x2 & 0x1a is nonzero and
        // this block runs, while 0x19, 0x18 and 0x1c give zero and those views are left untouched.
        if ((dirtyFlags & 0x1aL) != 0) {



            if (viewModel != null) {
                // read viewModel.payText
                ModelPayText = viewModel.goodsPriceLabel;
            }
            // Same null-registration rule as slot 0, here for slot 1.
            updateRegistration(1, ModelPayText);


            if (ModelPayText != null) {
                // read viewModel.payText.get()
                PayTextGet = ModelPayText.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



            if (viewModel != null) {
                // read viewModel.refText
                ModelRefText = viewModel.totalPriceLabel;
            }
            updateRegistration(2, ModelRefText);


            if (ModelRefText != null) {
                // read viewModel.refText.get()
                RefTextGet = ModelRefText.get();
            }
        }
    }

    // textName shows the goodsPriceLabel string, and a null string is passed to the adapter as it
    // is.
    if ((dirtyFlags & 0x1aL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, PayTextGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Exactly one of the two views is visible at a time; INVISIBLE rather than GONE keeps the
        // hidden view's space in the layout.
        this.addressInclude.getRoot().setVisibility(visible);
        this.textPayLabel.setVisibility(visible2Empty);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // Runs only for a new view model or a full invalidation; the consignee object is not
        // observed, so changes inside it show only after one of those.
        this.addressInclude.setConsignee(value2Model);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.textTotal, RefTextGet);
    }
    // Runs the include after setConsignee, so the include shows the consignee just passed to it in
    // this same pass.
    executeBindingsOn(this.addressInclude);
}

}
