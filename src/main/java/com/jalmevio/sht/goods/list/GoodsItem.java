/*
 * Precomputes the display strings for one goods row: the image URL and name are copied from the
 * summary, the price text is built from priceRange(), and the profit text shows a fixed prompt
 * instead of disPriceRange() when the app settings grade is 0.
 */
package com.jalmevio.sht.goods.list;

import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.GoodsSummary;

public class GoodsItem {

    public final GoodsSummary goods;

    public final String imageUrl;

    public final String name;

    public final String priceText;

    public final CharSequence profitText;

    public GoodsItem(GoodsSummary goods) {
        this.goods = goods;
        this.imageUrl = goods.defaultImage;
        this.name = goods.goodsName;
        this.priceText = "零售价：¥ " + goods.priceRange();
        // The grade is read once, at construction, so an item built before the grade changes keeps
        // its old profit text.
        if (AppComponent.get().appSettings().getGrade() == 0) {
            this.profitText = "认证后查看代销价格";
        } else {
            this.profitText = "赚：¥ " + goods.disPriceRange();
        }
    }
}
