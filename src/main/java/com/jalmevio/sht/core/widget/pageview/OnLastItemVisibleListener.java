/*
 * Callback fired when a list scrolls to its last item.
 */
package com.jalmevio.sht.core.widget.pageview;

public interface OnLastItemVisibleListener {
    void onLastItemVisible();
}
