/*
 * Binds the goods detail screen's views to a GoodsDetailViewModel and to an included quantity
 * editor binding. Calling setGoods, or a change in one of the observables this binding listens to,
 * sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the observables whose bit is set, and pushes the values into text,
 * visibility, enabled state and click listeners. Bits 0 to 12 match local field ids 0 to 12, bit
 * 0x2000 means the view model was replaced and bit 0x4000 means invalidateAll, so every mask that
 * contains 0x6000 refreshes on either. The included quantity editor is run at the end of every
 * pass.
 */
package com.jalmevio.sht.goods.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.core.widget.AutoAndInfiniteViewPager;
import com.jalmevio.sht.goods.detail.R;

import im.delight.android.webview.AdvancedWebView;

public class GoodsDetailActivityBinding extends ViewDataBinding {

    /**
     * Describes the include inside binding slot 5 (quantityLayout): one minus_and_plus_edit layout
     * whose binding is stored in slot 15. The total of 28 slots matches the count passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(28);
        includedLayouts.setIncludes(5, new String[] { "minus_and_plus_edit"},
                new int[] { 15 },
                new int[] { R.layout.minus_and_plus_edit});
        // Views that have an id but no binding expression are placed in slots 16 to 27 through
        // this id map. The toolbar, colors and sizes ids come from the app-wide R class, the rest
        // from this module's R, and each must match an id in the inflated layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.jalmevio.sht.R.id.toolbar, 16);
        viewsWithIds.put(R.id.bottom_buttons, 17);
        viewsWithIds.put(R.id.guideline_horizontal_percent_66, 18);
        viewsWithIds.put(R.id.image_area, 19);
        viewsWithIds.put(R.id.images, 20);
        viewsWithIds.put(R.id.price, 21);
        viewsWithIds.put(R.id.priceFor, 22);
        viewsWithIds.put(R.id.reference2, 23);
        viewsWithIds.put(com.jalmevio.sht.R.id.colors, 24);
        viewsWithIds.put(com.jalmevio.sht.R.id.sizes, 25);
        viewsWithIds.put(R.id.reference9, 26);
        viewsWithIds.put(R.id.webView, 27);
    }
    // views
    public final ConstraintLayout bottomButtons;
    public final ImageView imageView;
    public final RecyclerView colorList;
    public final TextView labelText;
    public final Guideline guidelineHorizontalPercent66;
    public final FrameLayout imageArea;
    public final AutoAndInfiniteViewPager imagePager;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final TextView discountText;
    private final TextView discountValueText;
    private final TextView badgeText;
    private final TextView nameText;
    private final FrameLayout leftButton;
    private final FrameLayout rightButton;
    private final TextView priceValueText;
    private final TextView shippingText;
    private final TextView originalPriceText;
    public final TextView priceText;
    public final LinearLayout priceForLayout;
    public final Guideline referenceGuideline;
    public final ConstraintLayout quantityLayout;
    public final TextView referenceText;
    public final RecyclerView sizeList;
    // variables
    private com.jalmevio.sht.goods.detail.GoodsDetailViewModel goods;
    // values
    private LeftClickListener leftClickListener;
    private ImageClickListener imageClickListener;
    private RightClickListener rightClickListener;
    /**
     * Holds the pending-update bits. It is always read and written inside synchronized(this), so a
     * bit set while a pass is running is not lost. The initial -1 is replaced by 0x4000 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    public final com.jalmevio.sht.lib.minus.and.plus.edit.databinding.QuantityEditBinding quantityEditor;
    public final TextView stockText;
    public final Toolbar toolbar;
    public final AdvancedWebView webView;

    public GoodsDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the number of observable slots, one for each local field id 0 to 12 handled in
        // onFieldChange.
        super(bindingComponent, root, 13);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, includedLayouts, viewsWithIds);
        this.bottomButtons = (ConstraintLayout) bindings[17];
        this.imageView = (ImageView) bindings[1];
        // Clearing the tag on each bound view removes the binding marker that mapBindings used to
        // find it. Views reached only through the id map keep their tags.
        this.imageView.setTag(null);
        this.colorList = (RecyclerView) bindings[24];
        this.labelText = (TextView) bindings[7];
        this.labelText.setTag(null);
        this.guidelineHorizontalPercent66 = (Guideline) bindings[18];
        this.imageArea = (FrameLayout) bindings[19];
        this.imagePager = (AutoAndInfiniteViewPager) bindings[20];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.discountText = (TextView) bindings[11];
        this.discountText.setTag(null);
        this.discountValueText = (TextView) bindings[12];
        this.discountValueText.setTag(null);
        this.badgeText = (TextView) bindings[13];
        this.badgeText.setTag(null);
        this.nameText = (TextView) bindings[14];
        this.nameText.setTag(null);
        this.leftButton = (FrameLayout) bindings[2];
        this.leftButton.setTag(null);
        this.rightButton = (FrameLayout) bindings[3];
        this.rightButton.setTag(null);
        this.priceValueText = (TextView) bindings[4];
        this.priceValueText.setTag(null);
        this.shippingText = (TextView) bindings[8];
        this.shippingText.setTag(null);
        this.originalPriceText = (TextView) bindings[9];
        this.originalPriceText.setTag(null);
        this.priceText = (TextView) bindings[21];
        this.priceForLayout = (LinearLayout) bindings[22];
        this.referenceGuideline = (Guideline) bindings[23];
        this.quantityLayout = (ConstraintLayout) bindings[5];
        this.quantityLayout.setTag(null);
        this.referenceText = (TextView) bindings[26];
        this.sizeList = (RecyclerView) bindings[25];
        this.quantityEditor = (com.jalmevio.sht.lib.minus.and.plus.edit.databinding.QuantityEditBinding) bindings[15];
        // Registers the included quantity editor as a child of this binding; executeBindings,
        // hasPendingBindings and invalidateAll then drive it along with this one.
        setContainedBinding(this.quantityEditor);
        this.stockText = (TextView) bindings[6];
        this.stockText.setTag(null);
        this.toolbar = (Toolbar) bindings[16];
        this.webView = (AdvancedWebView) bindings[27];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view.
        invalidateAll();
    }

    public static GoodsDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Comparing from the literal side also rejects a null tag, so any view not inflated from
        // this layout ends in a RuntimeException.
        if(!"layout/goods_detail_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn\'t correct on view:" + tag);
        }

        return new GoodsDetailActivityBinding(bindingComponent, view);
    }

    /**
     * Field id 0 is the notification an observable sends when its whole value changes. Only that
     * id sets bit 4 (slot 2, read as colorListEnabled and applied to leftButton's enabled state)
     * and returns true; any other id is ignored and returns false.
     */
    private boolean onChangeLeftEnabled(ObservableBoolean object, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 4;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 2 for slot 1, which executeBindings reads as the view model's stockText and writes
     * into nameText.
     */
    private boolean onChangeNameText(ObservableField<String> object, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 2;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 1 for slot 0, which executeBindings reads as agentVisible and applies to
     * labelText's visibility.
     */
    private boolean onChangeLabelVisibility(ObservableInt object, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 1;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 0x20 for slot 5. That bit is left out of every mask in executeBindings, so on its
     * own it only reaches the final executeBindingsOn call for the editor.
     */
    private boolean onChangeQuantityEditor(com.jalmevio.sht.lib.minus.and.plus.edit.databinding.QuantityEditBinding binding, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x20;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 0x800 for slot 11, which executeBindings reads as sizeListEnabled and applies to
     * rightButton's enabled state.
     */
    private boolean onChangeRightEnabled(ObservableBoolean observable, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x800;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 0x10 for slot 4, which executeBindings reads as the view model's title and writes
     * into stockText.
     */
    private boolean onChangeStockText(ObservableField<String> object, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 16;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 8 for slot 3, which executeBindings reads as verifyVisible and applies to
     * badgeText's visibility.
     */
    private boolean onChangeBadgeVisibility(ObservableInt observable, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 8;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 0x80 for slot 7, which executeBindings reads as tertiaryPriceText and writes into
     * discountValueText.
     */
    private boolean onChangeDiscountValue(ObservableField<String> object, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x80;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 0x40 for slot 6, which executeBindings reads as secondaryPriceVisible and applies
     * to both titleText and originalPriceText.
     */
    private boolean onChangeOriginalPriceVisibility(ObservableInt observable, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x40;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 0x100 for slot 8, which executeBindings reads as secondaryPriceText and writes into
     * titleText.
     */
    private boolean onChangeTitleText(ObservableField<String> object, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x100;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 0x1000 for slot 12, which executeBindings reads as tertiaryPriceVisible and applies
     * to both discount texts.
     */
    private boolean onChangeDiscountVisibility(ObservableInt observable, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1000;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 0x200 for slot 9, which executeBindings reads as primaryPriceText and writes into
     * shippingText.
     */
    private boolean onChangeShippingText(ObservableField<String> object, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x200;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Sets bit 0x400 for slot 10, which executeBindings reads as the page indicator and writes
     * into priceValueText.
     */
    private boolean onChangePriceValue(ObservableField<String> object, int fieldId) {
        boolean flag = false;
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x400;
                }

                flag = true;
            }
        }

        return flag;
    }

    /**
     * Bit 0x2000 is part of every mask in executeBindings, so the next pass re-reads and
     * re-registers every observable from the new model. With a null model every slot is
     * unregistered, visibilities fall back to 0, texts to null, enabled states to false and click
     * listeners are removed. notifyPropertyChanged(1) reports variable 1 to this binding's own
     * listeners.
     */
    public void setGoods(com.jalmevio.sht.goods.detail.GoodsDetailViewModel goods) {
        this.goods = goods;
        synchronized(this) {
            this.dirtyFlags |= 0x2000;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setGoods((com.jalmevio.sht.goods.detail.GoodsDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        // localFieldId is the slot number that executeBindings passed to updateRegistration. Each
        // case casts the observable to the type registered in that slot, and the handler sets bit
        // 1 << slot; for example, slot 7 sets 0x80.
        switch(localFieldId) {
            case 0: {
                flag = this.onChangeLabelVisibility(((ObservableInt)object), fieldId);
                break;
            }
            case 1: {
                flag = this.onChangeNameText(((ObservableField<String>)object), fieldId);
                break;
            }
            case 2: {
                flag = this.onChangeLeftEnabled(((ObservableBoolean)object), fieldId);
                break;
            }
            case 3: {
                flag = this.onChangeBadgeVisibility(((ObservableInt)object), fieldId);
                break;
            }
            case 4: {
                flag = this.onChangeStockText(((ObservableField<String>)object), fieldId);
                break;
            }
            case 5: {
                flag = this.onChangeQuantityEditor(((com.jalmevio.sht.lib.minus.and.plus.edit.databinding.QuantityEditBinding)object), fieldId);
                break;
            }
            case 6: {
                flag = this.onChangeOriginalPriceVisibility(((ObservableInt)object), fieldId);
                break;
            }
            case 7: {
                flag = this.onChangeDiscountValue(((ObservableField<String>)object), fieldId);
                break;
            }
            case 8: {
                flag = this.onChangeTitleText(((ObservableField<String>)object), fieldId);
                break;
            }
            case 9: {
                flag = this.onChangeShippingText(((ObservableField<String>)object), fieldId);
                break;
            }
            case 10: {
                flag = this.onChangePriceValue(((ObservableField<String>)object), fieldId);
                break;
            }
            case 11: {
                flag = this.onChangeRightEnabled(((ObservableBoolean)object), fieldId);
                break;
            }
            case 12: {
                flag = this.onChangeDiscountVisibility(((ObservableInt)object), fieldId);
                break;
            }
        }

        return flag;
    }

    @Override
    protected void executeBindings() {
        // The defaults below are what a null view model or a null observable produces: visibility
        // 0, which is View.VISIBLE, null text, false for enabled, and no click listener.
        long dirtyFlags = 0;
        ObservableInt labelVisibilityObservable = null;
        int labelVisibilityValue = 0;
        ObservableField<String> stockTextObservable = null;
        String stockTextValue = null;
        ObservableBoolean colorListEnabled = null;
        boolean colorListEnabledValue = false;
        LeftClickListener leftClickListener2 = null;
        ImageClickListener imageClickListener2 = null;
        RightClickListener rightClickListener2 = null;
        ObservableInt verifyVisibility = null;
        int verifyVisibilityValue = 0;
        ObservableField<String> titleObservable = null;
        String nameTextValue = null;
        ObservableInt secondaryPriceVisibilityObservable = null;
        int secondaryPriceVisibilityValue = 0;
        ObservableField<String> tertiaryPriceTextObservable = null;
        String discountValueValue = null;
        ObservableField<String> secondaryPriceTextObservable = null;
        String theRightNameText = null;
        ObservableField<String> primaryPriceTextObservable = null;
        String primaryPriceTextValue = null;
        ObservableField<String> pageIndicatorObservable = null;
        String pageIndicatorValue = null;
        ObservableBoolean sizeListObservableEnabled = null;
        boolean sizeListEnabledValue = false;
        ObservableInt tertiaryPriceVisibilityObservable = null;
        int discountVisibilityValue = 0;

        // Taking and clearing the bits in one locked step means an observable change that arrives
        // while views are being updated sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The field is read once so the whole pass works against a single view model even if
        // setGoods is called meanwhile.
        com.jalmevio.sht.goods.detail.GoodsDetailViewModel goods2 = this.goods;

        // 0x7fdf covers bits 0 to 14 except 0x20, the quantity editor bit, which has no read step
        // here.
        if((dirtyFlags & 0x7fdf) != 0) {
            // Each block runs for its own slot bit or either whole-refresh bit. For example, after
            // setGoods dirtyFlags is 0x2000, and 0x2000 & 0x6001 is nonzero, so the block runs.
            // updateRegistration drops the listener on whatever was in the slot before and listens
            // to the new observable, or to nothing when it is null.
            if((dirtyFlags & 0x6001) != 0) {
                labelVisibilityObservable = goods2 != null ? goods2.agentVisible : null;
                this.updateRegistration(0, labelVisibilityObservable);
                if(labelVisibilityObservable != null) {
                    labelVisibilityValue = labelVisibilityObservable.get();
                }
            }

            if((dirtyFlags & 0x6002) != 0) {
                stockTextObservable = goods2 != null ? goods2.stockText : null;
                this.updateRegistration(1, stockTextObservable);
                if(stockTextObservable != null) {
                    stockTextValue = stockTextObservable.get();
                }
            }

            if((dirtyFlags & 0x6004) != 0) {
                colorListEnabled = goods2 != null ? goods2.colorListEnabled : null;
                this.updateRegistration(2, colorListEnabled);
                if(colorListEnabled != null) {
                    colorListEnabledValue = colorListEnabled.get();
                }
            }

            // Adapters are prepared only for a non-null model. Otherwise the local listeners stay
            // null, and the 0x6000 block below removes the click listeners from all three views.
            if((dirtyFlags & 0x6000) != 0 && goods2 != null) {
                LeftClickListener leftClickListener2Value = this.leftClickListener;
                if(leftClickListener2Value == null) {
                    leftClickListener2Value = new LeftClickListener();
                    this.leftClickListener = leftClickListener2Value;
                }
                // setGoods returns the adapter itself here because goods2 is non-null.
                leftClickListener2 = leftClickListener2Value.setGoods(goods2);

                ImageClickListener imageClickListener2Value =  this.imageClickListener;
                if(imageClickListener2Value == null) {
                    imageClickListener2Value = new ImageClickListener();
                    this.imageClickListener = imageClickListener2Value;
                }
                imageClickListener2 = imageClickListener2Value.setGoods(goods2);

                RightClickListener rightClickListener2Value = this.rightClickListener;
                if(rightClickListener2Value == null) {
                    rightClickListener2Value = new RightClickListener();
                    this.rightClickListener = rightClickListener2Value;
                }
                rightClickListener2 = rightClickListener2Value.setGoods(goods2);
            }

            // This is the same read-and-register step as the other slots, written with an explicit
            // null check.
            if((dirtyFlags & 0x6008) != 0) {
                if(goods2 != null) {
                    verifyVisibility = goods2.verifyVisible;
                }
                this.updateRegistration(3, verifyVisibility);
                if(verifyVisibility != null) {
                    verifyVisibilityValue = verifyVisibility.get();
                }
            }

            if((dirtyFlags & 0x6010) != 0) {
                titleObservable = goods2 != null ? goods2.title : null;
                this.updateRegistration(4, titleObservable);
                if(titleObservable != null) {
                    nameTextValue = titleObservable.get();
                }
            }

            if((dirtyFlags & 0x6040) != 0) {
                secondaryPriceVisibilityObservable = goods2 != null ? goods2.secondaryPriceVisible : null;
                this.updateRegistration(6, secondaryPriceVisibilityObservable);
                if(secondaryPriceVisibilityObservable != null) {
                    secondaryPriceVisibilityValue = secondaryPriceVisibilityObservable.get();
                }
            }

            if((dirtyFlags & 0x6080) != 0) {
                tertiaryPriceTextObservable = goods2 != null ? goods2.tertiaryPriceText : null;
                this.updateRegistration(7, tertiaryPriceTextObservable);
                if(tertiaryPriceTextObservable != null) {
                    discountValueValue = tertiaryPriceTextObservable.get();
                }
            }

            if((dirtyFlags & 0x6100) != 0) {
                secondaryPriceTextObservable = goods2 != null ? goods2.secondaryPriceText : null;
                this.updateRegistration(8, secondaryPriceTextObservable);
                if(secondaryPriceTextObservable != null) {
                    theRightNameText = secondaryPriceTextObservable.get();
                }
            }

            if((dirtyFlags & 0x6200) != 0) {
                primaryPriceTextObservable = goods2 != null ? goods2.primaryPriceText : null;
                this.updateRegistration(9, primaryPriceTextObservable);
                if(primaryPriceTextObservable != null) {
                    primaryPriceTextValue = primaryPriceTextObservable.get();
                }
            }

            if((dirtyFlags & 0x6400) != 0) {
                pageIndicatorObservable = goods2 != null ? goods2.getPageIndicator() : null;
                this.updateRegistration(10, pageIndicatorObservable);
                if(pageIndicatorObservable != null) {
                    pageIndicatorValue = pageIndicatorObservable.get();
                }
            }

            if((dirtyFlags & 0x6800) != 0) {
                sizeListObservableEnabled = goods2 != null ? goods2.sizeListEnabled : null;
                this.updateRegistration(11, sizeListObservableEnabled);
                if(sizeListObservableEnabled != null) {
                    sizeListEnabledValue = sizeListObservableEnabled.get();
                }
            }

            if((dirtyFlags & 0x7000) != 0) {
                tertiaryPriceVisibilityObservable = goods2 != null ? goods2.tertiaryPriceVisible : null;
                this.updateRegistration(12, tertiaryPriceVisibilityObservable);
                if(tertiaryPriceVisibilityObservable != null) {
                    discountVisibilityValue = tertiaryPriceVisibilityObservable.get();
                }
            }
        }

        // Listeners change only when the model is replaced or everything is invalidated; a single
        // observable change never touches them.
        if((dirtyFlags & 0x6000) != 0) {
            this.imageView.setOnClickListener(imageClickListener2);
            this.leftButton.setOnClickListener(leftClickListener2);
            this.rightButton.setOnClickListener(rightClickListener2);
        }

        if((dirtyFlags & 0x6001) != 0) {
            this.labelText.setVisibility(labelVisibilityValue);
        }

        if((dirtyFlags & 0x6100) != 0) {
            // titleText takes its text from slot 8 and its visibility from slot 6 in the block
            // below, so either can update without the other.
            TextViewBindingAdapter.setText(this.titleText, theRightNameText);
        }

        if((dirtyFlags & 0x6040) != 0) {
            this.titleText.setVisibility(secondaryPriceVisibilityValue);
            this.originalPriceText.setVisibility(secondaryPriceVisibilityValue);
        }

        // 0x7000 is slot 12's bit 0x1000 plus the two whole-refresh bits; one visibility value
        // drives both discount views.
        if((dirtyFlags & 0x7000) != 0) {
            this.discountText.setVisibility(discountVisibilityValue);
            this.discountValueText.setVisibility(discountVisibilityValue);
        }

        if((dirtyFlags & 0x6080) != 0) {
            TextViewBindingAdapter.setText(this.discountValueText, discountValueValue);
        }

        if((dirtyFlags & 0x6008) != 0) {
            this.badgeText.setVisibility(verifyVisibilityValue);
        }

        if((dirtyFlags & 0x6002) != 0) {
            TextViewBindingAdapter.setText(this.nameText, stockTextValue);
        }

        if((dirtyFlags & 0x6004) != 0) {
            this.leftButton.setEnabled(colorListEnabledValue);
        }

        if((dirtyFlags & 0x6800) != 0) {
            this.rightButton.setEnabled(sizeListEnabledValue);
        }

        if((dirtyFlags & 0x6400) != 0) {
            TextViewBindingAdapter.setText(this.priceValueText, pageIndicatorValue);
        }

        if((dirtyFlags & 0x6200) != 0) {
            TextViewBindingAdapter.setText(this.shippingText, primaryPriceTextValue);
        }

        if((dirtyFlags & 0x6010) != 0) {
            TextViewBindingAdapter.setText(this.stockText, nameTextValue);
        }

        // The included binding's pending work runs in the same pass, whatever bits were set here.
        executeBindingsOn(this.quantityEditor);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return z;
            }
        }

        // Pending work in the included quantity editor counts as pending for this binding too.
        if (this.quantityEditor.hasPendingBindings()) {
            return  true;
        }

        z = false;
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR; bit 0x4000 is in every mask, so any bits it
            // replaces would have been refreshed anyway.
            this.dirtyFlags = 0x4000;
        }

        // The included binding is invalidated too, so it also redraws fully.
        this.quantityEditor.invalidateAll();
        requestRebind();
    }


    /**
     * Forwards clicks on rightButton to onAddToCartClick. setGoods returns null for a null model,
     * and onClick relies on goods being non-null, which holds because executeBindings attaches
     * this adapter only after passing it a non-null model.
     */
    public static class RightClickListener implements View.OnClickListener {
        private com.jalmevio.sht.goods.detail.GoodsDetailViewModel goods;

        public RightClickListener setGoods(com.jalmevio.sht.goods.detail.GoodsDetailViewModel goods) {
            this.goods = goods;
            return this.goods == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.goods.onAddToCartClick(view);
        }
    }

    /**
     * Forwards clicks on leftButton to onBuyClick, following the same null rules as
     * RightClickListener.
     */
    public static class LeftClickListener implements View.OnClickListener {
        private com.jalmevio.sht.goods.detail.GoodsDetailViewModel goods;

        public LeftClickListener setGoods(com.jalmevio.sht.goods.detail.GoodsDetailViewModel goods) {
            this.goods = goods;
            return this.goods == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.goods.onBuyClick(view);
        }
    }

    /**
     * Forwards clicks on imageView to openShoppingCart, following the same null rules as
     * RightClickListener.
     */
    public static class ImageClickListener implements View.OnClickListener {
        private com.jalmevio.sht.goods.detail.GoodsDetailViewModel goods;

        public ImageClickListener setGoods(com.jalmevio.sht.goods.detail.GoodsDetailViewModel goods) {
            this.goods = goods;
            return this.goods == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.goods.openShoppingCart(view);
        }
    }
}
