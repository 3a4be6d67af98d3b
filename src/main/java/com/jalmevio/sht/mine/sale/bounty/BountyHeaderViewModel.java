/*
 * View model for the header; it holds the observable total-reward text that the fragment's header
 * binding displays.
 */
package com.jalmevio.sht.mine.sale.bounty;

public class BountyHeaderViewModel {
    public final android.databinding.ObservableField<String> totalText;

    {
        totalText = new android.databinding.ObservableField<>();
    }

    public BountyHeaderViewModel() {
        // The instance initializer has already created totalText before this runs. With 0f the
        // number appears as "0.0"; for example, 12.5f appears as "12.5".
        setTotalReward(0f);
    }


    public void setTotalReward(float reward) {
        totalText.set("\u7d2f\u8ba1\u4ee3\u9500\u5956\u52b1\uff1a" + reward + "\u5143");
    }
}
