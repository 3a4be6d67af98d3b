/*
 * Turns WeChat broadcast intents into typed SDK response objects and hands them to a single
 * listener. Each constructor sets either the auth listener or the share listener and leaves the
 * other null, so a receiver reacts to one response type only.
 */
package com.jalmevio.sht.lib.wei.xin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WeChatResponseReceiver extends BroadcastReceiver {
	
	public interface AuthResponseListener {
		void onAuthResponse(SendAuth.Resp response);
	}
	
	public interface ShareResponseListener {
		void onShareResponse(SendMessageToWX.Resp response);
	}
	
	private AuthResponseListener authListener;
	private ShareResponseListener shareListener;
	
	public WeChatResponseReceiver(AuthResponseListener authListener) {
		this.authListener = authListener;
	}
	
	public WeChatResponseReceiver(ShareResponseListener shareListener) {
		this.shareListener = shareListener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			// type 1 carries an auth response, type 2 a share response
			switch (extras.getInt("type", 0)) {
			case 1:
				if (authListener != null) {
					// The response is rebuilt from the whole extras bundle.
					SendAuth.Resp response = new SendAuth.Resp(extras);
					authListener.onAuthResponse(response);
				}
				break;
			case 2:
				if (shareListener != null) {
					SendMessageToWX.Resp response = new SendMessageToWX.Resp(extras);
					shareListener.onShareResponse(response);
				}
				break;
			}
		}
	}
	
}
