/*
 * Holds the display and edit state of one SKU row: color and size texts, the fixed agent price,
 * the editable sell price and a derived expected-profit line. A property callback on sellPrice
 * recomputes expectedProfit on every change. isPriceValid checks the entered price against the
 * agent price and reports problems through the ToastHelper.
 */
package com.jalmevio.sht.goods.distribution;

import android.databinding.Observable;
import android.databinding.ObservableField;

import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.core.util.MoneyFormat;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.model.SkuInfo;

public class GoodsAgentItemViewModel {
    public final SkuInfo item;
    /**
     * Stored as passed in; the activity supplies the editable-price flag taken from the loaded
     * spec info.
     */
    public final boolean selected;
    public final ObservableField<String> colorText = new ObservableField<>();
    public final ObservableField<String> sizeText = new ObservableField<>();
    public final ObservableField<String> agentPrice = new ObservableField<>();
    public final ObservableField<String> sellPrice = new ObservableField<>();
    public final ObservableField<String> expectedProfit = new ObservableField<>();
    private ToastHelper toaster;

    public GoodsAgentItemViewModel(SkuInfo item, boolean selected, ToastHelper toaster) {
        this.toaster = toaster;
        this.item = item;
        this.selected = selected;
        colorText.set(item.spec1);
        sizeText.set(item.spec2);
        final float disPrice = item.disPrice;
        agentPrice.set(String.valueOf(disPrice));
        // Registered before resetSellPrice() so that the initial set already fires it; e.g.
        // disPrice 80 and sellerPrice "100" give a profit of 20, which is passed to
        // MoneyFormat.formatMoney.
        sellPrice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                float incr = disPrice;
                float cur = parsePrice(sellPrice);
                expectedProfit.set("预计收益：" + MoneyFormat.formatMoney(cur - incr));
            }
        });
        resetSellPrice();
    }

    /**
     * Text that fails with NumberFormatException is logged and read as 0, so a non-numeric entry
     * counts as a zero price everywhere below.
     */
    private float parsePrice(ObservableField<String> price) {
        float result = 0;
        try {
            String priceText = price.get();
            result = Float.parseFloat(priceText);
        } catch (NumberFormatException e) {
            LogUtil.log("GoodsAgentItemViewModel", "getCurrentPrice:" + e.getMessage());
        }
        return result;
    }

    public void resetSellPrice() {
        sellPrice.set(item.sellerPrice);
    }

    public void setSellPrice(String price) {
        sellPrice.set(price);
    }

    /**
     * An agent price of 0 or less fails first. Otherwise a sell price below the agent price fails:
     * agent 80 and sell 79.5 give false with a toast, while a sell price of 80 passes.
     */
    public boolean isPriceValid() {
        boolean result = false;
        float incr = parsePrice(agentPrice);
        float cur = parsePrice(sellPrice);
        if (incr <= 0) {
            toaster.show("代销商品：" + item.specId + "的代销价格异常，请联系客服，谢谢！");
        } else {
            if (cur < incr) {
                toaster.show("颜色：" + item.spec1 + "，尺码：" + item.spec2 + "的销售价必须大于等于代销价");
            } else {
                result = true;
            }
        }
        return result;
    }

    public float getSellPrice() {
        return parsePrice(sellPrice);
    }
}
