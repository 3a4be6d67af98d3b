// A small working replacement for the com.biao badapter library, written for this project.
package com.biao.badapter.delegate.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view holder that only holds its view.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
