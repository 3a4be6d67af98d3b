/*
 * Binds one goods row of the order-confirmation list to a SkuItem. The item's sku supplies the
 * title, specification and image, while the item's own priceLabel and quantityLabel fill the price
 * and quantity text. Nothing is observed, so the row refreshes only when setItem or invalidateAll
 * sets a dirty bit (0x1 for an item set, 0x2 for full invalidation) and requests a rebind.
 * executeBindings then reads every value again and writes all five views together.
 */
package com.jalmevio.sht.order.confirm.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.core.util.ViewUtil;
import com.jalmevio.sht.model.OrderStoreGoods;
import com.jalmevio.sht.order.confirm.R;
import com.jalmevio.sht.order.confirm.SkuItem;

public class OrderConfirmGoodsItemBinding extends ViewDataBinding {

  /**
   * There are no includes and no id-only views, so all six slots are found by binding tag.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final ImageView imageThumb;
  public final TextView textPrice;
  public final TextView textQuantity;
  private final ConstraintLayout constraintRoot;
  private final TextView textTitle;
  private final TextView textSpec;
  private long mDirtyFlags = -1;
  private SkuItem item;

  public OrderConfirmGoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.imageThumb = ((android.widget.ImageView) bindings[1]);
    this.imageThumb.setTag(null);
    this.constraintRoot = ((android.support.constraint.ConstraintLayout) bindings[0]);
    this.constraintRoot.setTag(null);
    this.textTitle = ((android.widget.TextView) bindings[4]);
    this.textTitle.setTag(null);
    this.textSpec = ((android.widget.TextView) bindings[5]);
    this.textSpec.setTag(null);
    this.textPrice = ((android.widget.TextView) bindings[3]);
    this.textPrice.setTag(null);
    this.textQuantity = ((android.widget.TextView) bindings[2]);
    this.textQuantity.setTag(null);
    setRootTag(root);
    // Bit 0x2 makes the first pass fill every view, even before any item is set.
    invalidateAll();
  }

  /**
   * Uses the default binding component from android.databinding.DataBindingUtil.
   */
  public static OrderConfirmGoodsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overload that passes the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static OrderConfirmGoodsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates order_confirm_goods_item and creates the binding for it.
    return (OrderConfirmGoodsItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.order_confirm_goods_item,
                root, attachToRoot, bindingComponent);
  }
  public static OrderConfirmGoodsItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any tag other than this layout's marker, null included, throws before a binding is built.
    if (!"layout/order_confirm_goods_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new OrderConfirmGoodsItemBinding(bindingComponent, view);
  }
  public void invalidateAll() {
    synchronized (this) {
        // Assigning replaces a pending 0x1 with no effect on the result, since 0x3 is the only
        // mask tested.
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

  public void setItem(SkuItem Item) {
    this.item = Item;
    synchronized(this) {
        // Bit 0x1 alone triggers the same full refresh as invalidation, because both bits fall
        // within mask 0x3.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 1 is handled; other ids return false and leave the item unchanged.
    if (1 == variableId) {
      setItem((SkuItem) variable);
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
        // Snapshot and clear under the lock, so edits made during the pass trigger another one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String itemTitle = null;
    String itemSpec = null;
    OrderStoreGoods itemGoods = null;
    SkuItem item = this.item;

    String itemGoodsDescription = null;
    String itemGoodsImageUrl = null;
    String itemGoodsName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item, every string and the image URL stay null, so all four texts are
        // cleared and the image call receives a null URL.
        if (item != null) {
            // read item.title
            itemTitle = item.sku.goodsName;
            // read item.spec
            itemSpec = item.sku.specification;
            // read item.goods
            itemGoods = item.sku;
        }


        // The price and quantity labels are read from the item itself, not from its sku, but only
        // inside this sku check.
        if (itemGoods != null) {
            // read item.goods.description
            itemGoodsDescription = item.quantityLabel;
            // read item.goods.imageUrl
            itemGoodsImageUrl = itemGoods.defaultImage;
            // read item.goods.name
            itemGoodsName = item.priceLabel;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // Passes pic_detail_none for both drawable arguments and zeros for the last three; the
        // drawable is looked up again on every pass.
        ViewUtil.loadImage(this.imageThumb, itemGoodsImageUrl, getDrawableFromResource(this.imageThumb, R.drawable.pic_detail_none), getDrawableFromResource(this.imageThumb, R.drawable.pic_detail_none), 0, 0, 0);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, itemTitle);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.textSpec, itemSpec);
        // The price view gets priceLabel through itemGoodsName, and the next line gives the
        // quantity view quantityLabel through itemGoodsDescription.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, itemGoodsName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.textQuantity, itemGoodsDescription);
    }
}

}
