/*
 * Turns one DailySubUsers into the strings of a day's reward row.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.model.DailySubUsers;

public class BountyRewardItem {
    public final String amountText;
    public final boolean obtained;
    public final String statusText;
    public final String title;

    public BountyRewardItem(DailySubUsers item) {
        this.amountText = item.count + "元";
        this.title = item.date;
        // Only flag 1 counts as obtained; any other value, including 0 or a negative, selects the
        // second status label.
        this.obtained = item.flag == 1;
        this.statusText = this.obtained ? "已获得" : "未获得";
    }
}
