/*
 * Shows one product's detail screen: it reads the goods id from the launch URI, injects its API,
 * toast, bus and refresher dependencies through a GoodsDetailComponent, and binds a
 * GoodsDetailViewModel to the data-bound layout. onCreate must run its steps in order, because the
 * init methods read the view model and the later network callback uses the layout managers and
 * adapters they create. Goods data flows from the API into the view model, after which the banner
 * pager, color grid and size grid are refreshed. Bus events reload the goods or update the cart
 * badge, and both bus registrations are released in onDestroy.
 */
package com.jalmevio.sht.goods.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemList;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.base.BaseActivity;
import com.jalmevio.sht.core.common.event.RefreshStatusEvent;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.DensityUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.core.widget.AutoAndInfiniteViewPager;
import com.jalmevio.sht.core.widget.GridSpacingItemDecoration;
import com.jalmevio.sht.goods.detail.databinding.GoodsDetailActivityBinding;
import com.jalmevio.sht.goods.detail.databinding.GoodsSpecItemBinding;
import com.jalmevio.sht.lib.minus.and.plus.edit.databinding.QuantityEditBinding;
import com.jalmevio.sht.model.GoodsDetail;
import com.jalmevio.sht.model.MessageCartCount;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;
import com.jalmevio.sht.repo.SchedulerTransformer;

import im.delight.android.webview.AdvancedWebView;
import io.reactivex.functions.Consumer;

public class GoodsDetailActivity extends BaseActivity {

    private GoodsDetailActivityBinding binding;
    private GoodsDetailViewModel viewModel;
    /**
     * Kept so the span count can be changed after goods data loads; created in initColorList.
     */
    private GridLayoutManager colorLayoutManager;
    private GridLayoutManager sizeLayoutManager;
    /**
     * Adapter of the color grid; its items are the view model's colorAdapter list, so it redraws
     * whatever the view model has put there.
     */
    private AdapterBuilder goodsAdapter;
    private AdapterBuilder sizeAdapter;
    /**
     * Held so onDestroy can unregister the same Registration objects that were passed to
     * rxBus.subscribe.
     */
    private RxBus.Registration<RefreshStatusEvent> goodsSubscription;
    private RxBus.Registration<MessageCartCount> cartCountSubscription;
    /**
     * Created in initToolbar, which runs in onCreate before the cart-count registration is
     * subscribed, so the bus callback finds it set.
     */
    private q.rorbin.badgeview.Badge cartBadge;
    /**
     * These four package-private fields are filled by GoodsDetailActivity_MembersInjector and stay
     * null until component.injectActivity runs.
     */
    GoodsApi cartApi;
    ToastHelper toastHelper;
    RxBus rxBus;
    Refresher refresher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id comes from the goods_id query parameter; a missing URI, missing parameter or
        // empty value falls back to the literal "none", so the view model and API calls never
        // receive a null id.
        Uri data = getIntent().getData();
        String goodsId = null;
        if (data != null) {
            goodsId = data.getQueryParameter("goods_id");
        }
        if (TextUtils.isEmpty(goodsId)) {
            goodsId = "none";
        }

        // Injection must come before anything below that touches cartApi, toastHelper, rxBus or
        // refresher; the same component is then handed to the view model.
        GoodsDetailComponent component = GoodsDetailComponentImpl.builder().appModule(AppComponent.get()).build();
        component.injectActivity(this);
        binding = DataBindingUtil.setContentView(this, R.layout.goods_detail_activity);
        // The view model is built before the init calls because initViewPager, initColorList and
        // initSizeList read its adapters, item lists and column counts.
        viewModel = new GoodsDetailViewModel(goodsId, component);
        binding.setGoods(viewModel);
        initToolbar();
        initViewPager();
        initColorList();
        initSizeList();
        // 数量编辑
        QuantityEditBinding quantityBinding = binding.quantityEditor;
        quantityBinding.quantityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                View inputView = LayoutInflater.from(v.getContext()).inflate(R.layout.value_edit, null);
                final EditText editText = (EditText) inputView.findViewById(R.id.content);
                builder.setView(inputView).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed and parsed; an empty or non-numeric entry throws
                        // NumberFormatException and shows the format toast. A number is accepted
                        // only from 0 up to the editor's max inclusive: with a max of 5, "5" is
                        // set, while "7" or "-1" shows the range toast and leaves the quantity
                        // unchanged.
                        String number = editText.getText().toString().trim();
                        try {
                            int value = Integer.parseInt(number);
                            if (value < 0 || value > viewModel.quantityEditor.getMaxValue()) {
                                toastHelper.show("输入的数量不在范围内");
                            } else {
                                viewModel.setQuantity(value);
                            }
                        } catch (NumberFormatException ignore) {
                            toastHelper.show("输入的数量格式不正确");
                        }
                    }
                }).show();
            }
        });
        // Binds the quantity layout to the view model's editor, whose max value bounds the dialog
        // check above.
        quantityBinding.setViewModel(viewModel.quantityEditor);

        AdvancedWebView webView = binding.webView;

        // the description is display-only, so every touch is swallowed
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // goods description
        cartApi.getGoodsDesc(goodsId).flatMap(new ObjectResultMapper())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The description string, after mapping with ObjectResultMapper, is loaded
                        // as UTF-8 HTML with no base or history URL.
                        webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
                    }
                });
        // events
        goodsSubscription = new RxBus.Registration<>(RefreshStatusEvent.class, new Consumer<RefreshStatusEvent>() {
            @Override
            public void accept(RefreshStatusEvent event) throws Exception {
                // Any RefreshStatusEvent posted on the bus re-fetches the goods, so the pager and
                // both grids redraw with fresh data.
                loadGoodsDetail();
            }
        });
        rxBus.subscribe(goodsSubscription);
        cartCountSubscription = new RxBus.Registration<>(MessageCartCount.class, new Consumer<MessageCartCount>() {
            @Override
            public void accept(MessageCartCount messageCount) throws Exception {
                // A positive count is shown on the badge, for example 3 shows "3"; zero or a
                // negative count hides the badge instead.
                if (messageCount.cartNum > 0) {
                    cartBadge.setBadgeNumber(messageCount.cartNum);
                } else {
                    cartBadge.hide(true);
                }
            }
        });
        rxBus.subscribe(cartCountSubscription);
        // The first load starts only after both bus registrations are in place.
        loadGoodsDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that stopped before the registrations were assigned.
        if (goodsSubscription != null) {
            rxBus.unsubscribe(goodsSubscription);
        }
        if (cartCountSubscription != null) {
            rxBus.unsubscribe(cartCountSubscription);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including the first one right after onCreate.
        refresher.refresh();
    }

    /**
     * Fetches the goods for the id held by the view model and hands the result to it before
     * refreshing the views. The callback uses colorLayoutManager, goodsAdapter, sizeLayoutManager
     * and sizeAdapter, so it must only be called after initColorList and initSizeList have run.
     */
    private void loadGoodsDetail() {
        cartApi.getGoods(viewModel.goodsId).flatMap(new ObjectResultMapper()).compose(new SchedulerTransformer())
                .subscribe(new Consumer<GoodsDetail>() {
                    @Override
                    public void accept(GoodsDetail goodsDetail) throws Exception {
                        // The view model is updated first so the refresh calls below read the new
                        // images, options and column counts.
                        viewModel.loadGoodsDetail(GoodsDetailActivity.this, goodsDetail);
                        // 刷新界面
                        binding.imagePager.refresh();

                        // The column count is read again after loading, so a changed count takes
                        // effect before the grid redraws from the same item list the view model
                        // just filled.
                        colorLayoutManager.setSpanCount(viewModel.getColorColumnCount());
                        goodsAdapter.notifyDataSetChanged();

                        sizeLayoutManager.setSpanCount(viewModel.getSizeColumnCount());
                        sizeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds the color grid over viewModel.colorAdapter, with a column count from the view model
     * and 8dp of spacing converted to pixels for this context.
     */
    private void initColorList() {
        RecyclerView colorsList = (RecyclerView) findViewById(R.id.colors);
        Context context = colorsList.getContext();
        colorLayoutManager = new GridLayoutManager(context, viewModel.getColorColumnCount());
        colorsList.setLayoutManager(colorLayoutManager);
        colorsList.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dpToPx(context, 8.0F), false));
        // Nested scrolling is turned off so the grid does not take part in nested scrolls with its
        // parent.
        colorsList.setNestedScrollingEnabled(false);

        BindingDelegate<GoodsSpecItemBinding, ColorOption> colorDelegate = new BindingDelegate<GoodsSpecItemBinding, ColorOption>() {
            @Override
            protected void bind(BindingViewHolder<GoodsSpecItemBinding> viewHolder, ColorOption model) {
                viewHolder.binding.setSpecItem(model);
            }

            @Override
            protected GoodsSpecItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GoodsSpecItemBinding.inflate(inflater, parent, false);
            }
        };
        ItemList<ColorOption> colorItems = viewModel.colorAdapter;
        // Clicks pass the tapped option to viewModel.onColorSelected.
        colorDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<GoodsSpecItemBinding>, ColorOption>() {
            @Override
            public void onItemClick(View view, BindingViewHolder<GoodsSpecItemBinding> viewHolder, ColorOption model) {
                viewModel.onColorSelected(model);
            }
        });

        goodsAdapter = AdapterBuilder.builder()
                .addDelegate(colorDelegate)
                .items(colorItems)
                .build();
        colorsList.setAdapter(goodsAdapter);
    }

    /**
     * Called after the view model exists, since it supplies both the banner adapter and the later
     * data binding through bindPager.
     */
    private void initViewPager() {
        AutoAndInfiniteViewPager pager = binding.imagePager;
        // 需要预先设置好几个参数，然后刷新界面
        pager.initAdapter(viewModel.bannerAdapter, false, false);
        pager.refresh();
        // 再绑定数据
        viewModel.bindPager(pager);
    }

    /**
     * Mirrors initColorList for sizes, with the same spacing, item layout and nested-scroll
     * setting, but over viewModel.sizeAdapter, with clicks sent to onSizeSelected.
     */
    private void initSizeList() {
        RecyclerView sizeList = (RecyclerView) findViewById(R.id.sizes);
        Context context = sizeList.getContext();
        sizeLayoutManager = new GridLayoutManager(context, viewModel.getSizeColumnCount());
        sizeList.setLayoutManager(sizeLayoutManager);
        sizeList.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dpToPx(context, 8.0F), false));
        sizeList.setNestedScrollingEnabled(false);

        BindingDelegate<GoodsSpecItemBinding, SizeOption> sizeDelegate = new BindingDelegate<GoodsSpecItemBinding, SizeOption>() {
            @Override
            protected void bind(BindingViewHolder<GoodsSpecItemBinding> viewHolder, SizeOption model) {
                viewHolder.binding.setSpecItem(model);
            }

            @Override
            protected GoodsSpecItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GoodsSpecItemBinding.inflate(inflater, parent, false);
            }
        };
        ItemList<SizeOption> sizeItems = viewModel.sizeAdapter;
        sizeDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<GoodsSpecItemBinding>, SizeOption>() {
            @Override
            public void onItemClick(View view, BindingViewHolder<GoodsSpecItemBinding> viewHolder, SizeOption model) {
                viewModel.onSizeSelected(model);
            }
        });

        sizeAdapter = AdapterBuilder.builder()
                .addDelegate(sizeDelegate)
                .items(sizeItems)
                .build();
        sizeList.setAdapter(sizeAdapter);
    }

    /**
     * The navigation icon calls navigateBack, and the badge bound to the toolbar's cart view is
     * kept in cartBadge for the cart-count events.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
        // badge on the cart button
        View cartView = toolbar.findViewById(R.id.cart);
        cartBadge = new q.rorbin.badgeview.QBadgeView(this).bindTarget(cartView)
                .setBadgeTextSize(10.0F, true)
                .setGravityOffset(2.0F, true);
    }
}
