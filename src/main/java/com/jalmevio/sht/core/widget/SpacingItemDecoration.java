/*
 * Gives every item spacing on its left, right and bottom sides, and a top offset only to adapter
 * position 0. In a vertical list this leaves one spacing above the first item and between each
 * pair of items.
 */
package com.jalmevio.sht.core.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item边距修饰
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;//px

    /**
     * 构造函数
     *
     * @param spacing px
     */
    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        final int pos = parent.getChildAdapterPosition(view);
        // Only the first item gets a top gap; the others rely on the bottom gap of the item above
        // them, so gaps do not double.
        if (pos == 0) {
            outRect.top = spacing; // item top
        } else {
            outRect.top = 0;
        }
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
