/*
 * Gives the intent router an intent that opens the bounty rules screen.
 */
package com.jalmevio.sht.mine.sale.bounty.rules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

/**
 * 奖励规则的跳转，用Router转发
 */
public class RulesIntentProvider implements IntentFactory {
    @Override
    public Intent createIntent(Context context, Bundle bundle) {
        // The bundle is not copied into the intent, so the screen gets no arguments.
        return new Intent(context, MineSaleBountyRulesActivity.class);
    }
}
