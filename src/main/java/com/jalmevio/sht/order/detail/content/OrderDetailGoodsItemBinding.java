/*
 * Binds one OrderGoodsItem to a goods row layout made of an image, name, specification, price and
 * quantity text. Callers pass the item through setItem or setVariable, which sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the lock and writes the
 * item's values into the views. The dirtyFlags field is the state these methods share, and every
 * read or write of it is synchronized on the binding.
 */
package com.jalmevio.sht.order.detail.content;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

import com.jalmevio.sht.order.detail.R;

public class OrderDetailGoodsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Last value passed to setItem; it stays null until then, so the first bind clears every view.
     */
    private com.jalmevio.sht.order.detail.OrderGoodsItem item;

    public final android.widget.ImageView goodsImage;
    public final android.widget.TextView specificationText;
    private final android.widget.TextView priceText;
    public final android.widget.TextView nameText;
    private final android.widget.TextView quantityText;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh. The start value -1 has
     * every bit set, so hasPendingBindings is true even before the constructor's invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;

    public OrderDetailGoodsItemBinding(DataBindingComponent bindingComponent, android.view.View view) {
        super(bindingComponent, view, 0);
        // The slots follow the indices read below: 0 is the root, 1 the image, 2 the name, 3 the
        // specification, 4 the price and 5 the quantity. Each setTag(null) clears a view's tag
        // once the view is captured.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.goodsImage = (android.widget.ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[5];
        this.quantityText.setTag(null);
        this.specificationText = (android.widget.TextView) bindings[3];
        this.specificationText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 0x2 so the first executeBindings pass fills every view, even when no
        // item has been set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the item before taking the lock, then sets bit 0x1 and fires property id 1, the same
     * id that setVariable accepts, before requesting a rebind.
     */
    public void setItem(com.jalmevio.sht.order.detail.OrderGoodsItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it, so a pending 0x1 becomes 0x2; that still
                // falls inside the 0x3 mask, so no refresh is lost.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 maps to the item, and any other id returns false; a value that is not an
        // OrderGoodsItem fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((com.jalmevio.sht.order.detail.OrderGoodsItem) variable);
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
        // Copies and clears the flags in one locked step, so a setItem that arrives while views
        // are being written sets a fresh bit and asks for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String priceTextJavaLangObjectNullString = null;
        java.lang.String quantityTextJavaLangObjectNullString = null;
        java.lang.String goodsGoodsImage = null;
        com.jalmevio.sht.order.detail.OrderGoodsItem item = this.item;
        java.lang.String goodsGoodsName = null;
        java.lang.String goodsSpecification = null;
        com.jalmevio.sht.model.OrderGoods goodsJavaLangObjectNull = null;

        // Either bit passes the 0x3 mask: 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2, and both are non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all five values null, so every text view is cleared and the
                // image gets a null URL.
                if (item != null) {
                    // read item.priceText
                    priceTextJavaLangObjectNullString = item.priceText;
                    // read item.quantityText
                    quantityTextJavaLangObjectNullString = item.quantityText;
                    // read item.goods
                    goodsJavaLangObjectNull = item.goods;
                }

                // Goods can be null even when the item is set; then only the price and quantity
                // text are filled.
                if (goodsJavaLangObjectNull != null) {
                    // read item.goods.goodsName
                    goodsGoodsName = goodsJavaLangObjectNull.goodsName;
                    // read item.goods.specification
                    goodsSpecification = goodsJavaLangObjectNull.specification;
                    // read item.goods.goodsImage
                    goodsGoodsImage = goodsJavaLangObjectNull.goodsImage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the goods image URL to loadImage, with pic_detail_none supplied for both
            // drawable arguments.
            com.jalmevio.sht.core.util.ViewUtil.loadImage(this.goodsImage, goodsGoodsImage, getDrawableFromResource(this.goodsImage, R.drawable.pic_detail_none), getDrawableFromResource(this.goodsImage, R.drawable.pic_detail_none), 0, 0, 0);
            TextViewBindingAdapter.setText(this.priceText, priceTextJavaLangObjectNullString);
            TextViewBindingAdapter.setText(this.quantityText, quantityTextJavaLangObjectNullString);
            TextViewBindingAdapter.setText(this.specificationText, goodsSpecification);
            TextViewBindingAdapter.setText(this.nameText, goodsGoodsName);
        }
    }
    public static OrderDetailGoodsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailGoodsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderDetailGoodsItemBinding)DataBindingUtil.inflate(inflater, com.jalmevio.sht.order.detail.R.layout.order_detail_goods_item, root, attachToRoot, bindingComponent);
    }
    public static OrderDetailGoodsItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's tag string; any other tag, including null,
        // throws RuntimeException naming the tag.
        if (!"layout/order_detail_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailGoodsItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
