// A small working replacement for the com.biao binding delegate library, written for this project.
package com.biao.delegate.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.biao.badapter.ItemDelegate;

/**
 * A row drawn through a data binding: createBinding inflates it (not attached to the parent),
 * bind fills it for one item. Pending bindings run right after bind, so a recycled row shows the
 * new item at once.
 */
public abstract class BindingDelegate<B extends ViewDataBinding, T>
        extends ItemDelegate<BindingViewHolder<B>, T> {

    protected abstract B createBinding(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(BindingViewHolder<B> holder, T item);

    @Override
    protected final BindingViewHolder<B> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BindingViewHolder<>(createBinding(inflater, parent));
    }

    @Override
    protected final void bindViewHolder(BindingViewHolder<B> holder, T item) {
        bind(holder, item);
        holder.binding.executePendingBindings();
    }
}
