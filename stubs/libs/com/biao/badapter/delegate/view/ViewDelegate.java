// A small working replacement for the com.biao badapter library, written for this project.
package com.biao.badapter.delegate.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.ItemDelegate;

/**
 * A row drawn by a plain view, without data binding.
 */
public abstract class ViewDelegate<T> extends ItemDelegate<SimpleViewHolder, T> {

    protected abstract View createView(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(SimpleViewHolder holder, T item);

    @Override
    protected final SimpleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SimpleViewHolder(createView(inflater, parent));
    }

    @Override
    protected final void bindViewHolder(SimpleViewHolder holder, T item) {
        bind(holder, item);
    }
}
