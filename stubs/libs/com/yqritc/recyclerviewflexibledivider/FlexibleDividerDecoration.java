// A small working replacement for the yqritc recyclerview-flexibledivider library, written for
// this project.
package com.yqritc.recyclerviewflexibledivider;

import android.support.v7.widget.RecyclerView;

/**
 * What the divider decorations share: here only the per-position size hook.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface SizeProvider {
        /** The divider's thickness in pixels below the item at position. */
        int dividerSize(int position, RecyclerView parent);
    }
}
