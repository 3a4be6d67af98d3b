/*
 * Shows a bottom sheet with a four-column grid of share targets and reports the tapped label to a
 * ShareCallback. onCreate injects dependencies and reads the copy-link flag, then onViewCreated
 * builds the item list, click handling and adapter. Taps on the two WeChat entries first check
 * whether WeChat is installed; other paths hand the label to the callback and close the sheet. The
 * sheet does no sharing itself, so the caller acts on the returned title.
 */
package com.jalmevio.sht.core.share;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemList;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.core.R;
import com.jalmevio.sht.core.binding.ShareItemBinding;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.di.component.DaggerShareSheetFragment_DependencyComponent;
import com.jalmevio.sht.core.util.DensityUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.core.widget.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareSheetFragment extends BottomSheetDialogFragment {

    /**
     * Adds the copy-link entry when true; stays false if the fragment has no arguments.
     */
    private boolean showCopy;

    /**
     * Package-private rather than private so ShareSheetInjector in the same package can assign it.
     */
    IWXAPI wxApi;

    ToastHelper toastHelper;

    /**
     * The flag goes into the arguments bundle, so a fragment the system recreates reads the same
     * value again in onCreate.
     */
    public static ShareSheetFragment newInstance(boolean showCopy) {
        Bundle args = new Bundle();
        args.putBoolean("showCopy", showCopy);
        ShareSheetFragment fragment = new ShareSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept only in a field, so a recreated fragment has no listener until setListener is called
     * again; taps then just dismiss.
     */
    private ShareCallback listener;

    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so wxApi and toastHelper are set before onViewCreated wires the
        // click handler that uses them.
        DaggerShareSheetFragment_DependencyComponent.
                builder()
                .appComponent(AppComponent.get())
                .build()
                .inject(this);
        Bundle args = getArguments();
        if (args != null) {
            showCopy = args.getBoolean("showCopy", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_diaglog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = view.getContext();
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        // Four columns: the three base items fill one row, or four with the copy entry.
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        rv.setHasFixedSize(true);
        rv.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dpToPx(context, 1.0F), false));
        ItemList itemList = new ItemList<>();
        // Titles double as keys for the switch in onItemClick, so a label renamed here must also
        // change there.
        itemList.add(new ShareItem("微信好友", R.drawable.share_icon_1));
        itemList.add(new ShareItem("朋友圈", R.drawable.share_icon_2));
        itemList.add(new ShareItem("QQ", R.drawable.share_icon_3));
        if (showCopy) {
            itemList.add(new ShareItem("复制链接", R.drawable.share_icon_4));
        }
        BindingDelegate<ShareItemBinding, ShareItem> bindingDelegate = new BindingDelegate<ShareItemBinding, ShareItem>() {

            @Override
            protected void bind(BindingViewHolder<ShareItemBinding> holder, ShareItem item) {
                holder.binding.setItem(item);
            }

            @Override
            protected ShareItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
                return ShareItemBinding.inflateShareItem(inflater, container, false);
            }
        };
        bindingDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<ShareItemBinding>, ShareItem>() {
            @Override
            public void onItemClick(View v, BindingViewHolder<ShareItemBinding> holder, ShareItem data) {
                switch (data.title) {
                    case "微信好友":
                    case "朋友圈":
                        // There is no break after this if: with WeChat installed, control falls
                        // through to default and the title reaches the callback like any other
                        // entry.
                        if (!wxApi.isWXAppInstalled()) {
                            toastHelper.show("您还没有安装微信");
                            dismiss();
                            // With WeChat missing the tap ends here and the callback is never
                            // told.
                            break;
                        }
                    default:
                        // Without a listener a tap only closes the sheet.
                        if (listener != null) {
                            listener.onSelected(data.title);
                        }
                        dismiss();
                        break;
                }
            }
        });
        rv.setAdapter(AdapterBuilder.builder().addDelegate(bindingDelegate).items(itemList).build());
    }

    /**
     * Receives the exact title of the tapped entry, for example "QQ".
     */
    public interface ShareCallback {
        void onSelected(String title);
    }
}
