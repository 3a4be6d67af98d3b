/*
 * Hosts the phone-binding screen for a user who signed in through Weixin, and reports RESULT_OK to
 * its caller once the fragment has bound the phone.
 */
package com.jalmevio.sht.phonebind;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.login.WeixinLoginUser;

public class PhoneBindActivity extends ToolbarActivity {

  @Override protected void onToolbarReady(Toolbar toolbar) {
    toolbar.setTitle("绑定手机号");
  }

  public void finishWithResult() {
    setResult(RESULT_OK);
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WeixinLoginUser weixinLoginUser = getIntent().getParcelableExtra("bundle_weixin_user");
    // This check runs before any fragment is added, so the screen never opens without a user token
    // to send.
    if (weixinLoginUser == null || TextUtils.isEmpty(weixinLoginUser.token)) {
      finish();
      return;
    }
    replaceFragment(PhoneBindFragment.newInstance(weixinLoginUser));
  }
}
