/*
 * Turns a broadcast's extras back into a PayResp and passes it to the listener given at
 * construction. Without extras or a listener, nothing happens.
 */
package com.jalmevio.sht.lib.wei.xin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Receives the "com.tencent.mm.pay.action" broadcast that WXPayEntryActivity sends with the
 * PayResp fields as extras, and hands the response to the listener.
 */
public class WxPayReceiver extends BroadcastReceiver {

	public interface WxPayListener {
		void onWxPayResult(PayResp resp);
	}

	private final WxPayListener listener;

	public WxPayReceiver(WxPayListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null && listener != null) {
			// PayResp(Bundle) rebuilds the response from the fields that toBundle wrote on the
			// sending side.
			listener.onWxPayResult(new PayResp(extras));
		}
	}

}
