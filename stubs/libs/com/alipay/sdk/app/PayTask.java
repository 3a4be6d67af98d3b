// A stand-in for the Alipay SDK, written for this project: no payment is made, and every payment
// answers that the user did not pay.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Alipay's status for a payment the user left without paying. */
    private static final String UNPAID_RESULT =
            "resultStatus={6001};memo={用户中途取消};result={}";

    /**
     * Ignores the activity, which the real SDK uses to show its payment screens.
     */
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return UNPAID_RESULT;
    }
}
