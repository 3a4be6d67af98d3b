/*
 * Base screen that adds a share action to its toolbar and sends a link supplied by the subclass to
 * a channel the user picks. onCreate takes the WeChat API, the Tencent client and the toast helper
 * from the app component. Tapping the action requires a login, which otherwise opens the login
 * route, and a grade above zero, which otherwise shows a toast. It then opens a share sheet; once
 * a channel is chosen, getShareUrl() is subscribed and the emitted URL goes to a WeChat chat, the
 * WeChat timeline, QQ or the clipboard. Subclasses supply the title, description and URL stream.
 */
package com.jalmevio.sht.goods.list;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.biao.intent.router.Router;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.share.QqShareUtil;
import com.jalmevio.sht.core.share.ShareListener;
import com.jalmevio.sht.core.share.ShareSheetFragment;
import com.jalmevio.sht.core.share.WxShareUtil;
import com.jalmevio.sht.core.util.ClipboardUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.goods.R;
import com.jalmevio.sht.goods.sort.SortGoodsShareDialog;
import com.jalmevio.sht.lib.wei.xin.WeChatUtils;
import com.jalmevio.sht.repo.SchedulerTransformer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public abstract class GoodsListShareActivity extends ToolbarActivity {

    /**
     * These three fields are filled in onCreate and are read later by the share callbacks.
     */
    IWXAPI wxApi;
    Tencent tencent;
    ToastHelper toaster;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fully qualified call is needed because the imported AppComponent is the class in
        // core.di.component, while the static get() belongs to core.di.AppComponent.
        AppComponent appComponent = com.jalmevio.sht.core.di.AppComponent.get();
        wxApi = appComponent.wxApi();
        tencent = appComponent.tencent();
        toaster = appComponent.toastHelper();
        // The fields are assigned before super.onCreate, so they are already set for anything the
        // base class runs during creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        // The item id 1 must match case 1 in the click switch below; changing one without the
        // other leaves the action unhandled.
        toolbar.getMenu().add(Menu.NONE, 1, Menu.FIRST, "分享赚").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The login check runs first; returning true marks the tap as handled after
                // redirecting to login.
                if (!com.jalmevio.sht.core.di.AppComponent.get().appSettings().isLoggedIn()) {
                    Router.with(GoodsListShareActivity.this).open("activity_login");
                    return true;
                }
                // A grade of 0 or below only shows a toast, and unlike the login branch it reports
                // the tap as not handled.
                if (com.jalmevio.sht.core.di.AppComponent.get().appSettings().getGrade() <= 0) {
                    com.jalmevio.sht.core.di.AppComponent.get().toastHelper().show("点击我的认证，审核通过后即可使用完整功能");
                    return false;
                }
                switch (item.getItemId()) {
                    case 1:
                        final SortGoodsShareDialog shareDialog = SortGoodsShareDialog.newInstance2(true);
                        shareDialog.setListener(new ShareSheetFragment.ShareCallback() {
                            @Override
                            public void onSelected(final String channel) {
                                // A new subscription is made for each channel choice, and the
                                // channel label captured from onSelected decides what happens to
                                // each emitted URL.
                                getShareUrl().compose(new SchedulerTransformer<String>())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String s) throws Exception {
                                                // Labels must match exactly the strings the share
                                                // sheet passes; an unmatched label does nothing with
                                                // the URL.
                                                switch (channel) {
                                                    case "微信好友":
                                                        shareToWeChat(s, false);
                                                        break;
                                                    case "朋友圈":
                                                        shareToWeChat(s, true);
                                                        break;
                                                    case "QQ":
                                                        QqShareUtil.shareWebToQq(tencent,
                                                                GoodsListShareActivity.this,
                                                                getShareTitle(), getShareDescription()
                                                                , s, new ShareListener(toaster));
                                                        break;
                                                    case "复制链接":
                                                        // The toast is shown before the copy, and the copy
                                                        // uses the application context.
                                                        toaster.show("已复制到剪贴板");
                                                        ClipboardUtil.copyText(getApplicationContext(), s);
                                                        break;
                                                }
                                            }
                                        });
                            }
                        });
                        // The sheet is shown with an empty fragment tag.
                        shareDialog.show(getSupportFragmentManager(), "");
                        break;
                    default:
                        // Any other menu id is reported as not handled.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Title and description are read before the asynchronous image load, so the values at tap time
     * are shared. A bundled placeholder drawable is loaded as a bitmap and cut down to a 100x100
     * thumbnail by extractThumbnail. timeline is passed through: true for the timeline choice,
     * false for a chat.
     */
    private void shareToWeChat(final String url, final boolean timeline) {
        final String title = getShareTitle();
        final String description = getShareDescription();

        // Glide is given the application context, so this load is tied to the application's
        // lifecycle rather than the activity's.
        Glide.with(getApplicationContext())
                .load(R.drawable.share_list_icon_holder)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        WxShareUtil.shareWebpage(wxApi, url, title, description,
                                WeChatUtils.bitmapToBytes(ThumbnailUtils.extractThumbnail(resource, 100, 100), true), timeline);
                    }
                });
    }

    /**
     * Text used both as the WeChat web page title and as the QQ share title.
     */
    protected abstract String getShareTitle();

    /**
     * Description text passed to both the WeChat and the QQ share.
     */
    protected abstract String getShareDescription();

    /**
     * Each emitted string is treated as the link to share; it is subscribed again on every channel
     * choice.
     */
    protected abstract Observable<String> getShareUrl();
}
