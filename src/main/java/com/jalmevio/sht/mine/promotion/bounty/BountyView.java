/*
 * Extends the list state view with a callback for the summary stats that BountyRepository pushes
 * on a first load.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.core.common.ListContract.ListStateView;
import com.jalmevio.sht.model.SubUserStats;

public interface BountyView extends ListStateView {
    void showSummary(SubUserStats subUserStats);
}
