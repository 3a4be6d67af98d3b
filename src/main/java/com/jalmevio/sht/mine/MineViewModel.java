/*
 * Turns a DistributorInfo into the values the account page displays: text fields the layouts
 * observe, a medal icon chosen by grade, and a two-point progress bar toward the next bounty tier.
 * The constructor wraps the given progress binding in a presenter and sets the default medal.
 * update() then refreshes every field at once and finishes with the progress bar. It can be called
 * again and again, because each call overwrites every value.
 */
package com.jalmevio.sht.mine;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.jalmevio.sht.lib.form.input.FormTextSelectItem;
import com.jalmevio.sht.lib.level.progress.LevelData;
import com.jalmevio.sht.lib.level.progress.LevelItem;
import com.jalmevio.sht.lib.level.progress.ProgressViewModel;
import com.jalmevio.sht.lib.level.progress.LevelProgressPresenter;
import com.jalmevio.sht.lib.level.progress.databinding.LevelProgressBinding;
import com.jalmevio.sht.model.BountyRule;
import com.jalmevio.sht.model.DistributorInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MineViewModel {

    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> inviteCode = new ObservableField<>();
    public ObservableField<String> withdrawnAmount = new ObservableField<>();
    public ObservableField<String> availableBalance = new ObservableField<>();
    public ObservableField<String> monthlySales = new ObservableField<>();
    private ObservableInt medalIcon = new ObservableInt();

    public ObservableField<String> pendingIncome = new ObservableField<>();
    public ObservableField<String> promotionIncome = new ObservableField<>();
    public ObservableField<String> totalIncome = new ObservableField<>();


    /**
     * Item for the fragment's first row; update() writes the grade name into its content.
     */
    public final FormTextSelectItem levelItem = new FormTextSelectItem(R.drawable.me_list_icon_1, "我的等级", "activity_mine_level");

    private LevelProgressPresenter levelProgress;

    public MineViewModel(LevelProgressBinding binding) {
        levelProgress = new LevelProgressPresenter(binding);
        levelProgress.setTitle("本月代销额：");
        updateMedal(0);
    }

    /**
     * Grades 1 to 3 map to medal icons 2 to 4; any other value, including 0 and anything above 3,
     * falls back to icon 1.
     */
    private void updateMedal(int grade) {

        switch (grade) {
            case 1:
                medalIcon.set(R.drawable.me_medal_icon_2);
                break;
            case 2:
                medalIcon.set(R.drawable.me_medal_icon_3);
                break;
            case 3:
                medalIcon.set(R.drawable.me_medal_icon_4);
                break;
            default:
                medalIcon.set(R.drawable.me_medal_icon_1);
                break;
        }
    }

    /**
     * Builds exactly two markers, the previous tier and the next tier, around the current monthly
     * sales and binds them to the progress bar.
     */
    private void updateLevelProgress(DistributorInfo info) {

        List<BountyRule> rules = info.bountyRule;
        LevelData data = new LevelData();
        data.progress = info.sale;
        List<LevelItem> items = new ArrayList<>(2);
        data.items = items;
        LevelItem previous = new LevelItem();
        LevelItem next = new LevelItem();
        items.add(previous);
        items.add(next);

        if (rules != null && rules.size() != 0) {

            int length = rules.size();

            // Sorts the list held by info in place; the scan below expects this order to rise by
            // volume.
            Collections.sort(rules);

            // first rule whose volume is above the current sales; the last rule if none is
            int nextIndex = -1;

            for (int i = 0; i < length; i++) {
                if (data.progress < rules.get(i).volume) {
                    nextIndex = i;
                    break;
                }
            }

            // Example with volumes 1000, 5000 and 10000: sales of 3000 give nextIndex 1, so
            // previous is 1000 and next is 5000. Sales of exactly 5000 move on to index 2 because
            // the test is strict. Sales of 12000 match nothing and fall back to index 2, giving
            // previous 5000 and next 10000, which is below the progress value. Sales of 500 give
            // index 0 and a previous of 0.
            if (nextIndex == -1) {
                nextIndex = length - 1;
            }

            if (nextIndex > 0) {
                previous.level = rules.get(nextIndex - 1).volume;
                previous.title = String.valueOf(previous.level);
            } else {
                previous.level = 0;
                previous.title = "0";
            }

            next.level = rules.get(nextIndex).volume;
            next.title = String.valueOf(next.level);
            // Shows the bonus amount of the tier picked as next, not of the tier already reached.
            promotionIncome.set(String.valueOf(rules.get(nextIndex).bonusAmount));
        } else {
            // Without rules the bar runs from 0 to level 1 with both ends titled 0, and the bonus
            // text shows a no-data message.
            previous.level = 0;
            previous.title = "0";
            promotionIncome.set("无数据");
            next.level = 1;
            next.title = "0";
        }


        levelProgress.bind(data);
    }

    /**
     * Returns the presenter's view model for the progress display.
     */
    public ProgressViewModel getProgressViewModel() {
        return levelProgress.getViewModel();
    }

    public void update(DistributorInfo info) {
        levelItem.content.set(info.disGradeName);
        // Grade 0 replaces both the nickname and the invite-code line with fixed prompts. Above
        // grade 0, the invite line shows a bind prompt only when invitedCode is null or empty, and
        // is blank otherwise.
        nickname.set(info.grade == 0 ? "欢迎您，新朋友" : info.nickName);
        inviteCode.set(info.grade == 0 ? "认证代销商，可修改昵称" : (TextUtils.isEmpty(info.invitedCode) ? "绑定邀请码" : ""));
        // Each amount is shown as its string form followed by the 元 suffix, with no formatting or
        // rounding here.
        totalIncome.set(info.totalProfit + "元");
        availableBalance.set(info.saleProfit + "元");
        pendingIncome.set(info.bounty + "元");
        withdrawnAmount.set(info.profitSub + "元");
        monthlySales.set("本月销售额：" + info.sale + "元");
        updateMedal(info.grade);
        // Runs last, and it also overwrites promotionIncome.
        updateLevelProgress(info);
    }

    public ObservableInt getMedalIcon() {
        return medalIcon;
    }
}
