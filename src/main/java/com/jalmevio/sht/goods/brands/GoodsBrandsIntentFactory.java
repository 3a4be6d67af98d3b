/*
 * Lets the router build an Intent for the brands activity; the args bundle is not passed along.
 */
package com.jalmevio.sht.goods.brands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class GoodsBrandsIntentFactory implements IntentFactory {
	@Override
	public Intent createIntent(Context context, Bundle args) {
		return new Intent(context, GoodsBrandsActivity.class);
	}
}
