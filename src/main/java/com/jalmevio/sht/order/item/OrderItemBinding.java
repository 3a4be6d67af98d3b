/*
 * Binds an order card layout to an OrderItemViewModel2. It sets text, visibility and a background
 * on a dozen views and drives two included bindings: an OrderGoodsItemBinding that receives the
 * first goods entry and an OrderButtonsBinding that receives the buttons helper. The model exposes
 * fourteen observable fields. executeBindings registers each one under a local id from 0 to 13,
 * and a change at id n makes onFieldChange set dirty bit 1<<n, so the next pass rereads and
 * reapplies only that field. Bits 0x4000 (a new model) and 0x8000 (invalidateAll) are part of
 * every mask and force a full reread. Each pass takes the flags under the lock, computes all
 * values, writes the views and then runs the children's pending bindings immediately.
 */
package com.jalmevio.sht.order.item;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.core.util.ViewUtil;
import com.jalmevio.sht.order.OrderItemViewModel;
import com.jalmevio.sht.order.OrderItemViewModel2;
import com.jalmevio.sht.order.R;
import com.jalmevio.sht.order.buttons.actions.OrderButtonsBinding;
import com.jalmevio.sht.order.buttons.OrderButtonsHelper;

public class OrderItemBinding extends ViewDataBinding {

    /**
     * There are 18 slots, one per view index that mapBindings fills. The view at index 5 contains
     * an included order_goods_item whose binding goes in slot 13. The root at index 0 includes
     * order_buttons, whose binding goes in slot 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(5,
                new String[] {"order_goods_item"},
                new int[] {13},
                new int[] {R.layout.order_goods_item});
        sIncludes.setIncludes(0,
                new String[] {"order_buttons"},
                new int[] {14},
                new int[] {R.layout.order_buttons});
        // Views that have only an id are put in slots 15 to 17. They are exposed as fields, but no
        // binding writes to them and their tags are left alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_goods_item, 15);
        sViewsWithIds.put(R.id.left, 16);
        sViewsWithIds.put(R.id.tag, 17);
    }


    public final TextView priceText;
    public final LinearLayout tagContainer;
    private final android.widget.LinearLayout leftContainer;
    private final OrderButtonsBinding buttonsBinding;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final TextView nameText;
    private final FrameLayout buttonsContainer;
    private final OrderGoodsItemBinding goodsBinding;
    public final TextView titleText;
    public final RecyclerView goodsList;
    public final TextView statusText;
    public final FrameLayout goodsContainer;
    public final TextView dateText;
    public final TextView deliveryText;
    public final TextView totalText;
    public final TextView orderNoText;
    public final TextView shopText;
    public final TextView tagText;

    /**
     * The only variable. executeBindings copies it into a local once, so a single pass always
     * reads from one model.
     */
    private OrderItemViewModel2 mViewModel;

    /**
     * Bits 0x1 to 0x2000 each mark one registered observable (bit 1<<n for local id n), bit 0x4000
     * marks a new model and bit 0x8000 a full rebind. The -1 start value is replaced with 0x8000
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 14 passed here is the number of local observable ids, 0 to 13, that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 14);
        Object[] bindings =
                mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // The slot numbers used here must agree with sIncludes and sViewsWithIds. For example,
        // slot 5 is the FrameLayout that holds the included goods item, and slot 13 is that item's
        // binding.
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        // Slots 15 to 17 come from sViewsWithIds and keep their tags. Only views that are bound
        // have their tags cleared.
        this.tagContainer = (LinearLayout) bindings[16];
        this.leftContainer = (LinearLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.buttonsBinding = (OrderButtonsBinding) bindings[14];
        // Registers the included binding as a child of this one. Both child bindings are built by
        // mapBindings from the sIncludes table.
        setContainedBinding(this.buttonsBinding);
        this.rootLayout = (ConstraintLayout) bindings[10];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[12];
        this.nameText.setTag(null);
        this.buttonsContainer = (FrameLayout) bindings[5];
        this.buttonsContainer.setTag(null);
        this.goodsBinding = (OrderGoodsItemBinding) bindings[13];
        setContainedBinding(this.goodsBinding);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.goodsList = (RecyclerView) bindings[4];
        this.goodsList.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.goodsContainer = (FrameLayout) bindings[15];
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.deliveryText = (TextView) bindings[7];
        this.deliveryText.setTag(null);
        this.totalText = (TextView) bindings[11];
        this.totalText.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.shopText = (TextView) bindings[8];
        this.shopText.setTag(null);
        this.tagText = (TextView) bindings[17];
        setRootTag(root);
        // This call must come after both child bindings are assigned, because invalidateAll calls
        // invalidateAll on each of them.
        invalidateAll();
    }
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderItemBinding) DataBindingUtil.inflate(inflater, R.layout.order_item, root, attachToRoot, bindingComponent);
    }
    public static OrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged layout/order_item_0. Any other tag, including null, throws.
        if (!"layout/order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderItemBinding(bindingComponent, view);
    }
    /**
     * Handles local id 1, which the goodsCountText field is registered under, by setting bit 0x2
     * so only the count-text block reruns. fieldId 0 is the whole-object change that an observable
     * sends when its value is set. Any other fieldId returns false and marks nothing, and
     * returning true makes the base class schedule a rebind.
     */
    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 0, the goodsListVisibility registration, by setting bit 0x1. Only
     * statusText's visibility is then rewritten.
     */
    private boolean onCountChanged(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 3, the payInfoText registration, by setting bit 0x8 so the text of
     * deliveryText is rewritten.
     */
    private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 2, the closedVisibility registration, by setting bit 0x4 so deliveryText's
     * visibility is rewritten.
     */
    private boolean onPriceChanged(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 4, the discountText registration. Bit 0x10 leads to a new text on
     * totalText.
     */
    private boolean onDescriptionChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 6, the singleGoodsVisibility registration. Bit 0x40 reapplies the
     * visibility of buttonsContainer.
     */
    private boolean onStatusChanged(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 5, the orderNoText registration. Bit 0x20 rewrites the text of dateText.
     */
    private boolean onLabelChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 7, the discountVisibility registration. Bit 0x80 reapplies the root
     * layout's visibility.
     */
    private boolean onQuantityChanged(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 11, the createTimeText registration. Bit 0x800 rewrites the text of
     * shopText.
     */
    private boolean onImageUrlChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 8, the finishTimeVisibility registration. Bit 0x100 reapplies titleText's
     * visibility.
     */
    private boolean onSelectedChanged(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 12, the statusText observable field, by setting bit 0x1000. That bit pairs
     * with 0xc000 to form the 0xd000 mask that sets nameText's text.
     */
    private boolean onNoteChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 9, the statusBackground registration. Bit 0x200 reapplies nameText's
     * background resource.
     */
    private boolean onTotalChanged(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 13, the finishTimeText registration. Bit 0x2000 is tested through mask
     * 0xe000 and rewrites titleText's text.
     */
    private boolean onBrandChanged(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles local id 10, the multiGoodsVisibility registration. Bit 0x400 reapplies goodsList's
     * visibility.
     */
    private boolean onEnabledChanged(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 is in every mask, so the next pass rereads all fields. It also moves each
     * registration to the new model's observables, dropping the listeners on the old ones.
     */
    public void setViewModel(OrderItemViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled. Any other id returns false.
        if (1 == variableId) {
            setViewModel((OrderItemViewModel2) variable);
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler chosen for each local id casts object to the type registered under that id
        // in executeBindings. The two lists must therefore stay in the same order. An unknown id
        // returns false and schedules nothing.
        switch (localFieldId) {
        case 0 :
            return onCountChanged((ObservableInt) object, fieldId);
        case 1 :
            return onTitleChanged((ObservableField) object, fieldId);
        case 2 :
            return onPriceChanged((ObservableInt) object, fieldId);
        case 3 :
            return onSubtitleChanged((ObservableField) object, fieldId);
        case 4 :
            return onDescriptionChanged((ObservableField) object, fieldId);
        case 5 :
            return onLabelChanged((ObservableField) object, fieldId);
        case 6 :
            return onStatusChanged((ObservableInt) object, fieldId);
        case 7 :
            return onQuantityChanged((ObservableInt) object, fieldId);
        case 8 :
            return onSelectedChanged((ObservableInt) object, fieldId);
        case 9 :
            return onTotalChanged((ObservableInt) object, fieldId);
        case 10 :
            return onEnabledChanged((ObservableInt) object, fieldId);
        case 11 :
            return onImageUrlChanged((ObservableField) object, fieldId);
        case 12 :
            return onNoteChanged((ObservableField) object, fieldId);
        case 13 :
            return onBrandChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A change that arrives during the pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String payInfoTextValue = null;
        String goodsCountTextValue = null;
        int goodsListVisibilityValue = 0;
        OrderItemViewModel2 viewModel = this.mViewModel;
        int priceTextVisibility = 0;
        int closedVisibilityValue;
        String discountTextValue;
        String createTimeTextValue;
        String statusTextValue;
        int singleGoodsVisibilityValue;
        String viewModelStatusText;
        int statusBackgroundValue;
        int finishTimeVisibilityValue;
        String finishTimeTextValue;
        OrderItemViewModel firstGoods;
        int multiGoodsVisibilityValue;
        OrderButtonsHelper buttons;
        String orderNoTextValue;
        int discountVisibilityValue;

        // 0xffff covers all sixteen bits in use. When none is set, every value takes its default
        // and no view write below runs, but the children's pending bindings are still executed at
        // the end.
        if ((dirtyFlags & 0xffffL) != 0) {
            // canCancel(), getFirstGoods(), statusText() and buttons are read only for a new model
            // or a full rebind. Nothing observes them, so changes in their results reach the
            // screen only through setViewModel or invalidateAll.
            if ((dirtyFlags & 0xc000L) != 0) {
                boolean canCancel;
                if (viewModel != null) {
                    // read OrderItemViewModel2.canCancel()
                    canCancel = viewModel.canCancel();
                    // read OrderItemViewModel2.getFirstGoods()
                    firstGoods = viewModel.getFirstGoods();
                    // read OrderItemViewModel2.getStatusText()
                    viewModelStatusText = viewModel.statusText();
                    // read OrderItemViewModel2.buttons
                    buttons = viewModel.buttons;
                } else {
                    // With a null model, canCancel is false, so the price text gets visibility 4.
                    // Both children and orderNoText receive null.
                    canCancel = false;
                    firstGoods = null;
                    viewModelStatusText = null;
                    buttons = null;
                }
                if ((dirtyFlags & 0xc000L) != 0) {
                    if (canCancel) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // 0 = View.VISIBLE, 4 = View.INVISIBLE
                priceTextVisibility = canCancel ? 0 : 4;
            } else {
                // Without bit 0x4000 or 0x8000 these defaults are never written, because the block
                // that applies them uses the same 0xc000 mask.
                firstGoods = null;
                viewModelStatusText = null;
                buttons = null;
                priceTextVisibility = 0;
            }
            // Each observable block follows one pattern. It runs when its own bit or either 0xc000
            // bit is set. It then re-registers the field under its local id, where a null model
            // unregisters it, and reads the value. A null observable leaves the default of 0 or
            // null.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableInt goodsListVisibility;
                if (viewModel != null) {
                    // read OrderItemViewModel2.goodsListVisibility
                    goodsListVisibility = viewModel.goodsListVisibility;
                } else {
                    goodsListVisibility = null;
                }
                // updateRegistration listens to the new object and drops any listener left at id
                // 0. Later changes then arrive in onFieldChange as localFieldId 0.
                updateRegistration(0, goodsListVisibility);
                if (goodsListVisibility != null) {
                    // read OrderItemViewModel2.goodsListVisibility.get()
                    goodsListVisibilityValue = goodsListVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<String> goodsCountText;
                if (viewModel != null) {
                    // read OrderItemViewModel2.goodsCountText
                    goodsCountText = viewModel.goodsCountText;
                } else {
                    goodsCountText = null;
                }
                // Registered under id 1, so a change lands in the handler that sets 0x2, the bit
                // this block tests.
                updateRegistration(1, goodsCountText);
                if (goodsCountText != null) {
                    // read OrderItemViewModel2.goodsCountText.get()
                    goodsCountTextValue = goodsCountText.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableInt closedVisibility;
                if (viewModel != null) {
                    // read OrderItemViewModel2.closedVisibility
                    closedVisibility = viewModel.closedVisibility;
                } else {
                    closedVisibility = null;
                }
                // A null closedVisibility gives 0, which leaves deliveryText visible when it is
                // applied below.
                updateRegistration(2, closedVisibility);
                if (closedVisibility != null) {
                    // read OrderItemViewModel2.closedVisibility.get()
                    closedVisibilityValue = closedVisibility.get();
                } else {
                    closedVisibilityValue = 0;
                }
            } else {
                closedVisibilityValue = 0;
            }
            // For example, setting payInfoText on the model arrives as local id 3 and sets 0x8. On
            // the next pass 0x8 & 0xc008 is nonzero, so only this block and the deliveryText text
            // write run, and every other mask tests zero.
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> payInfoText;
                if (viewModel != null) {
                    // read OrderItemViewModel2.payInfoText
                    payInfoText = viewModel.payInfoText;
                } else {
                    payInfoText = null;
                }
                updateRegistration(3, payInfoText);
                if (payInfoText != null) {
                    // read OrderItemViewModel2.payInfoText.get()
                    payInfoTextValue = payInfoText.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<String> discountText;
                if (viewModel != null) {
                    // read OrderItemViewModel2.discountText
                    discountText = viewModel.discountText;
                } else {
                    discountText = null;
                }
                // Local id 4 feeds totalText's text.
                updateRegistration(4, discountText);
                if (discountText != null) {
                    // read OrderItemViewModel2.discountText.get()
                    discountTextValue = discountText.get();
                } else {
                    discountTextValue = null;
                }
            } else {
                discountTextValue = null;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<String> orderNoText;
                if (viewModel != null) {
                    // read OrderItemViewModel2.orderNoText
                    orderNoText = viewModel.orderNoText;
                } else {
                    orderNoText = null;
                }
                // Local id 5 feeds dateText, not orderNoText, which takes its text from the
                // statusText() method above.
                updateRegistration(5, orderNoText);
                if (orderNoText != null) {
                    // read OrderItemViewModel2.orderNoText.get()
                    orderNoTextValue = orderNoText.get();
                } else {
                    orderNoTextValue = null;
                }
            } else {
                orderNoTextValue = null;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableInt singleGoodsVisibility;
                if (viewModel != null) {
                    // read OrderItemViewModel2.singleGoodsVisibility
                    singleGoodsVisibility = viewModel.singleGoodsVisibility;
                } else {
                    singleGoodsVisibility = null;
                }
                // Local id 6 controls buttonsContainer, the FrameLayout that holds the included
                // goods item.
                updateRegistration(6, singleGoodsVisibility);
                if (singleGoodsVisibility != null) {
                    // read OrderItemViewModel2.singleGoodsVisibility.get()
                    singleGoodsVisibilityValue = singleGoodsVisibility.get();
                } else {
                    singleGoodsVisibilityValue = 0;
                }
            } else {
                singleGoodsVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableInt discountVisibility;
                if (viewModel != null) {
                    // read OrderItemViewModel2.discountVisibility
                    discountVisibility = viewModel.discountVisibility;
                } else {
                    discountVisibility = null;
                }
                // Local id 7 controls the root layout's visibility, not a discount view.
                updateRegistration(7, discountVisibility);
                if (discountVisibility != null) {
                    // read OrderItemViewModel2.discountVisibility.get()
                    discountVisibilityValue = discountVisibility.get();
                } else {
                    discountVisibilityValue = 0;
                }
            } else {
                discountVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableInt finishTimeVisibility;
                if (viewModel != null) {
                    // read OrderItemViewModel2.finishTimeVisibility
                    finishTimeVisibility = viewModel.finishTimeVisibility;
                } else {
                    finishTimeVisibility = null;
                }
                // Local id 8 sets titleText's visibility, while local id 13 sets its text.
                updateRegistration(8, finishTimeVisibility);
                if (finishTimeVisibility != null) {
                    // read OrderItemViewModel2.finishTimeVisibility.get()
                    finishTimeVisibilityValue = finishTimeVisibility.get();
                } else {
                    finishTimeVisibilityValue = 0;
                }
            } else {
                finishTimeVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableInt statusBackground;
                if (viewModel != null) {
                    // read OrderItemViewModel2.statusBackground
                    statusBackground = viewModel.statusBackground;
                } else {
                    statusBackground = null;
                }
                // A null statusBackground passes resource id 0 to setBackgroundRes below.
                updateRegistration(9, statusBackground);
                if (statusBackground != null) {
                    // read OrderItemViewModel2.statusBackground.get()
                    statusBackgroundValue = statusBackground.get();
                } else {
                    statusBackgroundValue = 0;
                }
            } else {
                statusBackgroundValue = 0;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableInt multiGoodsVisibility;
                if (viewModel != null) {
                    // read OrderItemViewModel2.multiGoodsVisibility
                    multiGoodsVisibility = viewModel.multiGoodsVisibility;
                } else {
                    multiGoodsVisibility = null;
                }
                // Local id 10 sets the visibility of the RecyclerView goodsList.
                updateRegistration(10, multiGoodsVisibility);
                if (multiGoodsVisibility != null) {
                    // read OrderItemViewModel2.multiGoodsVisibility.get()
                    multiGoodsVisibilityValue = multiGoodsVisibility.get();
                } else {
                    multiGoodsVisibilityValue = 0;
                }
            } else {
                multiGoodsVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<String> createTimeText;
                if (viewModel != null) {
                    // read OrderItemViewModel2.createTimeText
                    createTimeText = viewModel.createTimeText;
                } else {
                    createTimeText = null;
                }
                // Local id 11 supplies shopText's text.
                updateRegistration(11, createTimeText);
                if (createTimeText != null) {
                    // read OrderItemViewModel2.createTimeText.get()
                    createTimeTextValue = createTimeText.get();
                } else {
                    createTimeTextValue = null;
                }
            } else {
                createTimeTextValue = null;
            }
            // Mask 0xd000 is bit 0x1000 plus 0xc000. This reads the statusText observable field,
            // which is separate from the statusText() method read earlier.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<String> statusText;
                if (viewModel != null) {
                    // read OrderItemViewModel2.statusText
                    statusText = viewModel.statusText;
                } else {
                    statusText = null;
                }
                updateRegistration(12, statusText);
                if (statusText != null) {
                    // read OrderItemViewModel2.statusText.get()
                    statusTextValue = statusText.get();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            // Mask 0xe000 is bit 0x2000 plus 0xc000, for finishTimeText at local id 13.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableField<String> finishTimeText;
                if (viewModel != null) {
                    // read OrderItemViewModel2.finishTimeText
                    finishTimeText = viewModel.finishTimeText;
                } else {
                    finishTimeText = null;
                }
                updateRegistration(13, finishTimeText);
                if (finishTimeText != null) {
                    // read OrderItemViewModel2.finishTimeText.get()
                    finishTimeTextValue = finishTimeText.get();
                } else {
                    finishTimeTextValue = null;
                }
            } else {
                finishTimeTextValue = null;
            }
        } else {
            // No bit is set, so every value is defaulted. Each write below is gated by a mask that
            // now tests zero, so none of them runs.
            discountTextValue = null;
            statusTextValue = null;
            closedVisibilityValue = 0;
            createTimeTextValue = null;
            goodsListVisibilityValue = 0;
            goodsCountTextValue = null;
            multiGoodsVisibilityValue = 0;
            buttons = null;
            singleGoodsVisibilityValue = 0;
            viewModelStatusText = null;
            statusBackgroundValue = 0;
            finishTimeVisibilityValue = 0;
            finishTimeTextValue = null;
            firstGoods = null;
            orderNoTextValue = null;
            discountVisibilityValue = 0;
            payInfoTextValue = null;
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            this.priceText.setVisibility(priceTextVisibility);
            // Each child receives its variable only on a new model or a full rebind. A null model
            // clears both children to null.
            this.buttonsBinding.setOrderButtons(buttons);
            this.goodsBinding.setGoods(firstGoods);
            // orderNoText shows the result of the statusText() method, while dateText below shows
            // the orderNoText observable.
            TextViewBindingAdapter.setText(this.orderNoText, viewModelStatusText);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // The root layout's visibility follows discountVisibility, local id 7.
            this.rootLayout.setVisibility(discountVisibilityValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // nameText takes its background from statusBackground here and its text from the
            // statusText observable just below.
            ViewUtil.setBackgroundRes(this.nameText, statusBackgroundValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, statusTextValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // buttonsContainer, which wraps the included goods item, follows
            // singleGoodsVisibility.
            this.buttonsContainer.setVisibility(singleGoodsVisibilityValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, finishTimeTextValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.titleText.setVisibility(finishTimeVisibilityValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.goodsList.setVisibility(multiGoodsVisibilityValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // statusText's text comes from goodsCountText (id 1) and its visibility from
            // goodsListVisibility (id 0), so each can change on its own.
            TextViewBindingAdapter.setText(this.statusText, goodsCountTextValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.statusText.setVisibility(goodsListVisibilityValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, orderNoTextValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // deliveryText's text comes from payInfoText (id 3) and its visibility from
            // closedVisibility (id 2).
            TextViewBindingAdapter.setText(this.deliveryText, payInfoTextValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.deliveryText.setVisibility(closedVisibilityValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, discountTextValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.shopText, createTimeTextValue);
        }
        // Runs the children's pending work now instead of on a later frame, so the included views
        // change in the same pass as this one. It runs even when this binding had no dirty bits.
        executeBindingsOn(goodsBinding);
        executeBindingsOn(buttonsBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent lock is released before the children are asked. Either child with pending
            // work makes the whole binding report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goodsBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 0x8000, which is inside every mask, and invalidates both
            // children so their views are fully rewritten as well.
            mDirtyFlags = 0x8000L;
        }
        goodsBinding.invalidateAll();
        buttonsBinding.invalidateAll();
        requestRebind();
    }


}
