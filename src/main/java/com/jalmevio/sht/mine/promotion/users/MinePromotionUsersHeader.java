/*
 * Holds the header row's text: a fixed invite hint and an observable total-count line that starts
 * at zero and is rewritten whenever a count arrives.
 */
package com.jalmevio.sht.mine.promotion.users;

import android.databinding.ObservableField;

public class MinePromotionUsersHeader {

    public final ObservableField<String> totalCount = new ObservableField<>();
    public final String inviteHint = "加入我的邀请码，并认证成为代销商后\n即可出现在本推广名单中";

    public MinePromotionUsersHeader() {
        updateTotalCount(0);
    }

    public void updateTotalCount(int totalCount) {
        // For example, updateTotalCount(12) sets "总推广人数：12人".
        this.totalCount.set("总推广人数：" + totalCount + "人");
    }


}
