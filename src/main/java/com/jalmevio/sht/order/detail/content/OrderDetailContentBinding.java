/*
 * Binds the order detail content layout to an OrderDetailViewModel. The constructor maps the
 * layout's 33 binding slots, two of them included layouts, into view fields, and executeBindings
 * copies the model's observable text, visibility and icon values onto those views. The single
 * dirtyFlags mask is the shared state: bits 0 to 27 mark individual observables, bit 28 marks a
 * new model from setDetail, and bit 29 marks invalidateAll. Observable changes enter through
 * onFieldChange, which dispatches by local id to a handler that sets one bit. setDetail and
 * invalidateAll set the wide bits and request a rebind, after which executeBindings snapshots the
 * mask, re-reads only the flagged observables, updates the matching views and flushes the two
 * included bindings.
 */
package com.jalmevio.sht.order.detail.content;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevio.sht.core.util.ViewUtil;
import com.jalmevio.sht.order.buttons.OrderButtonsHelper;
import com.jalmevio.sht.order.buttons.actions.OrderButtonsBinding;
import com.jalmevio.sht.order.common.ConsigneeInfo;
import com.jalmevio.sht.order.common.binding.ConsigneeBinding;
import com.jalmevio.sht.order.detail.OrderDetailViewModel;
import com.jalmevio.sht.order.detail.R;

/**
 * Obtain instances through bind or bindChecked, then call setDetail or setVariable. Every later
 * view update happens in executeBindings, which the base class runs after requestRebind or after a
 * registered observable reports a change.
 */
public class OrderDetailContentBinding extends ViewDataBinding  {

    /**
     * Holds the include table for the layout; 33 is the total slot count, the same number
     * mapBindings receives in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    /**
     * Maps resource ids of views that take no binding expressions to their slots 26 to 32, so
     * mapBindings can still place them in objects for the public fields.
     */
    private static final SparseIntArray sViewIds;
    /**
     * Created on the first pass that has a non-null model and reused after that, so later passes
     * only swap the model it forwards clicks to.
     */
    private ClickHandler clickHandler;
    public final ImageView addressIcon;
    public final ImageView arrow;
    public final TextView remarkText;
    public final TextView expressText;
    public final ImageView commentIcon;
    public final ConstraintLayout infoLayout;
    public final TextView consigneeText;
    public final ImageView statusIcon;
    public final ImageView expressIcon;
    private final ConstraintLayout tagLayout;
    private final TextView titleText;
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;
    private final ConstraintLayout payLayout;
    private final ConstraintLayout buttonLayout;
    /**
     * Included order_buttons binding in slot 25; executeBindings hands it detail.buttons and
     * flushes it at the end of each pass.
     */
    private final OrderButtonsBinding orderButtons;
    private final ConstraintLayout commentLayout;
    private final TextView orderDateText;
    private final TextView orderStatusText;
    private final TextView cancelText;
    private final TextView goodsText;
    private final TextView addressText;
    private final TextView statusText;
    private final TextView deliveryTimeText;
    private final TextView payTimeText;
    private final TextView amountText;
    private final TextView payAmountText;
    /**
     * Included consignee_address binding in slot 24; it receives detail.receiver and, like
     * orderButtons, is cascaded by invalidateAll and checked by hasPendingBindings.
     */
    public final ConsigneeBinding consigneeBinding;
    public final TextView orderNoText;
    public final RecyclerView goodsList;
    public final TextView payText;
    public final ImageView supplierIcon;
    public final TextView tagText;
    /**
     * Model last given to setDetail. executeBindings copies it into a local once, so a single pass
     * reads every value from one model.
     */
    private OrderDetailViewModel detail;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20000000
     * before any pass runs; all reads and writes of it happen under the lock on this binding.
     */
    private long dirtyFlags = -1L;

    /**
     * Click listener attached to buttonLayout. It forwards each click, with the clicked view, to
     * the model it currently holds.
     */
    public static class ClickHandler implements View.OnClickListener {
        private OrderDetailViewModel detail;

        // Returns null when there is no view model, so no listener gets attached.
        public ClickHandler setDetail(OrderDetailViewModel detail) {
            // Replaces the held model, so the listener already attached to buttonLayout starts
            // calling the new model without being re-created.
            this.detail = detail;
            return (detail == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls openExpress on whichever model the most recent setDetail stored.
            detail.openExpress(view);
        }
    }

    static {
        // Slot 1 (contentLayout) hosts order_buttons in slot 25, and slot 12 (payLayout) hosts
        // consignee_address in slot 24; the constructor casts those two slots to
        // OrderButtonsBinding and ConsigneeBinding.
        sIncludes.setIncludes(1, new String[]{"order_buttons"}, new int[]{25}, new int[]{R.layout.order_buttons});
        sIncludes.setIncludes(12, new String[]{"consignee_address"}, new int[]{24}, new int[]{R.layout.consignee_address});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tag, 26);
        sViewIds.put(R.id.comment_icon, 27);
        sViewIds.put(R.id.address_icon, 28);
        sViewIds.put(R.id.express_icon, 29);
        sViewIds.put(R.id.arrow, 30);
        sViewIds.put(R.id.order_supplier, 31);
        // order_goods comes from the com.jalmevio.sht.order R class, unlike the other ids, which
        // use the detail module's R imported above.
        sViewIds.put(com.jalmevio.sht.order.R.id.order_goods, 32);
    }

    /**
     * Wires every view field from its slot and then schedules a full first pass.
     */
    public OrderDetailContentBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is the number of observable local ids, 0 to 27, that onFieldChange dispatches and
        // executeBindings registers.
        super(bindingComponent, root, 28);
        // Fills objects by slot index: the root NestedScrollView lands in slot 0, views with
        // expressions in slots 1 to 23, the includes in 24 and 25, and the sViewIds views in 26 to
        // 32.
        Object[] objects = mapBindings(bindingComponent, root, 33, sIncludes,
                sViewIds);
        addressIcon = (ImageView) objects[28];
        arrow = (ImageView) objects[30];
        commentIcon = (ImageView) objects[27];
        infoLayout = (ConstraintLayout) objects[5];
        // Views that carry expressions have their layout tag cleared once mapped, while views
        // taken only from sViewIds, such as addressIcon, are left untouched.
        infoLayout.setTag(null);
        statusIcon = (ImageView) objects[4];
        statusIcon.setTag(null);
        expressIcon = (ImageView) objects[29];
        consigneeText = (TextView) objects[14];
        consigneeText.setTag(null);
        scrollView = (NestedScrollView) objects[0];
        scrollView.setTag(null);
        contentLayout = (LinearLayout) objects[1];
        contentLayout.setTag(null);
        tagLayout = (ConstraintLayout) objects[10];
        tagLayout.setTag(null);
        titleText = (TextView) objects[11];
        titleText.setTag(null);
        payLayout = (ConstraintLayout) objects[12];
        payLayout.setTag(null);
        buttonLayout = (ConstraintLayout) objects[13];
        buttonLayout.setTag(null);
        orderButtons = (OrderButtonsBinding) objects[25];
        // Registers the included binding as a child of this one; executeBindings later flushes it
        // through executeBindingsOn.
        setContainedBinding(orderButtons);
        commentLayout = (ConstraintLayout) objects[3];
        commentLayout.setTag(null);
        orderDateText = (TextView) objects[15];
        orderDateText.setTag(null);
        orderStatusText = (TextView) objects[19];
        orderStatusText.setTag(null);
        cancelText = (TextView) objects[2];
        cancelText.setTag(null);
        goodsText = (TextView) objects[20];
        goodsText.setTag(null);
        addressText = (TextView) objects[21];
        addressText.setTag(null);
        statusText = (TextView) objects[22];
        statusText.setTag(null);
        deliveryTimeText = (TextView) objects[23];
        deliveryTimeText.setTag(null);
        payTimeText = (TextView) objects[7];
        payTimeText.setTag(null);
        amountText = (TextView) objects[8];
        amountText.setTag(null);
        payAmountText = (TextView) objects[9];
        payAmountText.setTag(null);
        consigneeBinding = (ConsigneeBinding) objects[24];
        setContainedBinding(consigneeBinding);
        orderNoText = (TextView) objects[17];
        orderNoText.setTag(null);
        goodsList = (RecyclerView) objects[32];
        remarkText = (TextView) objects[16];
        remarkText.setTag(null);
        payText = (TextView) objects[6];
        payText.setTag(null);
        supplierIcon = (ImageView) objects[31];
        expressText = (TextView) objects[18];
        expressText.setTag(null);
        tagText = (TextView) objects[26];
        // Stores this binding on the root view so that lookups from that view can find it later.
        setRootTag(root);
        // Sets bit 29, which is part of every block mask in executeBindings, so the first pass
        // reads and applies every value.
        invalidateAll();
    }

    public static OrderDetailContentBinding bindChecked
            (View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; any other tag, null included, fails fast instead
        // of casting the wrong views.
        if (!"layout/order_detail_content_0".
                equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailContentBinding(bindingComponent, view);
    }

    public static OrderDetailContentBinding bind(View view) {
        // Same check and construction as bindChecked, using the application's default
        // DataBindingComponent.
        return bindChecked(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Local id 0 (profitStatusText). fieldId 0 means the whole value changed, so bit 0x1 is set
     * under the lock and true tells the caller to request a rebind. Any other fieldId is ignored
     * and returns false, which is the pattern every handler below follows.
     */
    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 5 (payTimeVisible): sets 0x20, so the next pass re-reads the int and updates
     * addressText's visibility only.
     */
    private boolean onAddressVisibilityChanged(ObservableInt
                                                       field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 15: sets 0x8000 for a ConsigneeBinding. That bit lies outside the read mask
     * 0x3fff7fff, and no view setter in executeBindings tests it.
     */
    private boolean onButtonsChanged(ConsigneeBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1 (amountText): sets 0x2, which refreshes the amountText view's text.
     */
    private boolean onAmountChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 6 (remarkVisible): sets 0x40, which drives commentLayout's visibility.
     */
    private boolean onCommentVisibilityChanged(ObservableInt
                                                       field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 2 (finishTimeText): sets 0x4, which refreshes statusText's text. Its visibility
     * comes separately from id 22.
     */
    private boolean onStatusChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 7 (settleTimeVisible): sets 0x80, which drives deliveryTimeText's visibility.
     */
    private boolean onStatusVisibilityChanged(ObservableInt
                                                      field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3 (orderNumberText): sets 0x8, which refreshes orderNoText.
     */
    private boolean onOrderNoChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 8 (expressVisible): sets 0x100, which drives expressText's visibility.
     */
    private boolean onExpressVisibilityChanged(ObservableInt
                                                       field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 4 (payTimeText): sets 0x10, which refreshes the text of the addressText view.
     */
    private boolean onAddressChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 11 (offlinePayVisible): sets 0x800, which drives tagLayout's visibility.
     */
    private boolean onTagVisibilityChanged(ObservableInt
                                                   field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 9 (profitHint): sets 0x200, which refreshes cancelText's text.
     */
    private boolean onCancelTextChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 17 (discountVisible): sets 0x20000, which drives infoLayout's visibility.
     */
    private boolean onContentVisibilityChanged(ObservableInt
                                                       field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 10 (settleTimeText): sets 0x400, which refreshes deliveryTimeText's text.
     */
    private boolean onDeliveryTimeChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 20 (contentVisible): sets 0x100000, which drives both payLayout and cancelText
     * visibility.
     */
    private boolean onPayVisibilityChanged(ObservableInt
                                                   field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 12 (expressDetailText): sets 0x1000, which refreshes consigneeText.
     */
    private boolean onConsigneeChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 22 (finishTimeVisible): sets 0x400000, which drives statusText's visibility.
     */
    private boolean onDeliveryVisibilityChanged(ObservableInt
                                                        field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 13 (remarkText): sets 0x2000, which refreshes the remarkText view.
     */
    private boolean onRemarkChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 23 (statusBackground): sets 0x800000, which makes the next pass pass the new
     * resource id to statusIcon.
     */
    private boolean onStatusIconVisibilityChanged(ObservableInt
                                                          field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 14 (expressText): sets 0x4000, which refreshes the expressText view's text.
     */
    private boolean onExpressChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 26, the same contentVisible observable as id 20: sets 0x4000000, which drives
     * scrollView's visibility.
     */
    private boolean onScrollVisibilityChanged(ObservableInt
                                                      field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 16 (statusText2): sets 0x10000, which refreshes orderStatusText.
     */
    private boolean onOrderStatusChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 27 (actionVisible): sets 0x8000000, which drives buttonLayout's visibility.
     */
    private boolean onActionVisibilityChanged(ObservableInt
                                                      field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 18 (retailPriceText): sets 0x40000, which refreshes goodsText.
     */
    private boolean onGoodsChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 19 (createTimeText): sets 0x80000, which refreshes orderDateText.
     */
    private boolean onOrderDateChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 21 (paidAmountText): sets 0x200000, which refreshes payAmountText.
     */
    private boolean onPayAmountChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 24 (payMethodText): sets 0x1000000, which refreshes payText.
     */
    private boolean onPayChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 25 (freightText): sets 0x2000000, which refreshes the payTimeText view.
     */
    private boolean onPayTimeChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10000000 is in every block mask of executeBindings, so a new model, or null, re-reads
     * every observable, moves all 28 registrations and rewrites every view.
     */
    public void setDetail(OrderDetailViewModel detail) {
        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 0x10000000L;
        }
        // Notifies property callbacks on this binding under id 1, the same id setVariable accepts
        // for this model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only variable this layout has. Other ids return false and leave the binding
        // unchanged, while a value of the wrong type fails the cast.
        if (1 == variableId) {
            setDetail((OrderDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the ids used by updateRegistration in executeBindings. The handler's
        // boolean decides whether the base class requests a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onAmountChanged((ObservableField) object, fieldId);
            case 2:
                return onStatusChanged((ObservableField) object, fieldId);
            case 3:
                return onOrderNoChanged((ObservableField) object, fieldId);
            case 4:
                return onAddressChanged((ObservableField) object, fieldId);
            case 5:
                return onAddressVisibilityChanged((ObservableInt) object, fieldId);
            case 6:
                return onCommentVisibilityChanged((ObservableInt) object, fieldId);
            case 7:
                return onStatusVisibilityChanged((ObservableInt) object, fieldId);
            case 8:
                return onExpressVisibilityChanged((ObservableInt) object, fieldId);
            case 9:
                return onCancelTextChanged((ObservableField) object, fieldId);
            case 10:
                return onDeliveryTimeChanged((ObservableField) object, fieldId);
            case 11:
                return onTagVisibilityChanged((ObservableInt) object, fieldId);
            case 12:
                return onConsigneeChanged((ObservableField) object, fieldId);
            case 13:
                return onRemarkChanged((ObservableField) object, fieldId);
            case 14:
                return onExpressChanged((ObservableField) object, fieldId);
            case 16:
                return onOrderStatusChanged((ObservableField) object, fieldId);
            case 17:
                return onContentVisibilityChanged((ObservableInt) object, fieldId);
            case 18:
                return onGoodsChanged((ObservableField) object, fieldId);
            case 19:
                return onOrderDateChanged((ObservableField) object, fieldId);
            case 20:
                return onPayVisibilityChanged((ObservableInt) object, fieldId);
            case 21:
                return onPayAmountChanged((ObservableField) object, fieldId);
            case 22:
                return onDeliveryVisibilityChanged((ObservableInt) object, fieldId);
            case 23:
                return onStatusIconVisibilityChanged((ObservableInt) object, fieldId);
            case 24:
                return onPayChanged((ObservableField) object, fieldId);
            case 25:
                return onPayTimeChanged((ObservableField) object, fieldId);
            case 26:
                return onScrollVisibilityChanged((ObservableInt) object, fieldId);
            case 27:
                return onActionVisibilityChanged((ObservableInt) object, fieldId);
            case 15:
                return onButtonsChanged((ConsigneeBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask in one locked step, so a change that arrives during the pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when the model or an observable is absent: text views receive null,
        // visibilities receive 0 (View.VISIBLE), and statusIcon receives resource id 0.
        ConsigneeInfo detailConsignee = null;
        String cancelTextTitle = null;
        ClickHandler clickHandler1 = null;
        String titleTitle1 = null;
        String amountTitle = null;
        String addressTitle = null;
        String statusTitle = null;
        int addressVisibilityVisibility = 0;
        OrderButtonsHelper detailButtons = null;
        // Local copy of the model, so every read in this pass comes from the same object.
        OrderDetailViewModel detail1 = detail;
        String expressTitle = null;
        int deliveryVisibilityVisibility = 0;
        String deliveryTimeTitle = null;
        int payVisibilityVisibility = 0;
        String orderStatusTitle = null;
        int scrollVisibilityVisibility = 0;
        int contentVisibilityVisibility = 0;
        int tagVisibilityVisibility = 0;
        int actionVisibilityVisibility = 0;
        String consigneeTextTitle = null;
        String goodsTitle = null;
        int commentVisibilityVisibility = 0;
        String orderNoTitle = null;
        String orderDateTitle = null;
        String remarkTitle = null;
        String payTimeTitle = null;
        int expressVisibilityVisibility = 0;
        int deliveryTimeVisibilityVisibility = 0;
        String payAmountTitle = null;
        int statusIconResourceResId = 0;
        String payTitle = null;
        ObservableField<String> detailPayTitle = null;
        ObservableField<String> detailStatusTitle = null;
        ObservableField<String> detailCancelTextTitle = null;
        ObservableField<String> detailExpressTitle = null;
        ObservableField<String> detailAmountTitle = null;
        ObservableField<String> detailAddressTitle = null;
        ObservableField<String> detailConsigneeTextTitle = null;
        ObservableField<String> detailGoodsTitle = null;
        ObservableField<String> detailOrderDateTitle = null;
        ObservableField<String> detailDeliveryTimeTitle = null;
        ObservableField<String> detailPayTimeTitle = null;
        ObservableField<String> detailOrderStatusTitle = null;
        ObservableField<String> detailOrderNoTitle = null;
        ObservableField<String> detailPayAmountTitle = null;
        ObservableField<String> detailRemarkTitle = null;
        ObservableField<String> detailTitleTitle = null;
        ObservableInt detailAddressVisibility = null;
        ObservableInt detailCommentVisibility = null;
        ObservableInt detailDeliveryTimeVisibility = null;
        ObservableInt detailExpressVisibility = null;
        ObservableInt detailTagVisibility = null;
        ObservableInt detailContentVisibility = null;
        ObservableInt detailPayVisibility = null;
        ObservableInt detailDeliveryVisibility = null;
        ObservableInt detailStatusIconResource = null;
        ObservableInt detailScrollVisibility = null;
        ObservableInt detailActionVisibility = null;

        // 0x3fff7fff covers bits 0 to 29 except bit 15. A pass with no bit set skips all reads
        // and, because every setter below tests a bit, touches no view.
        if ((dirtyFlags & 0x3fff7fffL) != 0) {


            // Each block runs when its own bit or either wide bit is set. For example, a change to
            // amountText sets only 0x2, so just the block at the 0x30000002 mask re-reads, and
            // only amountText is rewritten below.
            if ((dirtyFlags & 0x30000001L) != 0) {

                if (detail1 != null) {
                    // read detail.title
                    detailTitleTitle = detail1.profitStatusText;
                }
                // With a null model this registers null under id 0, which drops the listener on
                // the previous model's field, so that field no longer marks this binding dirty.
                updateRegistration(0, detailTitleTitle);


                if (detailTitleTitle != null) {
                    // read detail.title.title
                    titleTitle1 = detailTitleTitle.get();
                }
            }
            // Receiver, click handler and buttons are plain references with no registration here,
            // so they refresh only on a new model or invalidateAll, and only when the model is
            // non-null.
            if (((dirtyFlags & 0x30000000L) != 0) && (detail1 != null)) {


                // read detail.consignee
                detailConsignee = detail1.receiver;
                // read detail::onClick
                if (this.clickHandler != null) {
                    // On the reuse path setDetail returns the same handler, because detail1 is
                    // non-null here.
                    clickHandler1 = this.clickHandler.setDetail(detail1);
                } else {
                    // First use: the new handler is kept in the field so later passes take the
                    // reuse path above.
                    clickHandler1 = new ClickHandler();
                    this.clickHandler = clickHandler1;
                    clickHandler1.setDetail(detail1);
                }
                // read detail.buttons
                detailButtons = detail1.buttons;
            }
            if ((dirtyFlags & 0x30000002L) != 0) {

                if (detail1 != null) {
                    // read detail.amount
                    detailAmountTitle = detail1.amountText;
                }
                updateRegistration(1, detailAmountTitle);


                if (detailAmountTitle != null) {
                    // read detail.amount.title
                    amountTitle = detailAmountTitle.get();
                }
            }
            if ((dirtyFlags & 0x30000004L) != 0) {

                if (detail1 != null) {
                    // read detail.status
                    detailStatusTitle = detail1.finishTimeText;
                }
                updateRegistration(2, detailStatusTitle);


                if (detailStatusTitle != null) {
                    // read detail.status.title
                    statusTitle = detailStatusTitle.get();
                }
            }
            if ((dirtyFlags & 0x30000008L) != 0) {

                if (detail1 != null) {
                    // read detail.orderNo
                    detailOrderNoTitle = detail1.orderNumberText;
                }
                updateRegistration(3, detailOrderNoTitle);


                if (detailOrderNoTitle != null) {
                    // read detail.orderNo.title
                    orderNoTitle = detailOrderNoTitle.get();
                }
            }
            if ((dirtyFlags & 0x30000010L) != 0) {

                if (detail1 != null) {
                    // read detail.address
                    detailAddressTitle = detail1.payTimeText;
                }
                updateRegistration(4, detailAddressTitle);


                if (detailAddressTitle != null) {
                    // read detail.address.title
                    addressTitle = detailAddressTitle.get();
                }
            }
            if ((dirtyFlags & 0x30000020L) != 0) {

                if (detail1 != null) {
                    // read detail.addressVisibility
                    detailAddressVisibility = detail1.payTimeVisible;
                }
                updateRegistration(5, detailAddressVisibility);


                if (detailAddressVisibility != null) {
                    addressVisibilityVisibility = detailAddressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30000040L) != 0) {

                if (detail1 != null) {
                    // read detail.commentVisibility
                    detailCommentVisibility = detail1.remarkVisible;
                }
                updateRegistration(6, detailCommentVisibility);


                if (detailCommentVisibility != null) {
                    commentVisibilityVisibility = detailCommentVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30000080L) != 0) {

                if (detail1 != null) {
                    // read detail.deliveryTimeVisibility
                    detailDeliveryTimeVisibility = detail1.settleTimeVisible;
                }
                updateRegistration(7, detailDeliveryTimeVisibility);


                if (detailDeliveryTimeVisibility != null) {
                    deliveryTimeVisibilityVisibility = detailDeliveryTimeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30000100L) != 0) {

                if (detail1 != null) {
                    // read detail.expressVisibility
                    detailExpressVisibility = detail1.expressVisible;
                }
                updateRegistration(8, detailExpressVisibility);


                if (detailExpressVisibility != null) {
                    expressVisibilityVisibility = detailExpressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30000200L) != 0) {

                if (detail1 != null) {
                    // read detail.cancelText
                    detailCancelTextTitle = detail1.profitHint;
                }
                updateRegistration(9, detailCancelTextTitle);


                if (detailCancelTextTitle != null) {
                    // read detail.cancelText.title
                    cancelTextTitle = detailCancelTextTitle.get();
                }
            }
            if ((dirtyFlags & 0x30000400L) != 0) {

                if (detail1 != null) {
                    // read detail.deliveryTime
                    detailDeliveryTimeTitle = detail1.settleTimeText;
                }
                updateRegistration(10, detailDeliveryTimeTitle);


                if (detailDeliveryTimeTitle != null) {
                    // read detail.deliveryTime.title
                    deliveryTimeTitle = detailDeliveryTimeTitle.get();
                }
            }
            if ((dirtyFlags & 0x30000800L) != 0) {

                if (detail1 != null) {
                    // read detail.tagVisibility
                    detailTagVisibility = detail1.offlinePayVisible;
                }
                updateRegistration(11, detailTagVisibility);


                if (detailTagVisibility != null) {
                    tagVisibilityVisibility = detailTagVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30001000L) != 0) {

                if (detail1 != null) {
                    // read detail.consigneeText
                    detailConsigneeTextTitle = detail1.expressDetailText;
                }
                updateRegistration(12, detailConsigneeTextTitle);


                if (detailConsigneeTextTitle != null) {
                    // read detail.consigneeText.title
                    consigneeTextTitle = detailConsigneeTextTitle.get();
                }
            }
            if ((dirtyFlags & 0x30002000L) != 0) {

                if (detail1 != null) {
                    // read detail.remark
                    detailRemarkTitle = detail1.remarkText;
                }
                updateRegistration(13, detailRemarkTitle);


                if (detailRemarkTitle != null) {
                    // read detail.remark.title
                    remarkTitle = detailRemarkTitle.get();
                }
            }
            if ((dirtyFlags & 0x30004000L) != 0) {

                if (detail1 != null) {
                    // read detail.express
                    detailExpressTitle = detail1.expressText;
                }
                updateRegistration(14, detailExpressTitle);


                if (detailExpressTitle != null) {
                    // read detail.express.title
                    expressTitle = detailExpressTitle.get();
                }
            }
            if ((dirtyFlags & 0x30010000L) != 0) {

                if (detail1 != null) {
                    // read detail.orderStatus
                    detailOrderStatusTitle = detail1.statusText2;
                }
                updateRegistration(16, detailOrderStatusTitle);


                if (detailOrderStatusTitle != null) {
                    // read detail.orderStatus.title
                    orderStatusTitle = detailOrderStatusTitle.get();
                }
            }
            if ((dirtyFlags & 0x30020000L) != 0) {

                if (detail1 != null) {
                    // read detail.contentVisibility
                    detailContentVisibility = detail1.discountVisible;
                }
                updateRegistration(17, detailContentVisibility);


                if (detailContentVisibility != null) {
                    contentVisibilityVisibility = detailContentVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30040000L) != 0) {

                if (detail1 != null) {
                    // read detail.goods
                    detailGoodsTitle = detail1.retailPriceText;
                }
                updateRegistration(18, detailGoodsTitle);


                if (detailGoodsTitle != null) {
                    // read detail.goods.title
                    goodsTitle = detailGoodsTitle.get();
                }
            }
            if ((dirtyFlags & 0x30080000L) != 0) {

                if (detail1 != null) {
                    // read detail.orderDate
                    detailOrderDateTitle = detail1.createTimeText;
                }
                updateRegistration(19, detailOrderDateTitle);


                if (detailOrderDateTitle != null) {
                    // read detail.orderDate.title
                    orderDateTitle = detailOrderDateTitle.get();
                }
            }
            // contentVisible is also registered under id 26 below. Each id keeps its own listener,
            // so a change sets both 0x100000 and 0x4000000 and updates payLayout, cancelText and
            // scrollView together.
            if ((dirtyFlags & 0x30100000L) != 0) {

                if (detail1 != null) {
                    // read detail.payVisibility
                    detailPayVisibility = detail1.contentVisible;
                }
                updateRegistration(20, detailPayVisibility);


                if (detailPayVisibility != null) {
                    payVisibilityVisibility = detailPayVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30200000L) != 0) {

                if (detail1 != null) {
                    // read detail.payAmount
                    detailPayAmountTitle = detail1.paidAmountText;
                }
                updateRegistration(21, detailPayAmountTitle);


                if (detailPayAmountTitle != null) {
                    // read detail.payAmount.title
                    payAmountTitle = detailPayAmountTitle.get();
                }
            }
            if ((dirtyFlags & 0x30400000L) != 0) {

                if (detail1 != null) {
                    // read detail.deliveryVisibility
                    detailDeliveryVisibility = detail1.finishTimeVisible;
                }
                updateRegistration(22, detailDeliveryVisibility);


                if (detailDeliveryVisibility != null) {
                    deliveryVisibilityVisibility = detailDeliveryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30800000L) != 0) {

                if (detail1 != null) {
                    // read detail.statusIconResource
                    detailStatusIconResource = detail1.statusBackground;
                }
                updateRegistration(23, detailStatusIconResource);


                if (detailStatusIconResource != null) {
                    statusIconResourceResId = detailStatusIconResource.get();
                }
            }
            if ((dirtyFlags & 0x31000000L) != 0) {

                if (detail1 != null) {
                    // read detail.pay
                    detailPayTitle = detail1.payMethodText;
                }
                updateRegistration(24, detailPayTitle);


                if (detailPayTitle != null) {
                    // read detail.pay.title
                    payTitle = detailPayTitle.get();
                }
            }
            if ((dirtyFlags & 0x32000000L) != 0) {

                if (detail1 != null) {
                    // read detail.payTime
                    detailPayTimeTitle = detail1.freightText;
                }
                updateRegistration(25, detailPayTimeTitle);


                if (detailPayTimeTitle != null) {
                    // read detail.payTime.title
                    payTimeTitle = detailPayTimeTitle.get();
                }
            }
            // Reads the same contentVisible field as the payVisibility block but registers it
            // separately under id 26.
            if ((dirtyFlags & 0x34000000L) != 0) {

                if (detail1 != null) {
                    // read detail.scrollVisibility
                    detailScrollVisibility = detail1.contentVisible;
                }
                updateRegistration(26, detailScrollVisibility);


                if (detailScrollVisibility != null) {
                    scrollVisibilityVisibility = detailScrollVisibility.get();
                }
            }
            if ((dirtyFlags & 0x38000000L) != 0) {

                if (detail1 != null) {
                    // read detail.actionVisibility
                    detailActionVisibility = detail1.actionVisible;
                }
                updateRegistration(27, detailActionVisibility);


                if (detailActionVisibility != null) {
                    actionVisibilityVisibility = detailActionVisibility.get();
                }
            }
        }
        // The view-update phase repeats each read block's mask, so a view is written only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x30020000L) != 0) {

            this.infoLayout.setVisibility(contentVisibilityVisibility);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {

            // Receives 0 when the model or statusBackground is null.
            ViewUtil.setImageRes(this.statusIcon, statusIconResourceResId);
        }
        if ((dirtyFlags & 0x30001000L) != 0) {

            TextViewBindingAdapter.setText(this.consigneeText, consigneeTextTitle);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {

            this.scrollView.setVisibility(scrollVisibilityVisibility);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {

            this.tagLayout.setVisibility(tagVisibilityVisibility);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTitle1);
        }
        if ((dirtyFlags & 0x30100000L) != 0) {

            this.payLayout.setVisibility(payVisibilityVisibility);
            // cancelText's visibility follows the same contentVisible value as payLayout, while
            // its text comes from profitHint under bit 0x200.
            this.cancelText.setVisibility(payVisibilityVisibility);
        }
        // With a null model clickHandler1 stays null, so buttonLayout's listener is cleared and
        // both included bindings receive null.
        if ((dirtyFlags & 0x30000000L) != 0) {

            this.buttonLayout.setOnClickListener(clickHandler1);
            this.orderButtons.setOrderButtons(detailButtons);
            this.consigneeBinding.setConsignee(detailConsignee);
        }
        if ((dirtyFlags & 0x38000000L) != 0) {

            this.buttonLayout.setVisibility(actionVisibilityVisibility);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {

            TextViewBindingAdapter.setText(this.orderDateText, orderDateTitle);
        }
        if ((dirtyFlags & 0x30010000L) != 0) {

            TextViewBindingAdapter.setText(this.orderStatusText, orderStatusTitle);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {

            TextViewBindingAdapter.setText(this.cancelText, cancelTextTitle);
        }
        if ((dirtyFlags & 0x30040000L) != 0) {

            TextViewBindingAdapter.setText(this.goodsText, goodsTitle);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, addressTitle);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {

            // addressText takes its text from payTimeText (bit 0x10) and its visibility from
            // payTimeVisible (bit 0x20), so each one can refresh alone.
            this.addressText.setVisibility(addressVisibilityVisibility);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, statusTitle);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {

            // statusText's text comes from finishTimeText and its visibility from
            // finishTimeVisible, under separate bits.
            this.statusText.setVisibility(deliveryVisibilityVisibility);
        }
        if ((dirtyFlags & 0x30000400L) != 0) {

            TextViewBindingAdapter.setText(this.deliveryTimeText, deliveryTimeTitle);
        }
        if ((dirtyFlags & 0x30000080L) != 0) {

            this.deliveryTimeText.setVisibility(deliveryTimeVisibilityVisibility);
        }
        if ((dirtyFlags & 0x30000040L) != 0) {

            this.commentLayout.setVisibility(commentVisibilityVisibility);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {

            TextViewBindingAdapter.setText(this.payTimeText, payTimeTitle);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, amountTitle);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {

            TextViewBindingAdapter.setText(this.payAmountText, payAmountTitle);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {

            TextViewBindingAdapter.setText(this.orderNoText, orderNoTitle);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {

            TextViewBindingAdapter.setText(this.remarkText, remarkTitle);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {

            TextViewBindingAdapter.setText(this.payText, payTitle);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {

            TextViewBindingAdapter.setText(this.expressText, expressTitle);
        }
        if ((dirtyFlags & 0x30000100L) != 0) {

            this.expressText.setVisibility(expressVisibilityVisibility);
        }
        // Flushes the included bindings only after their new variables are set above, so they bind
        // the current receiver and buttons in this same pass.
        executeBindingsOn(this.consigneeBinding);
        executeBindingsOn(this.orderButtons);
    }

    /**
     * Assigns 0x20000000 rather than OR-ing it in. Any pending single bits are replaced, but bit
     * 29 is in every block mask, so nothing is skipped.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20000000L;
        }
        // Also cascades to the included bindings, whose own passes run from executeBindingsOn at
        // the end of the next pass.
        consigneeBinding.invalidateAll();
        orderButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, checked under the lock, or
        // either included binding still has unapplied changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (consigneeBinding.hasPendingBindings()) {
            return true;
        }
        if (orderButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
