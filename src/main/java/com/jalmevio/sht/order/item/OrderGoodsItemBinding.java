/*
 * Shows one ordered item. From an OrderItemViewModel it copies the price text, the count text and
 * three fields of the nested OrderGoods (specification, image URL and name) into four TextViews
 * and an ImageView. setGoods stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads every value in one pass and writes all five views together. A null
 * model, or a model whose orderData is null, leaves the matching values null, and the image load
 * then gets a null URL with pic_detail_none as both drawables. OrderItemBinding includes this
 * layout and passes it its first goods entry through setGoods.
 */
package com.jalmevio.sht.order.item;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevio.sht.core.util.ViewUtil;
import com.jalmevio.sht.model.OrderGoods;
import com.jalmevio.sht.order.OrderItemViewModel;
import com.jalmevio.sht.order.R;

public class OrderGoodsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    public final TextView specText;
    public final ImageView goodsImage;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final TextView subtitleText;
    public final TextView countText;
    private OrderItemViewModel mGoods;

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind. The constructor's call to invalidateAll
     * replaces the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1;
    public OrderGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six tagged views come back by index: 0 root, 1 image, 2 count, 3 title, 4 subtitle and 5
        // spec. Each cast below depends on that index order.
        Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.specText = (TextView) bindings[5];
        this.specText.setTag(null);
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static OrderGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged layout/order_goods_item_0, including one with a null tag, by
        // throwing.
        if (!"layout/order_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderGoodsItemBinding(bindingComponent, view);
    }
    /**
     * The model's fields are read only during a binding pass and nothing observes them. A later
     * change to them therefore shows only after another setGoods or invalidateAll.
     */
    public void setGoods(OrderItemViewModel goods) {
        this.mGoods = goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear id 1, the id that setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setGoods((OrderItemViewModel) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so this never requests a
        // rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // java.lang.String
        String titleTextGetPriceText = null;
        // java.lang.String
        String subtitleTextGetCountText = null;
        // java.lang.String
        String optionsOptionsDelta = null;
        // OrderItemViewModel
        OrderItemViewModel goods = this.mGoods;
        // com.jalmevio.sht.model.OrderGoods
        OrderGoods goodsOptions = null;
        // java.lang.String
        String goodsImageGetGoodsImage = null;
        // java.lang.String
        String optionsGoodsName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three direct reads null. goodsOptions then stays null, so
            // the nested OrderGoods reads are skipped as well.
            if (goods != null) {
                // read OrderItemViewModel.priceText
                titleTextGetPriceText = goods.priceText;
                // read OrderItemViewModel.countText
                subtitleTextGetCountText = goods.countText;
                // read OrderItemViewModel.orderData
                goodsOptions = goods.orderData;
            }

            // orderData can be null even when the model is not. In that case the spec, image URL
            // and name stay null, while the price and count still come from the model.
            if (goodsOptions != null) {
                // read OrderGoods.specification
                optionsOptionsDelta = goodsOptions.specification;
                // read OrderGoods.goodsImage
                goodsImageGetGoodsImage = goodsOptions.goodsImage;
                // read OrderGoods.goodsName
                optionsGoodsName = goodsOptions.goodsName;
            }
        }

        // All five views are written under the same 0x3 mask. After invalidateAll every view is
        // rewritten even if the model has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextGetPriceText);
            TextViewBindingAdapter.setText(this.specText, optionsOptionsDelta);
            // Both drawable arguments are pic_detail_none, resolved from the image view on each
            // pass. The three trailing zeros are passed to loadImage as they are.
            ViewUtil.loadImage(this.goodsImage, goodsImageGetGoodsImage, getDrawableFromResource(this.goodsImage, R.drawable.pic_detail_none), getDrawableFromResource(this.goodsImage, R.drawable.pic_detail_none), 0, 0, 0);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGetCountText);
            // The field names do not follow the content here. Price text goes to titleText, count
            // text to subtitleText and goods name to countText.
            TextViewBindingAdapter.setText(this.countText, optionsGoodsName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which alone drives every write in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
