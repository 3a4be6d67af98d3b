/*
 * Turns one SubUserReturn into the display strings of an income row.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.model.SubUserReturn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BountyIncomeItem {
    public final String amountText;
    public final String dateText;
    public final String description;

    public BountyIncomeItem(SubUserReturn item) {
        this.dateText = formatDate(item.returnTime);
        // For example, money 5 gives "+5元".
        this.amountText = "+" + item.money + "元";
        this.description = item.userName;
    }

    /**
     * returnTime is in seconds and the product is computed as a long, so 90 becomes Date(90000);
     * it is formatted as month-day hour:minute in the default locale and time zone.
     */
    private String formatDate(long seconds) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(1000 * seconds));
    }
}
