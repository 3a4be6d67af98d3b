/*
 * Binds one cart row layout to a CartItemViewModel and holds a nested QuantityEditBinding for the
 * quantity stepper. Seven observables of the item own dirty bits 0x2 to 0x80 and the nested
 * binding owns 0x1; setItem sets 0x100 and invalidateAll sets 0x200. executeBindings takes and
 * clears the mask under lock, re-reads and re-registers the observables whose masks match, and
 * reads the item's plain fields only for 0x100 or 0x200. It then writes values into this row's
 * views and finishes by running the nested editor's own bindings, so both update in one pass.
 */
package com.jalmevio.sht.shoppingcart.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.jalmevio.sht.core.util.ViewUtil;
import com.jalmevio.sht.lib.minus.and.plus.edit.QuantityController;
import com.jalmevio.sht.lib.minus.and.plus.edit.databinding.QuantityEditBinding;
import com.jalmevio.sht.model.CartItem;
import com.jalmevio.sht.shoppingcart.R;

public class ShoppingCartItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots; slot 10, overlayLayout, holds an included minus_and_plus_edit layout whose
        // binding lands in slot 12.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(10, new String[]{"minus_and_plus_edit"}, new int[]{12}, new int[]{com.jalmevio.sht.shoppingcart.R.layout.minus_and_plus_edit});
        // No view is found by id alone; every bound view is found by tag.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView badgeView;
    public final android.widget.ImageView productImage;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.FrameLayout overlayLayout;
    private final android.widget.TextView limitView;
    private final android.widget.TextView unitView;
    public final QuantityEditBinding quantityEditor;
    public final android.widget.TextView nameView;
    public final android.widget.TextView stockView;
    public final android.widget.TextView priceView;
    public final android.view.View stockBar;
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView titleView;
    // variables
    private com.jalmevio.sht.shoppingcart.CartItemViewModel item;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ShoppingCartItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of local field ids, 0 to 7, that onFieldChange handles.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, sViewsWithIds);
        this.badgeView = (android.widget.TextView) bindings[11];
        this.badgeView.setTag(null);
        this.productImage = (android.widget.ImageView) bindings[2];
        this.productImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overlayLayout = (android.widget.FrameLayout) bindings[10];
        this.overlayLayout.setTag(null);
        this.limitView = (android.widget.TextView) bindings[8];
        this.limitView.setTag(null);
        this.unitView = (android.widget.TextView) bindings[9];
        this.unitView.setTag(null);
        this.quantityEditor = (QuantityEditBinding) bindings[12];
        // Links the included binding to this one; its changes come back to onFieldChange as local
        // field id 0.
        setContainedBinding(this.quantityEditor);
        this.nameView = (android.widget.TextView) bindings[7];
        this.nameView.setTag(null);
        this.stockView = (android.widget.TextView) bindings[5];
        this.stockView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.stockBar = (android.view.View) bindings[6];
        this.stockBar.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The nested editor is invalidated too, so a full rebind covers the stepper as
                // well.
                mDirtyFlags = 0x200L;
        }
        this.quantityEditor.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row stays pending while the nested editor still has bindings to run, even with no
        // bits of its own set.
        if (quantityEditor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setItem(com.jalmevio.sht.shoppingcart.CartItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x100 is in every mask in executeBindings, so a new item re-reads all plain
            // fields and observables.
            mDirtyFlags |= 0x100L;
        }
        // 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled; false tells the caller the variable is not part of this
        // layout.
        switch (variableId) {
            case 1:
                setItem((com.jalmevio.sht.shoppingcart.CartItemViewModel) variable);
                return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the updateRegistration calls in executeBindings, not the handler names: 1
        // deleteVisibility, 2 countVisibility, 3 priceVisibility, 4 unitVisibility, 5 title, 6
        // stepperVisibility, 7 selected.
        switch (localFieldId) {
            case 0 :
                return onChangeQuantityEditor((QuantityEditBinding) object, fieldId);
            case 1 :
                return onChangeStockVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeNameVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeLimit((ObservableInt) object, fieldId);
            case 4 :
                return onChangeBadge((ObservableInt) object, fieldId);
            case 5 :
                return onChangeStockText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDiscountVisibility((ObservableInt) object, fieldId);
            case 7 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuantityEditor(QuantityEditBinding QuantityEditor, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit; other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        // 0x1 is in none of the masks in executeBindings, so it only marks the row
                        // pending; the pass still ends with executeBindingsOn for the editor.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Receives item.deleteVisibility as id 1; bit 0x2 drives stockView and stockBar.
     */
    private boolean onChangeStockVisibility(ObservableInt StockVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Receives item.countVisibility as id 2; bit 0x4 drives unitView and nameView.
     */
    private boolean onChangeNameVisibility(ObservableInt NameVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Receives item.priceVisibility as id 3; bit 0x8 drives limitView.
     */
    private boolean onChangeLimit(ObservableInt Limit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Receives item.unitVisibility as id 4; bit 0x10 drives badgeView and overlayLayout.
     */
    private boolean onChangeBadge(ObservableInt Badge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Receives item.title as id 5; bit 0x20 sets the text of unitView.
     */
    private boolean onChangeStockText(ObservableField<String> StockText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Receives item.stepperVisibility as id 6; bit 0x40 drives the checkbox's visibility.
     */
    private boolean onChangeDiscountVisibility(ObservableInt DiscountVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Receives item.selected as id 7; bit 0x80 sets the checkbox's checked state.
     */
    private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemGoodsImage = null;
        int itemCountVisibilityInt = 0;
        ObservableInt itemCountVisibility = null;
        QuantityController itemQuantityController = null;
        int itemStepperVisibilityInt = 0;
        java.lang.String itemPriceText = null;
        CartItem itemGoods = null;
        java.lang.String itemItemName = null;
        java.lang.String itemSpecification = null;
        boolean itemValid = false;
        int itemUnitVisibilityInt = 0;
        ObservableInt itemUnitVisibility = null;
        int itemPriceVisibilityInt = 0;
        ObservableInt itemPriceVisibility = null;
        int itemDeleteVisibilityInt2 = 0;
        ObservableInt itemStepperVisibility = null;
        ObservableField<String> itemTitle = null;
        ObservableInt itemDeleteVisibility = null;
        java.lang.String itemTitleGet = null;
        boolean itemSelectedGet2 = false;
        ObservableBoolean itemSelected = null;
        com.jalmevio.sht.shoppingcart.CartItemViewModel item = this.item;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during binding leaves a fresh
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3fe covers bits 1 to 9, every flag except the nested editor's 0x1.
        if (((dirtyFlags & 0x3feL) != 0)) {


            // priceText, goods, quantityController and valid are plain fields. They are read only
            // on a full rebind or a new item, so changing them on the same item shows nothing
            // until setItem or invalidateAll.
            if (((dirtyFlags & 0x300L) != 0)) {

                    if (item != null) {
                        // read item.priceText
                        itemPriceText = item.priceText;
                        // read item.goods
                        itemGoods = item.goods;
                        // read item.quantityController
                        itemQuantityController = item.quantityController;
                        // read item.valid
                        itemValid = item.valid;
                    }


                    // With a null goods the name, specification and image stay null, and loadImage
                    // gets a null source.
                    if (itemGoods != null) {
                        // read item.goods.itemName
                        itemItemName = itemGoods.itemName;
                        // read item.goods.specification
                        itemSpecification = itemGoods.specification;
                        // read item.goods.goodsImage
                        itemGoodsImage = itemGoods.goodsImage;
                    }
            }
            // 0x302 is deleteVisibility 0x2 plus item 0x100 and full 0x200. A title change sets
            // only 0x20: 0x20 & 0x302 is 0, so deleteVisibility is skipped, while 0x20 & 0x320 is
            // nonzero.
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (item != null) {
                        // read item.deleteVisibility
                        itemDeleteVisibility = item.deleteVisibility;
                    }
                // Ties local field id 1 to the current deleteVisibility, so its later changes
                // reach onFieldChange as id 1.
                updateRegistration(1, itemDeleteVisibility);


                // With no item the value stays 0, which is View.VISIBLE.
                if (itemDeleteVisibility != null) {
                    // read item.deleteVisibility.get()
                    itemDeleteVisibilityInt2 = itemDeleteVisibility.get();
                }
            }
            if (((dirtyFlags & 0x304L) != 0)) {

                    if (item != null) {
                        // read item.countVisibility
                        itemCountVisibility = item.countVisibility;
                    }
                updateRegistration(2, itemCountVisibility);


                if (itemCountVisibility != null) {
                    // read item.countVisibility.get()
                    itemCountVisibilityInt = itemCountVisibility.get();
                }
            }
            if (((dirtyFlags & 0x308L) != 0)) {

                    if (item != null) {
                        // read item.priceVisibility
                        itemPriceVisibility = item.priceVisibility;
                    }
                updateRegistration(3, itemPriceVisibility);


                if (itemPriceVisibility != null) {
                    // read item.priceVisibility.get()
                    itemPriceVisibilityInt = itemPriceVisibility.get();
                }
            }
            if (((dirtyFlags & 0x310L) != 0)) {

                    if (item != null) {
                        // read item.unitVisibility
                        itemUnitVisibility = item.unitVisibility;
                    }
                updateRegistration(4, itemUnitVisibility);


                if (itemUnitVisibility != null) {
                    // read item.unitVisibility.get()
                    itemUnitVisibilityInt = itemUnitVisibility.get();
                }
            }
            if (((dirtyFlags & 0x320L) != 0)) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                updateRegistration(5, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
            }
            if (((dirtyFlags & 0x340L) != 0)) {

                    if (item != null) {
                        // read item.stepperVisibility
                        itemStepperVisibility = item.stepperVisibility;
                    }
                updateRegistration(6, itemStepperVisibility);


                if (itemStepperVisibility != null) {
                    // read item.stepperVisibility.get()
                    itemStepperVisibilityInt = itemStepperVisibility.get();
                }
            }
            if (((dirtyFlags & 0x380L) != 0)) {

                    if (item != null) {
                        // read item.selected
                        itemSelected = item.selected;
                    }
                updateRegistration(7, itemSelected);


                // With no item the value stays false and the checkbox is set unchecked.
                if (itemSelected != null) {
                    // read item.selected.get()
                    itemSelectedGet2 = itemSelected.get();
                }
            }
        }
        // Setters run only for the bits that changed, after all reads above.
        if ((dirtyFlags & 0x310L) != 0) {

            this.badgeView.setVisibility(itemUnitVisibilityInt);
            // overlayLayout holds the included stepper, so unitVisibility hides the stepper
            // together with the badge.
            this.overlayLayout.setVisibility(itemUnitVisibilityInt);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Passes the same placeholder drawable twice; the image source is goods.goodsImage.
            ViewUtil.loadImage(this.productImage, itemGoodsImage, getDrawableFromResource(productImage, R.drawable.pic_detail_none), getDrawableFromResource(productImage, R.drawable.pic_detail_none), 0, 0, 0);
            // The nested editor gets its controller only here, so it follows the item only under
            // 0x100 or 0x200.
            this.quantityEditor.setViewModel(itemQuantityController);
            // The views do not match their names here. nameView shows priceText, priceView shows
            // specification and titleView shows itemName.
            TextViewBindingAdapter.setText(this.nameView, itemPriceText);
            // valid sets the enabled state of priceView and titleView; with no item both are
            // disabled, since valid stays false.
            this.priceView.setEnabled(itemValid);
            TextViewBindingAdapter.setText(this.priceView, itemSpecification);
            this.titleView.setEnabled(itemValid);
            TextViewBindingAdapter.setText(this.titleView, itemItemName);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.limitView.setVisibility(itemPriceVisibilityInt);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // title fills unitView, whose visibility comes from countVisibility below.
            TextViewBindingAdapter.setText(this.unitView, itemTitleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.unitView.setVisibility(itemCountVisibilityInt);
            this.nameView.setVisibility(itemCountVisibilityInt);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.stockView.setVisibility(itemDeleteVisibilityInt2);
            this.stockBar.setVisibility(itemDeleteVisibilityInt2);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // selected is pushed to the checkbox one way; nothing in this binding writes a
            // checkbox change back to the item.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelectedGet2);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // stepperVisibility controls the checkbox, not the stepper.
            this.checkBox.setVisibility(itemStepperVisibilityInt);
        }
        // Runs on every pass, even when the editor's bit is clear, so the stepper catches up with
        // the row.
        executeBindingsOn(this.quantityEditor);
    }

    public static ShoppingCartItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ShoppingCartItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        // Inflates the shopping_cart_item layout; the cast holds only for that layout's binding.
        return (ShoppingCartItemBinding)DataBindingUtil.inflate(inflater, com.jalmevio.sht.shoppingcart.R.layout.shopping_cart_item, parent, attachToParent, bindingComponent);
    }

    public static ShoppingCartItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view throws.
        if (!"layout/shopping_cart_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): quantityEditor
        flag 1 (0x2L): item.deleteVisibility
        flag 2 (0x4L): item.countVisibility
        flag 3 (0x8L): item.priceVisibility
        flag 4 (0x10L): item.unitVisibility
        flag 5 (0x20L): item.title
        flag 6 (0x40L): item.stepperVisibility
        flag 7 (0x80L): item.selected
        flag 8 (0x100L): item
        flag 9 (0x200L): null
    flag mapping end*/
}
