// A small working replacement for the com.biao badapter library, written for this project.
package com.biao.badapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A plain list of items for an adapter. Changes don't notify any adapter: callers notify it.
 */
public class ItemList<T> implements ItemSource<T> {
    private final List<T> items = new ArrayList<>();

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public T get(int position) {
        return items.get(position);
    }

    public void add(T item) {
        items.add(item);
    }

    public void addAll(Collection<? extends T> newItems) {
        items.addAll(newItems);
    }

    public T remove(int position) {
        return items.remove(position);
    }

    public void clear() {
        items.clear();
    }

    /**
     * Replaces the contents with a copy of newItems; later changes to newItems don't show here.
     * Null empties the list.
     */
    public void setItems(Collection<? extends T> newItems) {
        if (newItems == items) {
            return;
        }
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    /**
     * The live backing list: removing through it removes from this ItemList.
     */
    public List<T> getItems() {
        return items;
    }
}
