/*
 * Gson-mapped result holding the payment type string under the payment key.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class PaymentResult {

    /**
     * 付款类型
     */
    @SerializedName("payment")
    public String payment;
}
