/*
 * Hosts ShoppingCartFragment full screen in a plain frame layout. It passes true so the fragment's
 * toolbar shows a back arrow.
 */
package com.jalmevio.sht.shoppingcart;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalmevio.sht.core.base.BaseActivity;

public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_framelayout);
        // replace puts the fragment into the fl_container view of common_framelayout.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, ShoppingCartFragment.newInstance(true)).commit();

    }
}
