/*
 * Bottom sheet that shows a four-column grid of identity options and reports the one tapped.
 * newInstance packs the option array and the current choice into the arguments. onViewCreated
 * reads them back, wraps the array in an ItemSource, and binds each item through a data-binding
 * delegate that highlights the item equal to the current choice. A tap passes the item to the
 * listener given through setListener and then dismisses the sheet. The listener is kept only in a
 * field, never in the arguments.
 */
package org.jalmevio.sht.mine.verify;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.core.model.ParcelableItem;
import com.jalmevio.sht.core.util.DensityUtil;
import com.jalmevio.sht.core.widget.GridSpacingItemDecoration;

import org.jalmevio.sht.mine.verify.databinding.IdentityItemBinding;

/**
 * 身份标签
 */
public class IdentitySelectDialog extends BottomSheetDialogFragment {

    /**
     * Callback for the chosen item; MineVerifyFormModel implements it to store the selection.
     */
    public interface OnIdentitySelectedListener {
        void onIdentitySelected(@NonNull ParcelableItem parcelableItem);
    }

    /**
     * Set by setListener after construction and cleared in onDestroy. A dialog the system
     * recreates starts with none, so a tap on it then only dismisses the sheet.
     */
    private OnIdentitySelectedListener listener;

    /**
     * covers may be null, which shows an empty grid; current may be null, which leaves every item
     * unhighlighted.
     */
    public static IdentitySelectDialog newInstance(ParcelableItem[] covers, ParcelableItem current) {
        IdentitySelectDialog dialog = new IdentitySelectDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("items", covers);
        bundle.putParcelable("current", current);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(OnIdentitySelectedListener listener) {
        this.listener = listener;
    }

    @Override public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.identity_select_dialog_fragment, container, false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        // Without arguments the list gets no layout manager or adapter and stays empty.
        if (bundle != null) {
            final ParcelableItem[] items = (ParcelableItem[]) bundle.getParcelableArray("items");
            final ParcelableItem current = bundle.getParcelable("current");

            ItemSource dataProvider = new ItemSource() {
                @Override public int size() {
                    // A null array counts as empty, so the adapter sees zero items instead of
                    // failing on items.length.
                    return items != null ? items.length : 0;
                }

                public ParcelableItem itemAt(int i) {
                    return items == null ? null : items[i];
                }

                @Override public Object get(int i) {
                    return itemAt(i);
                }
            };

            BindingDelegate<IdentityItemBinding, ParcelableItem> delegate = new BindingDelegate<IdentityItemBinding, ParcelableItem>() {
                @Override protected IdentityItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                    return IdentityItemBinding.inflate(inflater, parent, false);
                }

                @Override protected void bind(BindingViewHolder<IdentityItemBinding> holder, ParcelableItem parcelableItem) {
                    holder.binding.setLabel(parcelableItem.identityType);
                    // Highlights by equals against the item passed as current; equals(null) is
                    // false by contract, so a null current selects nothing.
                    holder.binding.text.setSelected(parcelableItem.equals(current));
                }
            };
            delegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<IdentityItemBinding>, ParcelableItem>() {

                @Override public void onItemClick(View view, BindingViewHolder<IdentityItemBinding> holder, ParcelableItem parcelableItem) {
                    // The listener is notified before dismiss, while it is still set; onDestroy
                    // clears it once the sheet goes away.
                    if (listener != null) {
                        listener.onIdentitySelected(parcelableItem);
                    }
                    dismiss();
                }
            });
            RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
            Context context = getContext();
            // Four items per row, so eight options fill two full rows and nine start a third.
            list.setLayoutManager(new GridLayoutManager(context, 4));
            // The 16dp spacing is converted to pixels for the current screen density.
            list.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dpToPx(context, 16.0F), true));
            list.setAdapter(AdapterBuilder.builder().addDelegate(delegate).items(dataProvider).build());
        }
    }

}
