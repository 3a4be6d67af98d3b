/*
 * Wraps a BountyRule for list display, turning its volume into the title text and its bonus amount
 * into the content text.
 */
package com.jalmevio.sht.mine.sale.bounty.rules;

import com.jalmevio.sht.model.BountyRule;

public class BountyRuleItem {
    private BountyRule source;
    public final String title;
    public final String content;

    public BountyRuleItem(BountyRule bountyRule) {
        this.source = bountyRule;
        this.title = String.valueOf(bountyRule.volume);
        this.content = String.valueOf(bountyRule.bonusAmount);
    }
}
