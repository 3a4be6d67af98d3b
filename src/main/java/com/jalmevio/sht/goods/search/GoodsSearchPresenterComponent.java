/*
 * Declares one injection point that fills a FeedbackViewModel's dependencies.
 */
package com.jalmevio.sht.goods.search;

public interface GoodsSearchPresenterComponent {
    void inject(FeedbackViewModel presenter);
}
