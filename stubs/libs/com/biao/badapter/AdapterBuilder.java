// A small working replacement for the com.biao badapter library, written for this project.
package com.biao.badapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that draws each item with the first of its delegates, in the order they
 * were added, whose isForViewType accepts it. Built with
 * {@code AdapterBuilder.builder().addDelegate(d).items(source).build()}.
 * <p>
 * The adapter reads its item source at every call, so a change to the source shows after the
 * usual notify call. A null source shows no rows.
 */
public class AdapterBuilder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ItemDelegate<?, ?>> delegates;
    private ItemSource<?> items;

    private AdapterBuilder(List<ItemDelegate<?, ?>> delegates, ItemSource<?> items) {
        this.delegates = delegates;
        this.items = items;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Swaps in another item source and redraws.
     */
    public void setItems(ItemSource<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (ItemDelegate<?, ?> delegate : delegates) {
            if (delegate.isForViewType(position, item)) {
                return delegate.getViewType();
            }
        }
        throw new IllegalStateException("No delegate for "
                + (item == null ? "null" : item.getClass().getName()) + " at position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return delegateFor(viewType).newViewHolder(this, inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateFor(holder.getItemViewType()).bindAt(holder, items.get(position));
    }

    Object itemAt(int position) {
        return items.get(position);
    }

    private ItemDelegate<?, ?> delegateFor(int viewType) {
        for (ItemDelegate<?, ?> delegate : delegates) {
            if (delegate.getViewType() == viewType) {
                return delegate;
            }
        }
        throw new IllegalStateException("No delegate for view type " + viewType);
    }

    public static final class Builder {
        private final List<ItemDelegate<?, ?>> delegates = new ArrayList<>();
        private ItemSource<?> items;

        private Builder() {
        }

        public Builder addDelegate(ItemDelegate<?, ?> delegate) {
            delegates.add(delegate);
            return this;
        }

        public Builder items(ItemSource<?> items) {
            this.items = items;
            return this;
        }

        public AdapterBuilder build() {
            return new AdapterBuilder(new ArrayList<>(delegates), items);
        }
    }
}
