/*
 * Lets the user choose between Alipay and WeChat Pay and reports the choice to the host as a pay
 * type string through OrderPayTypeListener. The pay way from the arguments is read in
 * onCreateView, before the view exists, and onViewCreated uses it to decide whether the WeChat
 * option is shown. The host attaches as the listener in onAttach.
 */
package com.jalmevio.sht.order.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.order.R;
import com.jalmevio.sht.core.util.LogUtil;

public class OrderPayTypeFragment extends BaseFragment {

    private OrderPayTypeListener listener;
    /**
     * Starts empty so that, without arguments, the WeChat option stays visible.
     */
    String payWay ="";

    public OrderPayTypeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OrderPayTypeFragment.OrderPayTypeListener) {
            listener = (OrderPayTypeFragment.OrderPayTypeListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle!=null){
            String s = bundle.getString("payWay");
            Log.e("fdasfafads",s+"--");
            payWay = s;
        }
        return inflater.inflate(R.layout.order_pay_type_select, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RadioButton viewById = (RadioButton) view.findViewById(R.id.weixin);
        // Pay way "1" hides the WeChat button; any other value shows it.
        if (payWay.equals("1")){
            viewById.setVisibility(View.GONE);
        }else {
            viewById.setVisibility(View.VISIBLE);
        }


        final RadioGroup pays = (RadioGroup) view.findViewById(R.id.pays);

        view.findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Read at click time, so the latest selection counts.
                    int checkedId = pays.getCheckedRadioButtonId();
                    if (checkedId == R.id.alipay) {
                        // These strings must match the cases in
                        // OrderPayActivity.handlePayResponse.
                        listener.onPayTypeSelected("alipayapp");
                    } else if (checkedId == R.id.weixin) {
                        listener.onPayTypeSelected("shtwxpay");
                    } else {
                        // No selection sends an empty type, which the activity answers with an
                        // error toast.
                        listener.onPayTypeSelected("");
                    }
                } else {
                    // Without a listener the click is only logged.
                    LogUtil.log("OrderPayTypeDialog", "onItemClickListener is null");
                }
            }
        });
    }

    public interface OrderPayTypeListener {

        void onPayTypeSelected(String payType);

    }

}
