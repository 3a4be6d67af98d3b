/*
 * Turns one UserMoney into display fields: the user name as given and the money value with a "元"
 * suffix, keeping the source object.
 */
package com.jalmevio.sht.mine.promotion.users;

import com.jalmevio.sht.model.UserMoney;

public class PromotionUserItem {
    public final String name;
    public final String amountText;
    public final UserMoney rawUser;

    public PromotionUserItem(UserMoney data) {
        this.rawUser = data;
        name = data.userName;
        amountText = data.money + "元";
    }
}
