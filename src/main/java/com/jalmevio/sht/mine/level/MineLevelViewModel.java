/*
 * Observable state for the level screen: the level title, a summary line and the summary's
 * visibility, all of which the layout binding listens to.
 */
package com.jalmevio.sht.mine.level;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

public class MineLevelViewModel {

    public final ObservableField<String> levelTitle = new ObservableField<>("当前等级");
    public final ObservableField<String> summary = new ObservableField<>(null);

    public final ObservableInt summaryVisibility = new ObservableInt(View.GONE);

    public ObservableField<String> getLevelTitle(){
        return this.levelTitle;
    }

    /**
     * Only a positive amount shows the summary; zero or negative hides it but keeps the last text.
     * Java's float formatting is used, so 1500 appears as 1500.0.
     */
    public void setCommission(float commission) {
        if (commission > 0) {
            this.summaryVisibility.set(View.VISIBLE);
            this.summary.set("完成" + commission + "代销额");
        } else {
            this.summaryVisibility.set(View.GONE);
        }
    }

    public void setLevel(String level) {
        // A null level is concatenated as the text "null".
        this.levelTitle.set("当前等级：" + level);
    }

    public ObservableField<String> getSummary(){
        return this.summary;
    }
}
