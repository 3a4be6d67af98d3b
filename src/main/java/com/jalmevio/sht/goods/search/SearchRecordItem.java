/*
 * Row model built from a FeedbackRecord: title takes the phone number, id takes the content text,
 * and time is the formatted add time.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.core.util.DateUtil;
import com.jalmevio.sht.model.FeedbackRecord;

public class SearchRecordItem {

    public final String id;

    public final String title;

    public final String time;

    public SearchRecordItem(FeedbackRecord _record) {
        title = _record.mobilePhone;
        // addTime is in seconds
        time = DateUtil.formatDateTime(_record.addTime * 1000L);
        id = _record.content;
    }
}
