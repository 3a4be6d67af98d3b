/*
 * Hosts MessageFragment under a toolbar whose single menu action, after a confirm dialog, asks the
 * fragment to mark every message read. onCreate creates the fragment and keeps the reference that
 * the dialog's positive button later calls.
 */
package com.jalmevio.sht.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.jalmevio.sht.core.base.ToolbarActivity;

public class MessageActivity extends ToolbarActivity {

    private MessageFragment fragment;

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("消息");
        // Item id 1 is the one the click listener's switch handles; SHOW_AS_ACTION_ALWAYS keeps it
        // on the bar rather than in the overflow menu.
        toolbar.getMenu().add(Menu.NONE, 1, 1, "全部已读").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case 1:
                        new AlertDialog.Builder(MessageActivity.this)
                                    .setMessage("要将所有消息标记为\"已读状态\"吗？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed first; the fragment then sends the
                                    // request, reloads the list and shows a toast on success.
                                    fragment.markAllRead();
                                }
                            }).show();
                        return true;
                }
                // Any other id reports the click as unhandled so default handling can proceed.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new MessageFragment();
        replaceFragment(fragment);
    }
}
