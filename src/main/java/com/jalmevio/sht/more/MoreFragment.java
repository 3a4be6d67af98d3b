/*
 * Shows the More screen, a set of tappable rows each bound to a FormTextSelectItem, plus a logout
 * button. onCreate injects the toast helper, settings, event bus and internal-build flag.
 * onViewCreated reads the flag to decide whether the extra pay-account row is shown. A row tap
 * either clears the cache directory in place or hands the row's hint string to the router as a
 * route name.
 */
package com.jalmevio.sht.more;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.intent.router.Router;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.event.RefreshStatusEvent;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.util.PushUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.lib.form.input.databinding.FormSingleTextSelectBinding;
import com.jalmevio.sht.lib.form.input.FormTextSelectItem;
import com.jalmevio.sht.repo.RxBus;

import java.io.File;

public class MoreFragment extends BaseFragment {
    ToastHelper toast;
    AppSettings account;
    RxBus repo;
    boolean payAccountEnabled;

    /**
     * Binds the row view found at id and attaches its click handler; the listener captures the
     * item, so the item's hint decides the action at tap time.
     */
    private void addItem(View view, @IdRes int id, FormTextSelectItem item) {
        FormSingleTextSelectBinding binding = FormSingleTextSelectBinding.bind(view.findViewById(id));
        binding.setItem(item);
        // getRoot() returns the binding's root view
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear-cache key is handled here in the fragment; every other hint is opened
                // as a route.
                switch (item.hint) {
                    case "activity_more_clear_cache":
                        File cache = getContext().getCacheDir();
                        // Deletes the entries inside the cache directory but keeps the directory
                        // itself.
                        for(File file : cache.listFiles())
                            deleteRecursively(file);
                        toast.show("清理完成");
                        break;
                    default:
                        Router.with(v.getContext()).open(item.hint);
                        break;
                }
            }
        });
    }
    /**
     * Depth first: children go before their parent, so a directory is empty when it is deleted;
     * listFiles returns null for a plain file, which ends the recursion.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                deleteRecursively(child);
        file.delete();
    }

    /**
     * Returns the version name from PackageManager, or the initial empty string if the lookup
     * throws.
     */
    public String getVersionName(Context context) {
        String name  = "";
        try {
            name = getPackageInfo2(context).versionName;
        }catch (Exception e){
            e.printStackTrace();
        }
        return name;
    }

    public PackageInfo getPackageInfo2(Context context) throws Exception {
        // Flags 0 asks for the basic package info, which already includes versionName.
        PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return pi;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated reads payAccountEnabled and the other
        // injected fields.
        MoreComponent
                .builder()
                .appComponent(AppComponent.get())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Replaces the injected helper with one built on the view's context.
        toast = new ToastHelper(view.getContext());
        // 收货地址
        addItem(view, R.id.mine_item_04, new FormTextSelectItem(R.drawable.me_list_icon_4, "我的收货地址", "activity_address_list"));
        // 认证
        addItem(view, R.id.mine_item_05, new FormTextSelectItem(R.drawable.me_list_icon_5, "我的认证", "activity_mine_verify"));
        addItem(view, R.id.mine_item_06, new FormTextSelectItem(R.drawable.me_list_more_icon_5, "我的收款账户", "activity_mine_pay_account"));
        // Internal builds get the edit row; otherwise its slot is hidden instead of being left
        // unbound.
        if (payAccountEnabled)
            addItem(view, R.id.mine_item_07, new FormTextSelectItem(R.drawable.me_list_more_icon_5, "修改收款账户（仅内部测试版有）", "activity_mine_pay_account_create"));
        else
            view.findViewById(R.id.mine_item_07).setVisibility(View.GONE);
        addItem(view, R.id.about, new FormTextSelectItem(R.drawable.me_more_list_icon_1, "关于我们", "activity_more_about_us"));
        addItem(view, R.id.join_wx, new FormTextSelectItem(R.drawable.me_more_list_icon_2, "加入微信公众号", "activity_more_join_wx"));
        // The version is read once here, so the row text stays fixed for the life of this view.
        addItem(view, R.id.clear_cache, new FormTextSelectItem(R.drawable.me_more_list_icon_3, "清除缓存  (版本 ：" + getVersionName(getActivity()) + ")", "activity_more_clear_cache"));
        addItem(view, R.id.to_app_store, new FormTextSelectItem(R.drawable.me_more_list_icon_4, "给我们评分", "activity_more_to_app_store"));

        view.findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must run before account.logout(), because it needs the current user id. The
                // refresh event and finishing follow the logout.
                PushUtil.removeAlias2(getContext(), account.getUserId());
                account.logout();
                repo.publish(new RefreshStatusEvent(2));
                toast.show("注销完成");
                finishActivity();
            }
        });
    }
}
