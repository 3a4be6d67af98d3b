package org.melritia.withdraw.cash.detail;

import android.a.j;
import android.a.k;
import android.text.TextUtils;
import android.view.View;

import com.jalmevio.sht.core.util.DateUtil;
import com.jalmevio.sht.model.WithdrawRecord;

import org.melritia.withdraw.cash.WithdrawStatus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Observable display state for the withdrawal detail screen; bind() fills it from one
 * WithdrawRecord.
 */
public class WithdrawCashDetailViewModel {

    public final j<String> amount = new j<>();
    public final j<String> withdrawTo = new j<>();
    public final j<String> applyTimeLabel = new j<>();
    public final j<String> submitButtonText = new j<>("提交申请");


    public final j<String> createdTime = new j<>();

    public final j<String> statusText = new j<>();
    public final j<String> processingTime = new j<>();

    public final j<String> successText = new j<>();
    public final j<String> successTime = new j<>();

    public final j<String> failureReason = new j<>();

    /**
     * All three status sections start hidden until bind() sees a known status.
     */
    public final k processingGroup = new k(View.GONE);
    public final k successGroup = new k(View.GONE);
    public final k failureGroup = new k(View.GONE);

    /**
     * The pattern has no year, so 7 March 14:05 renders as "03-07 14:05". SimpleDateFormat is not
     * thread-safe, so bind() must not run on two threads at once.
     */
    private final DateFormat dateFormat =
            new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());


    /**
     * Times arrive in seconds; the 1000L factor turns them into milliseconds in long arithmetic,
     * e.g. 1500000000 becomes 1500000000000 without int overflow.
     */
    public void bind(WithdrawRecord record) {
        amount.a(record.money + "元");
        withdrawTo.a("提现至：" + WithdrawStatus.getDisplayName(record));
        applyTimeLabel.a("申请时间：" + DateUtil.formatDateTime(record.createTime * 1000L));

        createdTime.a(dateFormat.format(DateUtil.toDate(record.createTime * 1000L)));

        // Each known status sets all three group visibilities, since the same view model is
        // rebound on every resume. Any other status value changes neither groups nor status text.
        switch (record.status) {
            // Status 0 shows no status section, only amount, destination and apply time.
            case 0:
                processingGroup.b(View.GONE);
                successGroup.b(View.GONE);
                failureGroup.b(View.GONE);
                break;
            case 1:
                processingGroup.b(View.VISIBLE);
                statusText.a("处理中");
                processingTime.a(dateFormat.format(DateUtil.toDate(record.handleTime * 1000L)));

                successGroup.b(View.GONE);
                failureGroup.b(View.GONE);
                break;
            // Status 2 keeps the processing row visible and adds the success row below it.
            case 2:
                processingGroup.b(View.VISIBLE);
                statusText.a("处理中");
                processingTime.a(dateFormat.format(DateUtil.toDate(record.handleTime * 1000L)));

                successGroup.b(View.VISIBLE);
                successText.a("提现成功");
                successTime.a(dateFormat.format(DateUtil.toDate(record.cashTime * 1000L)));

                failureGroup.b(View.GONE);
                break;
            // Status 3 reuses the processing row for its own status text and handleTime, and shows
            // the failure section.
            case 3:
                processingGroup.b(View.VISIBLE);
                statusText.a("提现失败");
                processingTime.a(dateFormat.format(DateUtil.toDate(record.handleTime * 1000L)));

                successGroup.b(View.GONE);

                failureGroup.b(View.VISIBLE);
                // A null or empty reason gives an empty string, not the label alone.
                failureReason.a(TextUtils.isEmpty(record.refuseReason) ?
                        "" : "失败原因：\n" + record.refuseReason);
                break;
        }
    }
}
