/*
 * Router factory that builds an intent for AddressCreateActivity and copies every argument into
 * its extras, so a "bundle_address" entry reaches the activity; null args give a bare intent.
 */
package com.jalmevio.sht.address.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.biao.intent.router.IntentFactory;

public class AddressCreateIntentBuilder implements IntentFactory {
  @Override
  public Intent createIntent(Context context, Bundle args) {
    Intent intent = new Intent(context, AddressCreateActivity.class);
    if (args != null) {
      intent.putExtras(args);
    }
    return intent;
  }
}
