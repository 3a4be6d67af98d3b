/*
 * Declares the three injection entry points used by the activity, banner adapter and view model.
 */
package com.jalmevio.sht.goods.detail;

public interface GoodsDetailComponent {
    void injectActivity(GoodsDetailActivity target);
    void injectBannerAdapter(BannerAdapter target);
    void injectViewModel(GoodsDetailViewModel target);
}
