/*
 * Holds the visibility of an order's action buttons as observable ints and turns button clicks
 * into actions. updateButtons picks which buttons show from the merchant flag, the order status
 * code and the return-goods flag, and a data binding observes the fields and copies them to views.
 * dispatchClick reads the numeric string tag of the clicked view and either opens a dialog or
 * forwards the number to the OnActionListener given at construction. Every field starts as
 * View.GONE, so nothing shows before the first updateButtons call.
 */
package com.jalmevio.sht.order.buttons;

import android.databinding.ObservableInt;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.jalmevio.sht.core.util.CustomerServiceDialog;

public class OrderButtonsHelper {
    /**
     * Visibility for the whole button row; when a branch of updateButtons sets it to GONE, the
     * individual button fields keep whatever values they had before.
     */
    public ObservableInt container = new ObservableInt(View.GONE);
    public ObservableInt payButton = new ObservableInt(View.GONE);
    public ObservableInt deleteButton = new ObservableInt(View.GONE);
    public ObservableInt cancelButton = new ObservableInt(View.GONE);
    public ObservableInt receiptButton = new ObservableInt(View.GONE);
    public ObservableInt trackButton = new ObservableInt(View.GONE);
    public ObservableInt remindButton = new ObservableInt(View.GONE);
    public ObservableInt reviewButton = new ObservableInt(View.GONE);

    /**
     * Receives every action that gets past dispatchClick, either at once or from a dialog's
     * positive button; it is not null-checked anywhere here.
     */
    private OnActionListener listener;

    public OrderButtonsHelper(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Expects the view's tag to be a String holding an integer, as the binding sets on each
     * button; only NumberFormatException is caught, so a tag of another type throws
     * ClassCastException out of this method.
     */
    public void dispatchClick(final View view) {
        try {
            // Final because the dialog callbacks below capture it and pass this same number to the
            // listener later.
            final int action = Integer.parseInt((String) view.getTag());
            switch (action) {
                // Tags 1 and 2 open the customer service call dialog and never reach the listener.
                case 1:
                case 2:// call
                    CustomerServiceDialog.showCallDialog(view.getContext());
                    break;

                // Receipt, cancel and delete each ask for confirmation first; the listener fires
                // only from the positive button, and the negative button just dismisses, so
                // backing out sends nothing.
                case 4:// receipt
                    new AlertDialog.Builder(view.getContext())
                            .setTitle("确认已经收到货吗")
                            .setMessage("此操作无法撤销")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    listener.onAction(view, action);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;

                case 6: // cancel
                    new AlertDialog.Builder(view.getContext())
                            .setTitle("确定要取消这个订单吗")
                            .setMessage("此操作无法撤销")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    listener.onAction(view, action);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;

                case 7: // delete
                    new AlertDialog.Builder(view.getContext())
                            .setTitle("确定要删除这个订单吗")
                            .setMessage("此操作无法撤销")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    listener.onAction(view, action);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;

                // Any other number, such as 3 or 5, goes straight to the listener with no dialog.
                default:
                    listener.onAction(view, action);
                    break;
            }
        } catch (NumberFormatException e) {
            // A tag that is not a number is logged and the click is dropped.
            e.printStackTrace();
        }
    }

    /**
     * Each branch that shows the row sets all eight fields, so no earlier button state leaks
     * through; branches that hide the row set only container. Example: a merchant with status 30
     * and isReturnGoods true gets the row shown with cancel visible and receipt GONE, while
     * isReturnGoods false shows both.
     */
    public void updateButtons(boolean isMerchant, int status, boolean isReturnGoods) {
        if (isMerchant) {
            switch (status){
                case 0:
                    reviewButton.set(View.VISIBLE);
                    container.set(View.VISIBLE);
                    deleteButton.set(View.GONE);
                    cancelButton.set(View.GONE);
                    receiptButton.set(View.GONE);
                    payButton.set(View.GONE);
                    trackButton.set(View.GONE);
                    remindButton.set(View.GONE);
                    break;
                // Status 10 and 20 share the same layout: only the pay button in a visible row.
                case 10:
                case 20:
                    container.set(View.VISIBLE);
                    payButton.set(View.VISIBLE);
                    trackButton.set(View.GONE);
                    remindButton.set(View.GONE);
                    deleteButton.set(View.GONE);
                    cancelButton.set(View.GONE);
                    receiptButton.set(View.GONE);
                    reviewButton.set(View.GONE);
                    break;


                case 30:
                    container.set(View.VISIBLE);
                    cancelButton.set(View.VISIBLE);
                    receiptButton.set(isReturnGoods ? View.GONE : View.VISIBLE);
                    payButton.set(View.GONE);
                    trackButton.set(View.GONE);
                    remindButton.set(View.GONE);
                    deleteButton.set(View.GONE);
                    reviewButton.set(View.GONE);
                    break;

                case 40:
                    container.set(View.VISIBLE);
                    deleteButton.set(View.VISIBLE);
                    cancelButton.set(View.GONE);
                    receiptButton.set(View.GONE);
                    payButton.set(View.GONE);
                    trackButton.set(View.GONE);
                    remindButton.set(View.GONE);
                    reviewButton.set(View.GONE);
                    break;

                // For status 11 a returned-goods order hides the whole row; otherwise track and
                // remind are shown.
                case 11:
                    if (!isReturnGoods){
                        container.set(View.VISIBLE);
                        trackButton.set(View.VISIBLE);
                        remindButton.set(View.VISIBLE);
                        payButton.set(View.GONE);
                        deleteButton.set(View.GONE);
                        cancelButton.set(View.GONE);
                        receiptButton.set(View.GONE);
                        reviewButton.set(View.GONE);
                    }else {
                        container.set(View.GONE);
                    }
                    break;
                // Any status not listed, such as 50, hides the row.
                default:
                    container.set(View.GONE);
                    break;

            }


        } else {
            // Non-merchants see the row only for status 0, holding just the review button.
            if (status == 0) {
                reviewButton.set(View.VISIBLE);
                container.set(View.VISIBLE);
                deleteButton.set(View.GONE);
                cancelButton.set(View.GONE);
                receiptButton.set(View.GONE);
                payButton.set(View.GONE);
                trackButton.set(View.GONE);
                remindButton.set(View.GONE);
            } else {
                container.set(View.GONE);
            }
        }
    }

    /**
     * Implemented by the owner of the row; type is the number parsed from the clicked view's tag.
     */
    public interface OnActionListener {
        void onAction(View view, int type);
    }
}
