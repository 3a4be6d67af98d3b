/*
 * Hosts the More screen, putting a fixed title on its toolbar and MoreFragment in its content.
 */
package com.jalmevio.sht.more;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class MoreActivity extends ToolbarActivity {
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        // Called by the base class once the toolbar exists.
        toolbar.setTitle("更多");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new MoreFragment());
    }
}
