/*
 * Sets item offsets for a RecyclerView laid out by a GridLayoutManager (the cast requires one), so
 * that gaps between columns and rows all equal spacing. With includeEdge, the outer edges get
 * spacing as well. An optional header at adapter position 0 and an optional footer at the last
 * position get no offsets. Column widths stay equal because every item in a row gets the same
 * total horizontal offset.
 */
package com.jalmevio.sht.core.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item边距修饰
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;//px
    private boolean includeEdge;
    private boolean hasHeader;
    private boolean hasFooter;

    /**
     * 构造函数
     *
     * @param spacing     px
     * @param includeEdge 是否需要在边缘padding
     */
    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this(spacing, includeEdge, false, false);
    }

    /**
     * 构造函数
     *
     * @param spacing     px
     * @param includeEdge 是否需要在边缘padding
     * @param hasHeader   是否含有头布局
     * @param hasFooter   是否含有尾布局
     */
    public GridSpacingItemDecoration(int spacing, boolean includeEdge, boolean hasHeader, boolean hasFooter) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // The count leaves out the header so that, after position is shifted down, the footer test
        // uses the same indexing. For example, a header, 10 items and a footer give an itemCount
        // of 12, so count is 11, and the footer at adapter position 11 becomes position 10 =
        // count-1.
        int count = hasHeader ? state.getItemCount() - 1 : state.getItemCount();
        int spanCount = layoutManager.getSpanCount();

        if (hasHeader) {
            if (position == 0) {
                return;//如果含有头布局，则pos==0的内容不用处理
            }
            position--;//去除头布局影响
        }

        if (hasFooter && position == (count - 1)) {//footer
            return;
        }

        // The column is derived as if every item spans exactly one column.
        int column = position % spanCount; // item column
        if (includeEdge) {
            //左分割线宽度减列偏移，右分割宽度加 : 列偏移
            //        间距分配表
            //------------------------------
            //| column | left | right
            //-------------------------------
            //|      0 |  4/4 | 1/4
            //|      1 |  3/4 | 2/4
            //|      2 |  2/4 | 3/4
            //|      3 |  1/4 | 4/4
            //------------------------------
            outRect.left = spacing - column * spacing / spanCount;
            // For example, spacing 12 and 3 columns give left/right offsets of 12/4, 8/8 and 4/12.
            // Neighbouring columns then sum to 12, and each item totals 16.
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top offset; the bottom offset on every item gives one
            // spacing between rows and below the last row.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            //左分割线宽度加列偏移，右分割宽度减: 列偏移
            //        间距分配表
            //------------------------------
            //| column | left | right
            //-------------------------------
            //|      0 |   0  | 3/4
            //|      1 |  1/4 | 2/4
            //|      2 |  2/4 | 1/4
            //|      3 |  3/4 | 0
            //------------------------------
            outRect.left = column * spacing / spanCount;
            // For example, spacing 12 and 3 columns give 0/8, 4/4 and 8/0, so the outer edges stay
            // flush and neighbouring columns sum to 12.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first get a top offset, which puts one spacing between rows and none
            // above the first row.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
