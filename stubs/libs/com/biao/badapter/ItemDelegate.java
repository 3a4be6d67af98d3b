// A small working replacement for the com.biao badapter library, written for this project.
package com.biao.badapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What BindingDelegate and ViewDelegate share: one kind of row in an AdapterBuilder. A delegate
 * says which items it draws (isForViewType), creates its view holder and binds an item to it.
 * <p>
 * By default a delegate draws the items that are instances of its item type argument, e.g. every
 * OrderItemViewModel for {@code new BindingDelegate<OrderItemBinding, OrderItemViewModel>() {}}.
 * A raw delegate, or one whose item type is a type variable, draws every item unless it overrides
 * isForViewType.
 */
public abstract class ItemDelegate<VH extends RecyclerView.ViewHolder, T> {
    private static final AtomicInteger NEXT_VIEW_TYPE = new AtomicInteger(1);

    private final int viewType = NEXT_VIEW_TYPE.getAndIncrement();
    private OnItemClickListener<VH, T> onItemClickListener;
    private int[] clickViewIds = new int[0];
    private Class<?> itemClass;

    /**
     * Unique to this delegate, whatever adapter it is in.
     */
    public int getViewType() {
        return viewType;
    }

    public void setOnItemClickListener(OnItemClickListener<VH, T> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Views of the row, by id, whose clicks go to the item click listener as well as the row's.
     */
    public ItemDelegate<VH, T> setClickViewIds(int... ids) {
        this.clickViewIds = ids == null ? new int[0] : ids.clone();
        return this;
    }

    protected boolean isForViewType(int position, Object item) {
        return itemClass().isInstance(item);
    }

    protected abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindViewHolder(VH holder, T item);

    final VH newViewHolder(final AdapterBuilder adapter, LayoutInflater inflater, ViewGroup parent) {
        final VH holder = createViewHolder(inflater, parent);
        if (onItemClickListener != null) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View view) {
                    int position = holder.getAdapterPosition();
                    OnItemClickListener<VH, T> listener = onItemClickListener;
                    if (position != RecyclerView.NO_POSITION && listener != null) {
                        listener.onItemClick(view, holder, (T) adapter.itemAt(position));
                    }
                }
            };
            holder.itemView.setOnClickListener(clickListener);
            for (int id : clickViewIds) {
                View child = holder.itemView.findViewById(id);
                if (child != null) {
                    child.setOnClickListener(clickListener);
                }
            }
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    final void bindAt(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder((VH) holder, (T) item);
    }

    /**
     * The last type argument that the concrete class gives BindingDelegate or ViewDelegate.
     */
    private Class<?> itemClass() {
        if (itemClass == null) {
            Class<?> found = Object.class;
            Class<?> type = getClass();
            while (type.getSuperclass() != null && type.getSuperclass() != ItemDelegate.class) {
                Class<?> parent = type.getSuperclass();
                if (parent.getSuperclass() == ItemDelegate.class) {
                    Type generic = type.getGenericSuperclass();
                    if (generic instanceof ParameterizedType) {
                        Type[] arguments = ((ParameterizedType) generic).getActualTypeArguments();
                        found = toClass(arguments[arguments.length - 1]);
                    }
                    break;
                }
                type = parent;
            }
            itemClass = found;
        }
        return itemClass;
    }

    private static Class<?> toClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return toClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length == 0 ? Object.class : toClass(bounds[0]);
        }
        return Object.class;
    }
}
