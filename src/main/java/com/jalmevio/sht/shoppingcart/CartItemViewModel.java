/*
 * Backs one cart row for data binding. It wraps a CartItem and exposes the title, price text and
 * visibility fields that the row layout observes. A QuantityController drives quantity changes.
 * Each change is sent to the server through onQuantityChanged, and the local quantity and title
 * are committed only on success. The listener is then told so the cart totals can follow.
 * setEditMode switches the row between normal and delete layouts and clears its selection.
 */
package com.jalmevio.sht.shoppingcart;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.lib.minus.and.plus.edit.QuantityController;
import com.jalmevio.sht.model.CartItem;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class CartItemViewModel implements QuantityController.OnQuantityChangeListener {
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Public and mutable: onQuantityChanged writes quantity into it, and the fragment reads recId
     * and goodsId from it.
     */
    public final CartItem goods;
    public final ObservableInt deleteVisibility = new ObservableInt(View.VISIBLE);
    public final QuantityController quantityController = new QuantityController();
    public final String priceText;
    public final boolean valid;
    /**
     * Check state of the row; cleared by every setEditMode call and restored by the fragment from
     * the cart view model on bind.
     */
    public ObservableBoolean selected = new ObservableBoolean();
    public final ObservableInt stepperVisibility;
    public final ObservableInt priceVisibility;
    public final ObservableInt unitVisibility;
    public final ObservableInt countVisibility;
    private CartApi apiService;
    private boolean editMode = false;
    /**
     * True while a quantity update request is in flight.
     */
    private boolean loading;
    private OnItemChangedListener listener;
    private ToastHelper userInfo;
    private AppSettings cartConfig;

    public CartItemViewModel(CartItem goods, CartApi api, ToastHelper userInfo, AppSettings config) {
        this.goods = goods;
        this.apiService = api;
        this.userInfo = userInfo;
        this.cartConfig = config;
        // The upper bound is Integer.MAX_VALUE, so only the int range caps the stepper.
        quantityController.initialize(Integer.MAX_VALUE);
        quantityController.setQuantity(goods.quantity);
        updateTitle(goods.quantity);
        // The listener is attached only after the starting quantity is set, so that initial value
        // cannot reach onQuantityChanged and send a request.
        quantityController.setListener(this);
        // priceText holds the display price. For example, a price of 12.5 gives "¥12.5".
        this.priceText = "¥" + goods.price;
        // Only status 1 counts as valid; any other value disables the stepper and delete in normal
        // mode and blocks opening details.
        this.valid = goods.status == 1;
        this.stepperVisibility = new ObservableInt(View.VISIBLE);
        this.priceVisibility = new ObservableInt(View.VISIBLE);
        this.unitVisibility = new ObservableInt(View.VISIBLE);
        this.countVisibility = new ObservableInt(View.VISIBLE);
        // Applies the normal-mode visibilities; cartConfig must already be set because the delete
        // rule reads its grade.
        setEditMode(editMode);
    }

    private void updateTitle(int quantity) {
        title.set("x" + quantity);
    }

    @Override
    public void onQuantityChanged(final int quantity) {
        // Changes that arrive while a request is pending are dropped, not queued.
        if (!loading) {
            loading = true;
            apiService.updateItem(goods.specId, quantity)
                    .flatMap(new StringResultMapper())
                    .compose(new SchedulerTransformer())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // doFinally clears the flag on both success and error, so a failed
                            // request does not lock the stepper.
                            loading = false;
                        }
                    })
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String ignored) throws Exception {
                            // The model, controller and title take the new quantity only after the
                            // server accepts it; on error nothing local is updated.
                            goods.quantity = quantity;
                            quantityController.setQuantity(quantity);
                            updateTitle(quantity);
                            if (listener != null) {
                                listener.onItemChanged(CartItemViewModel.this);
                            }
                        }
                    });
        }
    }

    public void setListener(OnItemChangedListener listener) {
        this.listener = listener;
    }

    /**
     * In edit mode: count hidden, unit, stepper and delete-all visible, delete invisible, price
     * invisible. In normal mode for a valid item: count and stepper visible, unit and price
     * invisible. Delete is visible when grade is above 0, otherwise GONE. For an invalid item:
     * stepper invisible, delete GONE, price visible.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Selection is reset on every mode change, so switching modes never carries checks across.
        selected.set(false);
        countVisibility.set(editMode ? View.INVISIBLE : View.VISIBLE);
        unitVisibility.set(editMode ? View.VISIBLE : View.INVISIBLE);
        stepperVisibility.set(editMode || valid ? View.VISIBLE : View.INVISIBLE);
        deleteVisibility.set(editMode ? View.INVISIBLE : (valid && cartConfig.getGrade() > 0 ? View.VISIBLE : View.GONE));
        priceVisibility.set(editMode || valid ? View.INVISIBLE : View.VISIBLE);
    }

    public boolean isSelected() {
        return selected.get();
    }

    public interface OnItemChangedListener {
        void onItemChanged(CartItemViewModel item);
    }
}
