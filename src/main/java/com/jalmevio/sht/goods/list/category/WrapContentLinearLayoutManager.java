package com.jalmevio.sht.goods.list.category;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for the paged goods lists. The list's items change under the
 * adapter while a page loads (the repository swaps its items before the adapter is notified), so
 * a layout pass may meet an inconsistent item count: that pass is dropped instead of crashing, and
 * the notification that follows lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException | ClassCastException e) {
            e.printStackTrace();
        }
    }
}
