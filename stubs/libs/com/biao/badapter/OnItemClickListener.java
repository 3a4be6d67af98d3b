// A small working replacement for the com.biao badapter library, written for this project.
package com.biao.badapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * view is the clicked view: the row itself, or one of the delegate's click view ids.
 */
public interface OnItemClickListener<VH extends RecyclerView.ViewHolder, T> {
    void onItemClick(View view, VH holder, T item);
}
