/*
 * Holds a consignee's name, phone and address as observable strings, so bound views update
 * whenever one of them is set.
 */
package com.jalmevio.sht.order.common;

import android.databinding.ObservableField;

public class ConsigneeInfo {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
}
