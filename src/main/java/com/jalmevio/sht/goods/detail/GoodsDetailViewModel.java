/*
 * Backs the goods detail screen with data-bound fields. loadGoodsDetail fills the title, price
 * ranges, stock, banner and the color and size lists, and indexes the SKU list in two maps:
 * compatibleOptions links each option key to the other-kind options it shares a SKU with, and
 * skuByKey maps a color key joined to a size key to its SKU. onColorSelected and onSizeSelected
 * toggle a choice, enable only the other list's options that have a stocked SKU with it, and show
 * that SKU's prices or the goods-wide ranges. The buy and cart handlers check login and price
 * level before routing or calling the cart API.
 */
package com.jalmevio.sht.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.biao.badapter.ItemList;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.CartApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.model.GoodsAgentParcel;
import com.jalmevio.sht.core.util.DensityUtil;
import com.jalmevio.sht.core.util.MoneyFormat;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.lib.minus.and.plus.edit.QuantityController;
import com.jalmevio.sht.model.GoodsDetail;
import com.jalmevio.sht.model.SkuInfo;
import com.jalmevio.sht.model.SpecOneInfo;
import com.jalmevio.sht.model.SpecTwoInfo;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailViewModel {
    public final String goodsId;

    /**
     * Holds text such as "2/5": the zero-based pager position is shown one-based, followed by the
     * image count.
     */
    private ObservableField<String> pageIndicator = new ObservableField<String>();

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> primaryPriceText = new ObservableField<>();
    public ObservableField<String> secondaryPriceText = new ObservableField<>();
    public ObservableField<String> tertiaryPriceText = new ObservableField<>();
    public ObservableField<String> stockText = new ObservableField<>();
    public ObservableInt agentVisible = new ObservableInt(View.GONE);
    /**
     * Starts visible and is hidden only once a loaded user level is above 0.
     */
    public ObservableInt verifyVisible = new ObservableInt(View.VISIBLE);
    public ObservableInt secondaryPriceVisible = new ObservableInt(View.GONE);
    public ObservableInt tertiaryPriceVisible = new ObservableInt(View.GONE);

    /**
     * Shared by formatPriceRange, which resets its length on every call before appending.
     */
    private StringBuilder priceBuilder = new StringBuilder();
    private GoodsDetail goodsInfo;

    public ObservableBoolean colorListEnabled = new ObservableBoolean();
    public ObservableBoolean sizeListEnabled = new ObservableBoolean();

    /**
     * updateStock sets its stock limit, and onAddToCartClick reads its quantity field as the buy
     * count.
     */
    public final QuantityController quantityEditor = new QuantityController();


    public final BannerAdapter bannerAdapter;
    public final ItemList<ColorOption> colorAdapter = new ItemList<>();
    public final ItemList<SizeOption> sizeAdapter = new ItemList<>();

    /**
     * Keys are option keys. A color key lists the size options that appear with it in some SKU,
     * and a size key lists the colors. Lookups with contains rely on SelectableOption.equals,
     * which compares keys.
     */
    private final ArrayMap<String, List<SelectableOption>> compatibleOptions = new ArrayMap<>();
    /**
     * Key is the color spec1Id concatenated with the size spec2Id, for example "12" and "5" give
     * "125"; both findSku and onAddToCartClick build keys the same way.
     */
    private final ArrayMap<String, SkuInfo> skuByKey = new ArrayMap<>();

    /**
     * Both counts stay 3 until loadGoodsDetail measures labels for a non-null list.
     */
    private int colorColumnCount = 3;
    private int sizeColumnCount = 3;
    /**
     * User level from the loaded detail. 0 hides the discounted SKU prices and makes onBuyClick
     * send the user to verification.
     */
    private int priceLevel;

    /**
     * These four package-private fields are set by member injection, as
     * GoodsDetailViewModelFactory does, and are read only by the click handlers.
     */
    CartApi cartService;

    ToastHelper toaster;

    AppSettings userSession;

    Refresher cartRepository;

    /**
     * The banner adapter is built before component.injectViewModel(this) runs, so bannerAdapter is
     * already set when injection starts.
     */
    public GoodsDetailViewModel(String goodsId, GoodsDetailComponent component) {
        this.goodsId = goodsId;

        bannerAdapter = new BannerAdapter(component);

        component.injectViewModel(this);
    }

    /**
     * Returns the pixel width of text drawn at 14 dp, which is used to pick column counts. Null or
     * empty text measures 0.
     */
    private int measureTextWidth(Context context, String text) {

        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        TextPaint paint = new TextPaint();
        paint.setTextSize(DensityUtil.dpToPx(context, 14.0F));

        return (int) paint.measureText(text);
    }

    /**
     * Builds "¥" plus the formatted low price, and adds "~" and the formatted high price only when
     * high is strictly greater. For example, 10 and 10 give a single price, while 10 and 20 give a
     * range.
     */
    private String formatPriceRange(double low, double height) {
        priceBuilder.setLength(0);
        priceBuilder.append("¥");
        priceBuilder.append(MoneyFormat.formatMoney(low));

        if (height > low) {
            priceBuilder.append("~");
            priceBuilder.append(MoneyFormat.formatMoney(height));
        }

        return priceBuilder.toString();
    }

    private void updatePageIndicator(int position, int count) {
        pageIndicator.set((position + 1) + "/" + count);
    }

    /**
     * When neither price is above 0, the text is left unchanged and only the visibility binder, if
     * given, is set to GONE. The primary price passes no binder, so it is never hidden.
     */
    private void bindPriceRange(@NonNull ObservableField<String> viewBinder
            , @Nullable ObservableInt visibilityBinder
            , double lowPrice, double hightPrice) {

        if (!(lowPrice > 0) && !(hightPrice > 0)) {

            if (visibilityBinder != null) {
                visibilityBinder.set(View.GONE);
            }

            return;
        }

        if (visibilityBinder != null) {
            visibilityBinder.set(View.VISIBLE);
        }

        viewBinder.set(formatPriceRange(lowPrice, hightPrice));
    }

    private void bindGoodsInfo(GoodsDetail goodsInfo) {

        updateStock(goodsInfo.stock);

        bindPriceRange(primaryPriceText, null, goodsInfo.minSellerPrice, goodsInfo.maxSellerPrice);

        bindPriceRange(secondaryPriceText, secondaryPriceVisible, goodsInfo.minDisPrice, goodsInfo.maxDisPrice);

        bindPriceRange(tertiaryPriceText, tertiaryPriceVisible, goodsInfo.minNextDisPrice, goodsInfo.maxNextDisPrice);
    }

    /**
     * Unlike bindGoodsInfo, this shows single SKU prices by concatenating the float after "¥"
     * rather than going through formatPriceRange. Texts are set even when their row is hidden.
     */
    private void bindSkuPrices(SkuInfo skuInfo) {

        updateStock(skuInfo.stock);

        primaryPriceText.set("¥" + skuInfo.sellerPrice);

        // Which SKU price fills the second row depends on priceLevel; level 0 or an unknown level
        // gives 0, which hides the row.
        float financialPrice = primaryPriceForLevel(skuInfo);

        secondaryPriceVisible.set(financialPrice > 0 ? View.VISIBLE : View.GONE);
        secondaryPriceText.set("¥" + financialPrice);

        float agentPrice = secondaryPriceForLevel(skuInfo);

        tertiaryPriceVisible.set(agentPrice > 0 ? View.VISIBLE : View.GONE);
        tertiaryPriceText.set("¥" + agentPrice);
    }

    /**
     * Tapping the selected option again deselects it. Otherwise the new option is selected and the
     * old one is deselected. A disabled option cannot be selected, so tapping one only clears the
     * previous choice.
     */
    private void updateSelection(@Nullable SelectableOption lastSelected, @NonNull SelectableOption current) {

        if (current == lastSelected) {
            current.setSelected(false);
        } else {
            current.setSelected(true);

            if (lastSelected != null) {
                lastSelected.setSelected(false);
            }
        }
    }


    // An option stays enabled only if a SKU with stock pairs it with the selected item
    private void refreshOptionStates(SelectableOption selectedItem
            , ItemList<? extends SelectableOption> options) {

        for (int i = 0; i < options.size(); i++) {

            SelectableOption option = options.get(i);

            // Once the selection is cleared, every option is enabled again. setEnabled(true) leaves
            // selected as false, so nothing becomes selected.
            if (selectedItem.getSelected().get()) {

                // The lookup uses the key of the item just tapped. If that key appears in no SKU,
                // related is null and every option is disabled.
                String relatedKey = selectedItem.getKey();
                List<SelectableOption> related = compatibleOptions.get(relatedKey);
                boolean optionCompatible = related != null && related.contains(option);

                if (optionCompatible) {

                    SkuInfo sku = findSku(selectedItem, option);

                    // Disabling also clears an option's selected flag through setEnabled. For
                    // example, a size that pairs with the chosen color only in a SKU with stock 0
                    // becomes disabled and deselected.
                    boolean hasStock = sku != null && sku.stock > 0;

                    optionCompatible = hasStock;
                }

                option.setEnabled(optionCompatible);
            } else {
                option.setEnabled(true);
            }
        }
    }

    /**
     * Appends option to the list for combineKey and creates the list on first use. A null option,
     * meaning a SKU id that matches no listed color or size, is skipped. Repeated SKUs add
     * duplicate entries.
     */
    private void registerOption(String combineKey, SelectableOption option) {
        if (option == null) {
            return;
        }

        List<SelectableOption> compatibles = compatibleOptions.get(combineKey);

        if (compatibles == null) {
            compatibles = new ArrayList<>();

            compatibleOptions.put(combineKey, compatibles);
        }

        compatibles.add(option);
    }


    /**
     * Level 1 gives disPrice, 2 gives disGoldPrice and 3 gives disDiamondsPrice. Every other level
     * gives 0.
     */
    private float primaryPriceForLevel(SkuInfo sku) {
        switch (priceLevel) {
            case 1:
                return sku.disPrice;
            case 2:
                return sku.disGoldPrice;
            case 3:
                return sku.disDiamondsPrice;
            case 0:
            default:
                return 0;
        }
    }

    /**
     * Keeps the stock label and the quantity controller's limit in step. Both goods-wide and SKU
     * binding go through here.
     */
    private void updateStock(int stock) {
        stockText.set("库存：" + stock);

        quantityEditor.setStock(stock);
    }

    /**
     * Returns false when either argument is null or no SKU matches, which leaves the caller to
     * restore the goods-wide prices.
     */
    private boolean applySkuIfExists(SelectableOption selected1, SelectableOption selected2) {
        SkuInfo sku = findSku(selected1, selected2);

        if (sku != null) {
            bindSkuPrices(sku);
            return true;
        }

        return false;
    }

    /**
     * This is the price one level above primaryPriceForLevel: level 1 gives disGoldPrice and level
     * 2 gives disDiamondsPrice. Level 3 and all others give 0, which hides the third row.
     */
    private float secondaryPriceForLevel(SkuInfo sku) {
        switch (priceLevel) {
            case 1:
                return sku.disGoldPrice;
            case 2:
                return sku.disDiamondsPrice;
            case 0:
            default:
                return 0;
        }
    }

    @Nullable
    private SkuInfo findSku(@Nullable SelectableOption selected1, @Nullable SelectableOption selected2){

        if (selected1 != null && selected2 != null) {

            ColorOption colorOption = null;
            SizeOption sizeOption = null;

            // The casts assume the pair holds one ColorOption and one SizeOption.
            if (selected1 instanceof ColorOption ) {
                colorOption = (ColorOption) selected1;
                sizeOption = (SizeOption) selected2;
            } else {
                colorOption = (ColorOption) selected2;
                sizeOption = (SizeOption) selected1;
            }

            return skuByKey.get(colorOption.getKey() + sizeOption.getKey());
        } else {
            return null;
        }
    }

    public int getColorColumnCount() {
        return colorColumnCount;
    }

    public int getSizeColumnCount() {
        return sizeColumnCount;
    }

    public ObservableField<String> getPageIndicator() {
        return pageIndicator;
    }

    public void setQuantity(int quantity) {
        quantityEditor.setQuantity(quantity);
    }

    /**
     * goodsInfo is assigned before the null check, so a null detail leaves goodsInfo null, and
     * onBuyClick then reports that data is not loaded, while the lists keep their earlier
     * contents.
     */
    public void loadGoodsDetail(Activity activity, GoodsDetail detail) {

        goodsInfo = detail;

        if (detail == null) {
            return;
        }

        this.colorListEnabled.set(true);
        sizeListEnabled.set(true);

        // The agent view shows only when freeFreight equals 1.
        agentVisible.set(goodsInfo.freeFreight == 1 ? View.VISIBLE : View.GONE);

        title.set(detail.goodsName);

        if (detail.userInfo != null) {

            // When userInfo is null, priceLevel and verifyVisible keep their earlier values,
            // initially 0 and visible.
            priceLevel = detail.userInfo.level;
            verifyVisible.set(priceLevel <= 0 ? View.VISIBLE : View.GONE);
        }

        bindGoodsInfo(detail);

        // The indicator is set only when there are images, and then it starts at "1/n".
        if (detail.images != null && detail.images.size() > 0) {
            bannerAdapter.setImages(detail.images);
            updatePageIndicator(0, detail.images.size());
        }

        // One map resolves both color and size ids to options, so that the SKU loop can link them.
        ArrayMap<String, SelectableOption> optionLookup = new ArrayMap<>();

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        // Worked example: if the window is 1080 px wide and 80, 16 and 32 dp come to 240, 48 and
        // 96 px, the container is 840 px, two columns get 396 px each and three columns get 248 px
        // each.
        int containerWidthPx = metrics.widthPixels - DensityUtil.dpToPx(activity, 80.0F);
        int twoColumnWidthPx = (containerWidthPx - DensityUtil.dpToPx(activity, 16.0F)) / 2;
        int threeColumnWidthPx = (containerWidthPx - DensityUtil.dpToPx(activity, 32.0F)) / 3;

        int widestSizeTextPx = 0;

        // Load colors
        colorAdapter.clear();

        if (detail.colors != null) {

            int widestColorTextPx = 0;

            for (SpecOneInfo spec1 : detail.colors) {
                ColorOption colorOption = new ColorOption();
                colorOption.setEnabled(true);
                colorOption.setSpec(spec1);

                widestColorTextPx = Math.max(widestColorTextPx
                        , measureTextWidth(activity, spec1.spec1Name));

                colorAdapter.add(colorOption);

                optionLookup.put(spec1.spec1Id, colorOption);
            }

            // The narrowest cell is tested first. With the widths above, a widest label of 200 px
            // gives 3 columns, 300 px gives 2 and 400 px gives 1.
            if (widestColorTextPx <= threeColumnWidthPx) {
                colorColumnCount = 3;
            } else if (widestColorTextPx <= twoColumnWidthPx) {
                colorColumnCount = 2;
            } else {
                colorColumnCount = 1;
            }
        }

        // Load sizes
        sizeAdapter.clear();

        if (detail.specItems != null) {
            for (SpecTwoInfo spec2 : detail.specItems) {
                SizeOption sizeOption = new SizeOption();
                sizeOption.setEnabled(true);
                sizeOption.setOption(spec2);

                widestSizeTextPx = Math.max(widestSizeTextPx, measureTextWidth(activity, spec2.specTwo));

                sizeAdapter.add(sizeOption);

                optionLookup.put(spec2.specTwoId, sizeOption);
            }

            if (widestSizeTextPx <= threeColumnWidthPx) {
                sizeColumnCount = 3;
            } else if (widestSizeTextPx <= twoColumnWidthPx) {
                sizeColumnCount = 2;
            } else {
                sizeColumnCount = 1;
            }
        }

        // compatibleOptions is cleared so that links from an earlier load are not mixed in.
        compatibleOptions.clear();

        // Build refs for compatibility checking
        if (detail.specGroups != null) {
            for (SkuInfo sku : detail.specGroups) {

                String spec1Id = sku.spec1Id;
                String spec2Id = sku.spec2Id;

                // Each SKU links both ways: the size is registered under the color's id, and the
                // color under the size's id.
                registerOption(spec1Id, optionLookup.get(spec2Id));
                registerOption(spec2Id, optionLookup.get(spec1Id));

                skuByKey.put(spec1Id + spec2Id, sku);
            }
        }
    }

    /**
     * Only page selection is handled. It reads the adapter's current count, so the indicator
     * follows whatever images the adapter holds.
     */
    public void bindPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageIndicator(position, bannerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens the cart screen by its route name, using the tapped view's context.
     */
    public void openShoppingCart(View target) {
        Router.with(target.getContext())
                .open("activity_shopping_cart");
    }

    /**
     * Null when no color is chosen. Option handlers keep this in step with the option's selected
     * flag.
     */
    @Nullable
    private SelectableOption selectedColor;

    @Nullable
    private SelectableOption selectedSize;

    /**
     * updateSelection runs first so the selected flag already reflects the toggle. Sizes are then
     * filtered against the color. If no SKU matches both choices, the goods-wide price ranges come
     * back.
     */
    public void onColorSelected(@NonNull ColorOption current) {
        updateSelection(selectedColor, current);

        // If current was disabled, setSelected(true) was ignored, so this becomes null just as it
        // does on a toggle-off.
        selectedColor = current.getSelected().get() ? current : null;

        // current is passed even after a toggle-off. Its selected flag is then false, so every
        // size is enabled again.
        refreshOptionStates(current, sizeAdapter);

        if (!applySkuIfExists(selectedColor, selectedSize)) {
            bindGoodsInfo(goodsInfo);
        }
    }


    /**
     * Works the same way as onColorSelected, but with the roles of size and color swapped.
     */
    public void onSizeSelected(@NonNull SizeOption current) {
        updateSelection(selectedSize, current);

        selectedSize = current.getSelected().get() ? current : null;

        refreshOptionStates(current, colorAdapter);

        // The argument order is reversed compared with the color handler, which makes no
        // difference because findSku sorts the pair by type.
        if (!applySkuIfExists(selectedSize, selectedColor)) {
            bindGoodsInfo(goodsInfo);
        }
    }


    /**
     * The checks run in order: data loaded, then logged in, then a price level above 0. Each
     * failure shows a message or opens another screen and stops.
     */
    public void onBuyClick(View target) {

        if (goodsInfo == null) {
            toaster.show("数据未加载成功");
            return;
        }

        if (!userSession.isLoggedIn()) {
            Router.with(target.getContext()).open("activity_login");
            return;
        }

        if (priceLevel <= 0) {
            toaster.show("请先通过认证哦");

            Router.with(target.getContext()).open("activity_mine_verify");
            return;
        }

        // Passes the goods id, first image and name to the distribution screen in one parcel.
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_goods_agent"
                , new GoodsAgentParcel(goodsId, goodsInfo.getFirstImage(), goodsInfo.goodsName));

        Router.with(target.getContext()).open("activity_goods_distribution", bundle);
    }

    /**
     * The checks run in order: login, both options chosen, a quantity above 0, and a known SKU.
     * Only then is the cart API called.
     */
    public void onAddToCartClick(View target) {

        if (!userSession.isLoggedIn()) {
            Router.with(target.getContext()).open("activity_login");
            return;
        }

        if (selectedColor == null || selectedSize == null) {
            toaster.show("请选择规格");

            return;
        }

        int buyCount = quantityEditor.getQuantityField().get();

        if (buyCount <= 0) {
            toaster.show("这个规格mu没有库存了");
            return;
        }

        // Uses the same color-then-size concatenation as skuByKey's keys.
        String skuKey = selectedColor.getKey() + selectedSize.getKey();

        SkuInfo sku = skuByKey.get(skuKey);

        if (sku == null) {

            toaster.show("加入购物车 故障 :" + skuKey);
            return;
        }

        // Sends the SKU's specId, not the joined key. StringResultMapper and SchedulerTransformer
        // run before the subscriber.
        cartService.addItem(sku.specId, buyCount)
                .flatMap(new StringResultMapper())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // On success, the cart data is refreshed before the confirmation message
                        // is shown.
                        cartRepository.refresh();

                        toaster.show("加入购物车成功");
                    }
                });
    }
}
