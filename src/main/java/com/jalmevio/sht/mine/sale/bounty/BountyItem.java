/*
 * Row model for one reward period. It turns a ProfitPeriod into three display strings: the period
 * as the name, the profit followed by a fixed suffix, and the sale amount between a fixed prefix
 * and suffix.
 */
package com.jalmevio.sht.mine.sale.bounty;

import com.jalmevio.sht.model.ProfitPeriod;

public class BountyItem {
    public final String name;
    public final String rewardText;
    public final String amountText;

    public BountyItem(ProfitPeriod profitPeriod) {
        this.name = profitPeriod.period;
        this.rewardText = profitPeriod.profit + "\u5143";
        this.amountText = "\u4ee3\u9500\u989d\uff1a" + profitPeriod.sale + "\u5143";
    }
}
