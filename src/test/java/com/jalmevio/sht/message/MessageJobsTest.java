/*
 * Runs the message screen end to end against the test server. It first adds messages through the
 * API, then opens the screen through the router and checks paging, marking one message read and
 * marking all read. Each result is checked both in the list rows and through the server.
 * serverMessages reads the server's own view so assertions never depend on the adapter. The steps
 * depend on their order: messages are added before launch so the first load sees 21, and one tap
 * comes before mark-all so the second message is still unread when checked.
 */
package com.jalmevio.sht.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.biao.intent.router.Router;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.MessageInfo;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.splash.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessageJobsTest extends ShopTest {

    /**
     * Joins the pages at offsets 0 and 20, 20 each, blocking on both calls, so it sees up to 40
     * messages; index 0 is the same message as the list's top row.
     */
    private static List<MessageInfo> serverMessages(AgentApi api) {
        List<MessageInfo> all = new ArrayList<>(api.getDisMessages(0, 20).blockingFirst().data);
        all.addAll(api.getDisMessages(20, 20).blockingFirst().data);
        return all;
    }

    @Test
    public void messagesOnePageMarkOneReadAndMarkAllRead() {
        login("13800138000");
        AgentApi api = AppComponent.get().agentApi();
        // the seed holds 5 messages for this member; each withdrawal request adds one, 21 in all,
        // one more than a page
        for (int i = 0; i < 16; i++) {
            // Every request must succeed; with only 20 messages in all, the no-second-page check
            // below would pass for the wrong reason.
            assertTrue(api.applyWithdraw("alipay", "0.01").blockingFirst().isSuccess());
        }
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        nextStarted();
        Router.with(main).open("activity_message");
        Activity screen = follow();
        RecyclerView list = (RecyclerView) screen.findViewById(com.jalmevio.sht.core.R.id.rv);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) screen.findViewById(com.jalmevio.sht.core.R.id.srl);
        // A count of 20 with the refresh spinner stopped means the first load has fully landed,
        // not just started.
        await("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20
                && !refresh.isRefreshing());
        // A one-slot array because the anonymous observer can only capture effectively final
        // locals; -1 means no insert was seen.
        int[] appendedAt = {-1};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                appendedAt[0] = start;
            }
        });
        // the list shows one page: the last row coming into view asks for no more
        list.scrollToPosition(19);
        // Nothing is expected to happen, so the test can only wait a fixed 1.5 s for a second page
        // that would show up as appendedAt[0] == 20.
        long waitedOut = System.currentTimeMillis() + 1500;
        await("the time a second page would take", () -> System.currentTimeMillis() >= waitedOut);
        assertEquals(-1, appendedAt[0]);
        assertEquals(20, list.getAdapter().getItemCount());

        // the newest message is unread; a tap marks it read on the screen and on the server
        list.scrollToPosition(0);
        // Lets layout settle after the scroll so that getChildAt(0) is the row at position 0.
        idleFor(100);
        // The test treats an enabled row as unread and a disabled row as read.
        assertTrue(list.getChildAt(0).isEnabled());
        list.getChildAt(0).performClick();
        await("one read", () -> serverMessages(api).get(0).isRead());
        assertFalse(list.getChildAt(0).isEnabled());
        // The second message staying unread shows the tap marked exactly one.
        assertFalse(serverMessages(api).get(1).isRead());

        Toolbar toolbar = (Toolbar) screen.findViewById(com.jalmevio.sht.core.R.id.toolbar);
        // Menu id 1 is the mark-all action; a true return means it was handled, and it opens a
        // confirm dialog rather than acting at once.
        assertTrue(toolbar.getMenu().performIdentifierAction(1, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast is the signal that the request returned; checking the server before it
        // could race the call.
        await("all read", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        for (MessageInfo message : serverMessages(api)) {
            assertTrue(message.isRead());
        }
        // Row 1 was still unread before mark-all, so it turning disabled proves the list reloaded
        // from the server.
        await("list reloaded", () -> !list.getChildAt(1).isEnabled());
    }
}
