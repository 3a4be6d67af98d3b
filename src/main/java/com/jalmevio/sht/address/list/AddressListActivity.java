/*
 * Hosts the address list screen and sets a fixed toolbar title once the toolbar is ready.
 */
package com.jalmevio.sht.address.list;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class AddressListActivity extends ToolbarActivity{
    @Override
    protected void onToolbarReady(Toolbar toolbar)
    {
        toolbar.setTitle("收货地址");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // An absent extra means false; the flag goes into the fragment in fl_container, replacing
        // whatever was there.
        boolean addrIdSelect = getIntent().getBooleanExtra("bundle_address_id_select", false);

        getSupportFragmentManager().beginTransaction()
          .replace(R.id.fl_container, AddressListFragment.newInstance(addrIdSelect)).commit();
    }
}
