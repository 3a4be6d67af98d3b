/*
 * Shows the screen that follows the start of a payment, with two buttons that forward to the
 * hosting activity: apply to leave and repay to pick another pay type. The host becomes the
 * listener in onAttach, and clicks reach it only when it implements OrderPayResultListener.
 */
package com.jalmevio.sht.order.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.order.R;

public class OrderPayResultFragment extends BaseFragment {

    private OrderPayResultListener listener;

    public OrderPayResultFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface leaves listener null, and then both buttons
        // do nothing.
        if (context instanceof OrderPayResultListener) {
            listener = (OrderPayResultListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.order_pay_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onApplyClicked();
                }
            }
        });
        view.findViewById(R.id.repay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRepayClicked();
                }
            }
        });

    }

    public interface OrderPayResultListener {

        void onApplyClicked();

        void onRepayClicked();

    }
}
