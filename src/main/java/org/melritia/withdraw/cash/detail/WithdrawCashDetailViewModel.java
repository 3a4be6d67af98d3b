/*
 * Holds the observable texts and visibilities for the detail layout, and bind fills them from a
 * WithdrawRecord. Record times are seconds, multiplied by 1000 into milliseconds. The status
 * switch decides which of three groups shows: 0 hides all three, 1 shows processing, 2 shows
 * processing and success, and 3 shows processing and failure.
 */
package org.melritia.withdraw.cash.detail;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.jalmevio.sht.core.util.DateUtil;
import com.jalmevio.sht.model.WithdrawRecord;

import org.melritia.withdraw.cash.WithdrawStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WithdrawCashDetailViewModel {

    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<String> withdrawTo = new ObservableField<>();
    public final ObservableField<String> applyTimeLabel = new ObservableField<>();
    /**
     * bind never changes this, so it keeps its starting text.
     */
    public final ObservableField<String> submitButtonText = new ObservableField<>("提交申请");


    public final ObservableField<String> createdTime = new ObservableField<>();

    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableField<String> processingTime = new ObservableField<>();

    public final ObservableField<String> successText = new ObservableField<>();
    public final ObservableField<String> successTime = new ObservableField<>();

    public final ObservableField<String> failureReason = new ObservableField<>();

    /**
     * All three groups start hidden, so nothing status-related shows before the first bind.
     */
    public final ObservableInt processingGroup = new ObservableInt(View.GONE);
    public final ObservableInt successGroup = new ObservableInt(View.GONE);
    public final ObservableInt failureGroup = new ObservableInt(View.GONE);

    /**
     * One formatter per view model, giving month, day and 24-hour time, for example "03-07 14:05".
     */
    private final DateFormat dateFormat =
            new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());


    public void bind(WithdrawRecord record) {
        // The amount is the money value with "元" appended, so 12.5 becomes "12.5元".
        amount.set(record.money + "元");
        withdrawTo.set("提现至：" + WithdrawStatus.getDisplayName(record));
        // The 1000L literal makes the multiply long, so a seconds value such as 1500000000 becomes
        // 1500000000000 ms without int overflow.
        applyTimeLabel.set("申请时间：" + DateUtil.formatDateTime(record.createTime * 1000L));

        createdTime.set(dateFormat.format(DateUtil.toDate(record.createTime * 1000L)));

        // A status other than 0 to 3 matches no case, so every field keeps what an earlier bind
        // set.
        switch (record.status) {
            case 0:
                processingGroup.set(View.GONE);
                successGroup.set(View.GONE);
                failureGroup.set(View.GONE);
                break;
            case 1:
                processingGroup.set(View.VISIBLE);
                statusText.set("处理中");
                processingTime.set(dateFormat.format(DateUtil.toDate(record.handleTime * 1000L)));

                successGroup.set(View.GONE);
                failureGroup.set(View.GONE);
                break;
            case 2:
                processingGroup.set(View.VISIBLE);
                // Status 2 still labels the processing step "处理中" and adds the success group with
                // the cash time below it.
                statusText.set("处理中");
                processingTime.set(dateFormat.format(DateUtil.toDate(record.handleTime * 1000L)));

                successGroup.set(View.VISIBLE);
                successText.set("提现成功");
                successTime.set(dateFormat.format(DateUtil.toDate(record.cashTime * 1000L)));

                failureGroup.set(View.GONE);
                break;
            case 3:
                processingGroup.set(View.VISIBLE);
                statusText.set("提现失败");
                processingTime.set(dateFormat.format(DateUtil.toDate(record.handleTime * 1000L)));

                successGroup.set(View.GONE);

                failureGroup.set(View.VISIBLE);
                // An empty refuse reason clears the text; otherwise the reason goes on a new line
                // after its label.
                failureReason.set(TextUtils.isEmpty(record.refuseReason) ?
                        "" : "失败原因：\n" + record.refuseReason);
                break;
        }
    }
}
