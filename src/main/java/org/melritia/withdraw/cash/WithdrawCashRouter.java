/*
 * Router intent factory that opens WithdrawCashActivity; the arguments bundle is ignored, so the
 * screen takes no parameters from the caller.
 */
package org.melritia.withdraw.cash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class WithdrawCashRouter implements IntentFactory {
	@Override
	public Intent createIntent(Context context, Bundle arguments) {
		return new Intent(context, WithdrawCashActivity.class);
	}
}
