/*
 * Declares the single injection entry point for the distribution activity.
 */
package com.jalmevio.sht.goods.distribution;

public interface GoodsDistributionComponent {
    void inject(GoodsDistributionActivity activity);
}
