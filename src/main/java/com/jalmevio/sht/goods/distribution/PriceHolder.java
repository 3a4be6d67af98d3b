/*
 * Mutable holder bound to the bulk price dialog, read on confirm.
 */
package com.jalmevio.sht.goods.distribution;

public class PriceHolder {
    public String value;
}
