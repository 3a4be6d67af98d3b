/*
 * Runs LinearLayoutManager's child layout inside a catch, so an IndexOutOfBoundsException is
 * printed and swallowed instead of thrown.
 */
package com.jalmevio.sht.goods.list.category;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for the paged goods lists: a layout pass that meets an inconsistent
 * item count is dropped instead of crashing, and the next notification lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
