/*
 * List-state view that also receives the whole ProfitSummary, whose total the fragment shows in
 * its header.
 */
package com.jalmevio.sht.mine.sale.bounty;

import com.jalmevio.sht.core.common.ListContract.ListStateView;
import com.jalmevio.sht.model.ProfitSummary;

public interface BountyLoadListener extends ListStateView {
    void onBountyLoaded(ProfitSummary data);
}
