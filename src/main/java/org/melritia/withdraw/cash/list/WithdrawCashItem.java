/*
 * Turns one WithdrawRecord into the five display strings a list row binds. The record is kept in
 * rawRecord so a click can read its id. The strings are built once, in the constructor, and never
 * change.
 */
package org.melritia.withdraw.cash.list;

import com.jalmevio.sht.core.util.DateUtil;
import com.jalmevio.sht.model.WithdrawRecord;

import org.melritia.withdraw.cash.WithdrawStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WithdrawCashItem {

    public final WithdrawRecord rawRecord;

    public final String date;
    public final String amount;
    public final String destination;
    public final String applyTime;
    public final String status;

    /**
     * Day-only format per item, for example "03-07"; the time of day appears only in applyTime.
     */
    private final DateFormat dateFormat =
            new SimpleDateFormat("MM-dd", Locale.getDefault());

    public WithdrawCashItem(WithdrawRecord record) {
        this.rawRecord = record;
        // createTime is in seconds; times 1000L gives milliseconds as a long.
        date = dateFormat.format(DateUtil.toDate(record.createTime * 1000L));
        amount = record.money + "元";
        destination = "提现至：" + WithdrawStatus.getDisplayName(record);
        applyTime = "申请时间：" + DateUtil.formatDateTime(record.createTime * 1000L);
        // The status number is turned into text by WithdrawStatus and prefixed with its label.
        status = "提现状态：" + WithdrawStatus.statusText(record.status);
    }
}
