/*
 * Builds the launch intent for PhoneBindActivity only when the bundle holds a Weixin user with a
 * non-empty token, and returns null otherwise. The whole bundle becomes the intent's extras, so
 * the activity finds the user under the same key.
 */
package com.jalmevio.sht.phonebind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.biao.intent.router.IntentFactory;
import com.jalmevio.sht.login.WeixinLoginUser;

public class PhoneBindRouter implements IntentFactory {

  private boolean isValid(WeixinLoginUser usr) {
    return usr != null && !TextUtils.isEmpty(usr.token);
  }

  @Override public Intent createIntent(Context context, Bundle bundle) {

    return bundle == null
        ? null
        : isValid((WeixinLoginUser) bundle.getParcelable("bundle_weixin_user"))
            ? new Intent(context, PhoneBindActivity.class).putExtras(bundle)
            : null;
  }
}
