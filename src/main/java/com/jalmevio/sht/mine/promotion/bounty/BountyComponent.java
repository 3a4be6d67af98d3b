/*
 * Declares the injector that fills a PromotionBountyFragment's dependencies.
 */
package com.jalmevio.sht.mine.promotion.bounty;

public interface BountyComponent {
    void inject(PromotionBountyFragment promotionBountyFragment);
}
