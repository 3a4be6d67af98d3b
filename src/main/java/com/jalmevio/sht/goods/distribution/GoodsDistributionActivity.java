/*
 * Shows a distributable goods item with one editable price row per SKU and lets the user save
 * those prices and share the resulting link. onCreate reads the GoodsAgentParcel extra, injects
 * dependencies and builds the toolbar and list. It then loads spec info whose SKUs fill goodsItems
 * and set whether bulk price editing is allowed. Share validates every row and posts the seller
 * prices; on success it opens a share sheet that routes to QQ, WeChat or the clipboard. A WeChat
 * response receiver reports results through onShareResponse until onDestroy unregisters it.
 */
package com.jalmevio.sht.goods.distribution;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemList;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.base.BaseActivity;
import com.jalmevio.sht.core.common.ImageUrlResolver;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.model.GoodsAgentParcel;
import com.jalmevio.sht.core.share.QqShareUtil;
import com.jalmevio.sht.core.share.ShareListener;
import com.jalmevio.sht.core.share.ShareSheetFragment;
import com.jalmevio.sht.core.share.WxShareUtil;
import com.jalmevio.sht.core.util.ClipboardUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.goods.distribution.databinding.GoodsDistributionGoodsItemBinding;
import com.jalmevio.sht.goods.distribution.databinding.GoodsDistributionModifyAllPriceBinding;
import com.jalmevio.sht.goods.distribution.databinding.GoodsDistributionSpecItemBinding;
import com.jalmevio.sht.lib.wei.xin.WeChatResponseReceiver;
import com.jalmevio.sht.lib.wei.xin.WeChatUtils;
import com.jalmevio.sht.model.SkuInfo;
import com.jalmevio.sht.model.SpecInfo;
import com.jalmevio.sht.model.UrlInfo;
import com.jalmevio.sht.repo.SchedulerTransformer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import io.reactivex.functions.Consumer;

public class GoodsDistributionActivity extends BaseActivity implements WeChatResponseReceiver.ShareResponseListener {
    /**
     * Set by GoodsDistributionActivityInjector, so these package-private fields stay null until
     * inject runs in onCreate.
     */
    GoodsApi apiService;
    ToastHelper toaster;
    /**
     * Only used to turn goodsAgent.imageUrl into the share image URL through resolveUrl.
     */
    ImageUrlResolver priceCalculator;
    private GoodsAgentParcel goodsAgent;
    IWXAPI wxApi;
    private WeChatResponseReceiver wxReceiver;
    Tencent tencent;
    private AdapterBuilder adapter;
    private Toolbar toolbar;
    private MenuItem priceMenuItem;
    /**
     * Set from the spec response; showPriceDialog refuses to open the dialog while it is false.
     */
    private boolean priceEditable;
    /**
     * Backs the adapter directly, so changes reach the list only after
     * adapter.notifyDataSetChanged().
     */
    private final ItemList<GoodsAgentItemViewModel> goodsItems = new ItemList<>();

    private void registerWxReceiver() {
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        IntentFilter filter = new IntentFilter("com.tencent.mm.auth.action");
        wxReceiver = new WeChatResponseReceiver(this);
        registerReceiver(wxReceiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the parcel the method returns right after a toast, before injection or
        // setContentView; the toast comes from AppComponent.get() because toaster has not been
        // injected yet.
        goodsAgent = getIntent().getParcelableExtra("bundle_goods_agent");
        if (null == goodsAgent) {
            AppComponent.get().toastHelper().show("商品代销 数据错误");
            return;
        }
        // Injection must come before any use of apiService, toaster or the sharing clients further
        // down.
        DaggerGoodsDistributionComponent.builder().appComponent(AppComponent.get()).build().inject(this);
        registerWxReceiver();
        setContentView(R.layout.activity_goods_distribution);
        GoodsDistributionGoodsItemBinding goodsItemBinding = GoodsDistributionGoodsItemBinding.bind(findViewById(R.id.reference2));
        goodsItemBinding.setItem(goodsAgent);
        // initToolbar runs before the spec request is subscribed, so priceMenuItem exists when
        // setPriceEditable later enables it.
        initToolbar();
        initRecyclerView();
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareGoods();
            }
        });
        adapter.notifyDataSetChanged();
        // An extDisSettle value of 1 makes prices editable. A null specs list leaves the existing
        // rows untouched; otherwise the rows are rebuilt from scratch.
        apiService.getAgentSpec(goodsAgent.goodsId)
                .flatMap(new ObjectResultMapper())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<SpecInfo>() {
                    @Override
                    public void accept(SpecInfo specInfo) throws Exception {
                        boolean extSettle = specInfo.extDisSettle == 1;
                        setPriceEditable(extSettle);
                        if (specInfo.specs != null) {
                            goodsItems.clear();
                            for (SkuInfo skuInfo : specInfo.specs) {
                                goodsItems.add(new GoodsAgentItemViewModel(skuInfo, extSettle, toaster));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null when onCreate returned early for a missing parcel, so it is only
        // unregistered if it was registered.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
    }

    /**
     * Enables the menu whatever the flag is; the flag itself is checked when the dialog is
     * requested.
     */
    private void setPriceEditable(boolean editable) {
        priceEditable = editable;
        setMenuEnabled(true);
    }

    /**
     * Builds a price range from the sell prices, then validates each row and submits all prices
     * before sharing; any failing check stops with a toast and nothing is sent.
     */
    private void shareGoods() {
        if (goodsItems.size() != 0) {
            final StringBuilder priceText = new StringBuilder("价格：");
            float min = 0, max = 0;
            // Any price of 0 or less aborts. Zero also marks min and max as not yet set, so the
            // first row seeds both. E.g. prices 12.5, 9.9 and 15 give min 9.9 and max 15.0,
            // appended as "9.9元~15.0元"; equal prices give a single value.
            for (int i = 0, size = goodsItems.size(); i < size; i++) {
                float price = goodsItems.get(i).getSellPrice();
                if (price <= 0) {
                    toaster.show("代销价格不能小于0");
                    return;
                }
                if (min == 0 || price < min) {
                    min = price;
                }
                if (max == 0 || price > max) {
                    max = price;
                }
            }
            if (min == 0 && max == 0) {
                toaster.show("代销价格异常");
                return;
            }
            if (min > 0) {
                priceText.append(min).append("元");
            }
            if (max > min) {
                if (min > 0) {
                    priceText.append("~");
                }
                priceText.append(max).append("元");
            }
            ArrayMap<String, String> map = new ArrayMap<>();
            // Keys take the form seller_price[specId] and carry the raw sell-price text; the first
            // invalid row returns after isPriceValid has shown its own toast.
            for (int i = 0, size = goodsItems.size(); i < size; i++) {
                GoodsAgentItemViewModel item = goodsItems.get(i);
                if (item.isPriceValid()) {
                    map.put("seller_price[" + item.item.specId + "]", item.sellPrice.get());
                } else {
                    return;
                }
            }

            // The share sheet opens only after the server returns the link URL; priceText is final
            // so that the callback can read the range built above.
            apiService.editAgentSpec(goodsAgent.goodsId, map).flatMap(new ObjectResultMapper())
                    .compose(new SchedulerTransformer())
                    .subscribe(new Consumer<UrlInfo>() {
                        @Override
                        public void accept(UrlInfo urlInfo) throws Exception {
                            share(goodsAgent.name, priceText.toString(), urlInfo.url,
                                    priceCalculator.resolveUrl(goodsAgent.imageUrl));
                        }
                    });
        } else {
            toaster.show("代销数据没有加载成功");
        }
    }

    /**
     * Option names that match no case fall through the switch and do nothing; the image URL is
     * used only by the QQ and WeChat branches.
     */
    private void share(final String title, final String desc, final String url, final String imageUrl) {
        ShareSheetFragment dialog = ShareSheetFragment.newInstance(true);
        dialog.setListener(new ShareSheetFragment.ShareCallback() {
            @Override
            public void onSelected(String name) {
                switch (name) {
                    case "QQ":
                        QqShareUtil.shareWebToQqWithImage(tencent, GoodsDistributionActivity.this, title, desc, url,
                                imageUrl, new ShareListener(toaster));
                        break;
                    case "微信好友":
                        shareWithImage(title, desc, url, imageUrl, false);
                        break;
                    case "朋友圈":
                        shareWithImage(title, desc, url, imageUrl, true);
                        break;
                    case "复制链接":
                        toaster.show("已复制到剪贴板");
                        ClipboardUtil.copyText(getApplicationContext(), url);
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Both success paths scale the bitmap to a 100 by 100 thumbnail and pass its bytes to
     * WxShareUtil; forTimeLine is true only for the timeline option.
     */
    private void shareWithImage(final String title, final String desc, final String url, final String imageUrl,
                                final boolean forTimeLine) {
        Glide.with(getApplicationContext()).load(imageUrl).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap bitmap, String model, Target<Bitmap> target, boolean fromMemoryCache,
                                           boolean firstResource) {
                // Returning false lets Glide go on to deliver the bitmap to the SimpleTarget
                // below.
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean firstResource) {
                // Share with the placeholder icon when the goods image cannot be loaded
                if (firstResource) {
                    // Runs only when the failed load was the first resource; the placeholder
                    // bitmap goes through the same thumbnail and share call.
                    Glide.with(GoodsDistributionActivity.this.getApplicationContext())
                            .load(R.drawable.share_list_icon_holder).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                    WxShareUtil.shareWebpage(wxApi, url, title, desc,
                                            WeChatUtils.bitmapToBytes(ThumbnailUtils.extractThumbnail(bitmap, 100, 100), true), forTimeLine);
                                }
                            });
                }
                // Returning false keeps Glide's default failure handling.
                return false;
            }
        }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                WxShareUtil.shareWebpage(wxApi, url, title, desc,
                        WeChatUtils.bitmapToBytes(ThumbnailUtils.extractThumbnail(bitmap, 100, 100), true), forTimeLine);
            }
        });

    }

    @Override
    public void onShareResponse(SendMessageToWX.Resp resp) {
        // Called by WeChatResponseReceiver with the share result, which WeChatUtils.describeResult
        // turns into toast text.
        toaster.show(WeChatUtils.describeResult(resp));
    }

    /**
     * Must not be called before initToolbar has created priceMenuItem.
     */
    private void setMenuEnabled(boolean enabled) {
        priceMenuItem.setEnabled(enabled);
    }

    private void initRecyclerView() {
        final RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        final BindingDelegate<GoodsDistributionSpecItemBinding, GoodsAgentItemViewModel> delegate =
                new BindingDelegate<GoodsDistributionSpecItemBinding, GoodsAgentItemViewModel>() {

                    @Override
                    protected void bind(BindingViewHolder<GoodsDistributionSpecItemBinding> viewHolder,
                                            GoodsAgentItemViewModel item) {
                        viewHolder.binding.setModel(item);
                    }

                    @Override
                    protected GoodsDistributionSpecItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        return GoodsDistributionSpecItemBinding.inflate(inflater, parent, false);
                    }
                };
        // The adapter reads goodsItems directly, and each row binds its GoodsAgentItemViewModel to
        // the spec item layout through setModel.
        adapter = AdapterBuilder.builder().items(goodsItems).addDelegate(delegate).build();
        rv.setAdapter(adapter);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Item id 1 ties this entry to the case in the click listener below; the item starts
        // disabled until the spec response arrives.
        priceMenuItem = toolbar.getMenu().add(Menu.NONE, 1, 1, "一键改价");
        setMenuEnabled(false);
        priceMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                boolean handled = true;
                switch (menuItem.getItemId()) {
                    case 1:
                        showPriceDialog();
                        break;
                    default:
                        handled = false;
                        break;
                }
                return handled;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack();
            }
        });
    }

    /**
     * Confirming writes the same holder.value text into every row, which triggers each row's
     * profit update. The text is not checked here, so invalid values are only caught when sharing.
     */
    private void showPriceDialog() {
        if (priceEditable) {
            final PriceHolder holder = new PriceHolder();
            GoodsDistributionModifyAllPriceBinding binding = GoodsDistributionModifyAllPriceBinding.inflate(getLayoutInflater());
            binding.setModel(holder);
            new AlertDialog.Builder(this).setView(binding.getRoot())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            for (int i = 0, size = goodsItems.size(); i < size; i++) {
                                goodsItems.get(i).setSellPrice(holder.value);
                            }
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            toaster.show("此商品销售价不可修改");
        }
    }
}
