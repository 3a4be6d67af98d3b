/*
 * Hosts the address editing screen. It reads an optional parcelable address from the launching
 * intent under "bundle_address" and puts an AddressCreateFragment built from it into the
 * container; a missing extra gives an empty form.
 */
package com.jalmevio.sht.address.create;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.model.ParcelableInfo;

public class AddressCreateActivity extends ToolbarActivity {
  @Override
  protected void onToolbarReady(Toolbar toolbar) {
    toolbar.setTitle("管理收货地址");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ParcelableInfo address = getIntent().getParcelableExtra("bundle_address");
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.fl_container, AddressCreateFragment.newInstance(address))
        .commit();
  }
}
