/*
 * Turns one MoneyLog record into final, ready-to-bind fields for a bill row. The constructor picks
 * an icon and a title from fromType, copies the memo, formats the time and prefixes the money with
 * its sign. It also sets two visibilities that show either the note or its empty placeholder.
 */
package com.jalmevio.sht.mine.bills;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;

import com.jalmevio.sht.core.util.DateUtil;
import com.jalmevio.sht.model.MoneyLog;
import com.jalmevio.sht.mine.R;

public class BillItem {
    @DrawableRes public final int iconRes;
    public final String title;
    public final String note;
    public final String time;
    public final String amount;
    public final int emptyNoteVisibility;
    public final int noteVisibility;

    public BillItem(MoneyLog item) {
        // Values 1 to 5 each select their own icon and title. Any other value, including 0 or a
        // negative, takes the default branch, which reuses the type-4 icon with an unknown title.
        switch (item.fromType) {
            case 1:
                iconRes = R.drawable.order_list_lirun;
                title = "订单利润";
                break;
            case 2:
                iconRes = R.drawable.order_list_tuiguang;
                title = "推广奖励";
                break;
            case 3:
                iconRes = R.drawable.order_list_jiangli;
                title = "代销奖励";
                break;
            case 4:
                iconRes = R.drawable.order_list_xiugai;
                title = "手动调整";
                break;
            case 5:
                iconRes = R.drawable.order_list_tixian;
                title = "提现";
                break;
            default:
                iconRes = R.drawable.order_list_xiugai;
                title = "未知";
        }
        this.note = item.memo;
        // createTime is in seconds
        time = DateUtil.formatDate(item.createTime * 1000L, DateUtil.dateFormat);
        // The amount is plain string concatenation. For example, if getSign() returns "-" and
        // money prints as 30.5, the row text is "-30.5".
        amount = item.getSign() + item.money;
        // The two visibilities are always opposite. A null or empty memo shows the empty-note view
        // and removes the note view. Any non-empty memo, even one of only spaces, does the
        // reverse.
        if (TextUtils.isEmpty(note)) {
            emptyNoteVisibility = View.VISIBLE;
            noteVisibility = View.GONE;
        } else {
            emptyNoteVisibility = View.GONE;
            noteVisibility = View.VISIBLE;
        }
    }
}
