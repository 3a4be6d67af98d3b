/*
 * Holds the observable header data for the bounty list and fills it from SubUserStats in
 * updateSummary.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.jalmevio.sht.lib.form.input.FormTextSelectItem;
import com.jalmevio.sht.model.SubUserStats;

public class BountyViewModel {
    /**
     * Starts at 8 and is set to 0 only when updateSummary sees at least one invitee.
     */
    public final ObservableInt contentVisibility = new ObservableInt(8);
    public final FormTextSelectItem inviteInput = new FormTextSelectItem("我推广的小伙伴", "activity_mine_promotion_users");
    public final ObservableField<CharSequence> incomeText = new ObservableField<>();
    public final ObservableField<String> summaryText = new ObservableField<>();

    public void updateSummary(Context context, SubUserStats stats) {
        this.summaryText.set("累计推广收入：" + stats.profitSub + "元");
        this.inviteInput.content.set(String.valueOf(stats.subUserCount));
        this.contentVisibility.set(stats.subUserCount > 0 ? 0 : 8);
        // The income sentence is built from three appended segments, each coloured right after it
        // is appended: gray, then minSale in the red button colour, then gray. location marks
        // where each segment starts; the first segment is 6 characters long, so minSale is spanned
        // from index 6.
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("本月需要达到");
        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), 0, text.length(), 34);
        int location = text.length();
        text.append(stats.minSale);
        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_button)), location, text.length(), 34);
        location = text.length();
        text.append("代销额才能得到推广收入");
        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), location, text.length(), 34);
        this.incomeText.set(text);
    }
}
