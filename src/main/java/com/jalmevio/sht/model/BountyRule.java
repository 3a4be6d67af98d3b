/*
 * Gson-mapped pair of sale volume and bonus amount, ordered by volume through its raw Comparable
 * implementation.
 */
package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class BountyRule implements Comparable {

    /**
     * 销售金额
     */
    @SerializedName("volume")
    public int volume;

    /**
     * 赏金金额
     */
    @SerializedName("bonus_amount")
    public int bonusAmount;

    /**
     * 比较销售金额
     *
     * @param other 比较目标
     * @return 差值
     */
    public int compareVolume(BountyRule other) {
        // Volume 500 against 200 gives 300, so larger volumes sort later.
        return volume - other.volume;
    }

    @Override
    public int compareTo(Object another) {
        // Any argument that is not a BountyRule throws ClassCastException at this cast.
        return compareVolume((BountyRule) another);
    }
}
