/*
 * Binds an OrderButtonsHelper to the order_buttons layout: the helper's eight ObservableInt fields
 * drive the visibility of the root and seven buttons, and one shared click listener routes every
 * button to the helper's dispatchClick. Changes are tracked in the dirtyFlags bitmask:
 * setOrderButtons and invalidateAll set the high bits, the onChange methods set one bit per field,
 * and executeBindings snapshots and clears the mask, then reads and applies only the parts whose
 * bits are set. The constructor tags each button with the number dispatchClick parses, so tags and
 * its switch cases must stay in step.
 */
package com.jalmevio.sht.order.buttons.actions;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalmevio.sht.order.buttons.OrderButtonsHelper;

/**
 * Data binding for the order_buttons layout.
 */
public class OrderButtonsBinding extends  ViewDataBinding {

    /**
     * Null means mapBindings gets no included layouts and no extra id map; all views come from the
     * bindings array.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView deleteButton;
    /**
     * The row's root; its visibility follows the helper's container field.
     */
    private final ConstraintLayout rootLayout;
    public final TextView cancelButton;
    public final TextView receiptButton;
    public final TextView trackButton;
    public final TextView remindButton;
    public final TextView reviewButton;
    public final TextView payButton;

    // variables
    private OrderButtonsHelper orderButtons;
    /**
     * Created once, on the first rebind that has a helper, and re-pointed at each later helper
     * through init.
     */
    private OnClickListenerImpl clickListener;

    // bits 0x1-0x80: observable fields, 0x100: orderButtons, 0x200: rebind everything
    private long dirtyFlags = -1;

    /**
     * The 8 given to super is the number of observable fields that can be registered, local ids 0
     * to 7; the 8 given to mapBindings is the number of views, the root at index 0 plus seven
     * buttons.
     */
    public OrderButtonsBinding(android.databinding.DataBindingComponent bindingComponent,  View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds);
        this.deleteButton = (TextView) bindings[7];
        // The tag string is what OrderButtonsHelper.dispatchClick parses; 7 takes the delete
        // confirmation path there.
        this.deleteButton.setTag("7");

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.cancelButton = (TextView) bindings[6];
        this.cancelButton.setTag("6");

        this.receiptButton = (TextView) bindings[4];
        this.receiptButton.setTag("4");

        this.trackButton = (TextView) bindings[2];
        this.trackButton.setTag("2");

        this.remindButton = (TextView) bindings[3];
        this.remindButton.setTag("3");

        this.reviewButton = (TextView) bindings[5];
        this.reviewButton.setTag("5");

        this.payButton = (TextView) bindings[1];
        this.payButton.setTag("1");

        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all visibilities and click
        // listeners.
        invalidateAll();
    }

    public static OrderButtonsBinding bind( View view,  android.databinding.DataBindingComponent component) {
        final Object tag = view.getTag();
        // The layout's root carries this tag string; any other view is rejected with a
        // RuntimeException rather than bound.
        if (!"layout/order_buttons_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new OrderButtonsBinding(component, view);
    }

    /**
     * Only fieldId 0 sets this field's bit and returns true to ask for a rebind; any other id
     * returns false and nothing is redone. The other onChange methods follow the same pattern with
     * their own bits.
     */
    private boolean onChangeReceiptButton(ObservableInt localFieldObj, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDeleteButton(ObservableInt localFieldObj, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePayButton(ObservableInt localFieldObj, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reacts to the helper's container field, registered as local field 3, and sets bit 0x8, which
     * drives the root layout's visibility.
     */
    private boolean onChangeRootLayout(ObservableInt localFieldObj, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTrackButton(ObservableInt localFieldObj, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReviewButton(ObservableInt localFieldObj, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRemindButton(ObservableInt localFieldObj, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCancelButton(ObservableInt localFieldObj, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 makes the next executeBindings re-read every field of the new helper and rebuild
     * the click listener; notifyPropertyChanged(1) tells observers of this binding that variable 1
     * changed.
     */
    public void setOrderButtons(OrderButtonsHelper OrderButtons) {
        this.orderButtons = OrderButtons;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the id of the orderButtons variable; any other id is not handled and false is
        // returned.
        if (1 == variableId) {
            setOrderButtons((OrderButtonsHelper) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 receipt, 1
        // delete, 2 pay, 3 container, 4 track, 5 review, 6 remind, 7 cancel.
        switch (localFieldId) {
            case 0 :
                return onChangeReceiptButton((ObservableInt) localFieldObj, fieldId);
            case 1 :
                return onChangeDeleteButton((ObservableInt) localFieldObj, fieldId);
            case 2 :
                return onChangePayButton((ObservableInt) localFieldObj, fieldId);
            case 3 :
                return onChangeRootLayout((ObservableInt) localFieldObj, fieldId);
            case 4 :
                return onChangeTrackButton((ObservableInt) localFieldObj, fieldId);
            case 5 :
                return onChangeReviewButton((ObservableInt) localFieldObj, fieldId);
            case 6 :
                return onChangeRemindButton((ObservableInt) localFieldObj, fieldId);
            case 7 :
                return onChangeCancelButton((ObservableInt) localFieldObj, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a field change during this pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                int orderButtonsReceiptButtonB = 0;
                android.databinding.ObservableInt orderButtonsDeleteButton = null;
                int orderButtonsPayButtonB = 0;
                int orderButtonsContainerB = 0;
                OrderButtonsHelper orderButtons = this.orderButtons;
                android.databinding.ObservableInt orderButtonsReceiptButton = null;
                int orderButtonsDeleteButtonB = 0;
                int orderButtonsTrackButtonB = 0;
                android.databinding.ObservableInt orderButtonsRemindButton = null;
                int orderButtonsReviewButtonB = 0;
                android.databinding.ObservableInt orderButtonsTrackButton = null;
                int orderButtonsRemindButtonB = 0;
                android.databinding.ObservableInt orderButtonsCancelButton = null;
                android.databinding.ObservableInt orderButtonsContainer = null;
                int orderButtonsCancelButtonB = 0;
                android.databinding.ObservableInt orderButtonsPayButton = null;
                OnClickListenerImpl orderButtonsDispatchClickAndroidViewViewOnClickListener = null;
                android.databinding.ObservableInt orderButtonsReviewButton = null;

        // 0x3ff covers all ten bits; each block below tests 0x300 plus its own bit, so it runs on
        // a new helper, a full rebind, or a change to that one field.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Example: after receiptButton.set(View.VISIBLE) the mask is 0x1, so 0x301 matches
            // here but 0x300 and the other masks do not; only the receipt field is read and only
            // receiptButton's visibility is written.
            if (((dirtyFlags & 0x301L) != 0)) {
                        if (orderButtons != null) {
                            // read orderButtons.receiptButton
                            orderButtonsReceiptButton = orderButtons.receiptButton;
                        }
                        // Registering the current field object, or null when there is no helper,
                        // moves change tracking at index 0 to it, so a replaced helper's field no
                        // longer marks this binding dirty.
                        updateRegistration(0, orderButtonsReceiptButton);


                        // With no helper the int stays 0, which is the value of View.VISIBLE.
                        if (orderButtonsReceiptButton != null) {
                            // read orderButtons.receiptButton.b()
                            orderButtonsReceiptButtonB = orderButtonsReceiptButton.get();
                        }
            }
            if (((dirtyFlags & 0x302L) != 0)) {
                        if (orderButtons != null) {
                            // read orderButtons.deleteButton
                            orderButtonsDeleteButton = orderButtons.deleteButton;
                        }
                        updateRegistration(1, orderButtonsDeleteButton);


                        if (orderButtonsDeleteButton != null) {
                            // read orderButtons.deleteButton.b()
                            orderButtonsDeleteButtonB = orderButtonsDeleteButton.get();
                        }
            }
            if (((dirtyFlags & 0x304L) != 0)) {
                        if (orderButtons != null) {
                            // read orderButtons.payButton
                            orderButtonsPayButton = orderButtons.payButton;
                        }
                        updateRegistration(2, orderButtonsPayButton);


                        if (orderButtonsPayButton != null) {
                            // read orderButtons.payButton.b()
                            orderButtonsPayButtonB = orderButtonsPayButton.get();
                        }
            }
            // The listener is built only when the helper or everything changed and a helper
            // exists; with no helper the local stays null and the buttons below get a null
            // listener.
            if (((dirtyFlags & 0x300L) != 0)
                        && (orderButtons != null)) {
                        // read orderButtons::dispatchClick
                if (clickListener == null) {
                    clickListener = new OnClickListenerImpl();
                }
                // Guarded by the non-null check above, so init here always returns the shared
                // instance.
                orderButtonsDispatchClickAndroidViewViewOnClickListener = clickListener.init(orderButtons);
            }
            if (((dirtyFlags & 0x308L) != 0)) {
                        if (orderButtons != null) {
                            // read orderButtons.container
                            orderButtonsContainer = orderButtons.container;
                        }
                        updateRegistration(3, orderButtonsContainer);


                        if (orderButtonsContainer != null) {
                            // read orderButtons.container.b()
                            orderButtonsContainerB = orderButtonsContainer.get();
                        }
            }
            if (((dirtyFlags & 0x310L) != 0)) {
                        if (orderButtons != null) {
                            // read orderButtons.trackButton
                            orderButtonsTrackButton = orderButtons.trackButton;
                        }
                        updateRegistration(4, orderButtonsTrackButton);


                        if (orderButtonsTrackButton != null) {
                            // read orderButtons.trackButton.b()
                            orderButtonsTrackButtonB = orderButtonsTrackButton.get();
                        }
            }
            if (((dirtyFlags & 0x320L) != 0)) {
                        if (orderButtons != null) {
                            // read orderButtons.reviewButton
                            orderButtonsReviewButton = orderButtons.reviewButton;
                        }
                        updateRegistration(5, orderButtonsReviewButton);


                        if (orderButtonsReviewButton != null) {
                            // read orderButtons.reviewButton.b()
                            orderButtonsReviewButtonB = orderButtonsReviewButton.get();
                        }
            }
            if (((dirtyFlags & 0x340L) != 0)) {
                        if (orderButtons != null) {
                            // read orderButtons.remindButton
                            orderButtonsRemindButton = orderButtons.remindButton;
                        }
                        updateRegistration(6, orderButtonsRemindButton);


                        if (orderButtonsRemindButton != null) {
                            // read orderButtons.remindButton.b()
                            orderButtonsRemindButtonB = orderButtonsRemindButton.get();
                        }
            }
            if (((dirtyFlags & 0x380L) != 0)) {
                        if (orderButtons != null) {
                            // read orderButtons.cancelButton
                            orderButtonsCancelButton = orderButtons.cancelButton;
                        }
                        updateRegistration(7, orderButtonsCancelButton);


                        if (orderButtonsCancelButton != null) {
                            // read orderButtons.cancelButton.b()
                            orderButtonsCancelButtonB = orderButtonsCancelButton.get();
                        }
            }
        }
        // All seven buttons share one listener; the view passed to onClick carries the tag that
        // tells dispatchClick which button it was.
        if ((dirtyFlags & 0x300L) != 0) {
            this.deleteButton.setOnClickListener(orderButtonsDispatchClickAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(orderButtonsDispatchClickAndroidViewViewOnClickListener);
            this.receiptButton.setOnClickListener(orderButtonsDispatchClickAndroidViewViewOnClickListener);
            this.trackButton.setOnClickListener(orderButtonsDispatchClickAndroidViewViewOnClickListener);
            this.remindButton.setOnClickListener(orderButtonsDispatchClickAndroidViewViewOnClickListener);
            this.reviewButton.setOnClickListener(orderButtonsDispatchClickAndroidViewViewOnClickListener);
            this.payButton.setOnClickListener(orderButtonsDispatchClickAndroidViewViewOnClickListener);
        }
        // Each setVisibility runs only when the mask it tests has a bit set, so views whose inputs
        // did not change keep their current visibility.
        if ((dirtyFlags & 0x320L) != 0) {
            this.deleteButton.setVisibility(orderButtonsReviewButtonB);
        }
        // Hiding the root through the container field hides every button at once, whatever their
        // own values are.
        if ((dirtyFlags & 0x308L) != 0) {
            this.rootLayout.setVisibility(orderButtonsContainerB);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.cancelButton.setVisibility(orderButtonsRemindButtonB);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.receiptButton.setVisibility(orderButtonsReceiptButtonB);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.trackButton.setVisibility(orderButtonsDeleteButtonB);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.remindButton.setVisibility(orderButtonsCancelButtonB);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.reviewButton.setVisibility(orderButtonsTrackButtonB);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.payButton.setVisibility(orderButtonsPayButtonB);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x200 alone already makes every block in executeBindings
            // run.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Static, so it holds no reference to the binding, only to the helper given to init.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OrderButtonsHelper orderButtons;

        @Override
        public void onClick(View arg0) {
            // Only attached to views after init with a non-null helper, so orderButtons is set
            // whenever this runs.
            orderButtons.dispatchClick(arg0);
        }

        /**
         * Returns null for a null helper so the result can go straight to setOnClickListener and
         * clear it.
         */
        public OnClickListenerImpl init(OrderButtonsHelper value) {
            this.orderButtons = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
}
