package com.jalmevio.sht.mine.promotion.bounty;

import android.a.k;

public class BountyFragmentState {
    /**
     * Starts at 0; PromotionBountyFragment.showSummary overwrites it from subUserCount.
     */
    public final k visibility = new k(0);
}
