/*
 * End-to-end tests of the goods area, built on ShopTest's launch, follow, nextStarted, login,
 * await and idleFor helpers under Robolectric. Each test opens a screen from the main activity, a
 * deep link or a Router alias, and waits for its list to settle. It then clicks rows, toolbar
 * items or bound views and asserts which activity or link was started next, what a toast said, or
 * what rows the adapter holds. Row models are read through the adapter's itemAt by reflection.
 * Rows are forced into a laid-out 1080 by 1600 viewport, so holders exist for off-screen
 * positions.
 */
package com.jalmevio.sht.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.core.common.event.RefreshStatusEvent;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.share.ShareSheetFragment;
import com.jalmevio.sht.goods.brands.GoodsBrandsActivity;
import com.jalmevio.sht.goods.category.GoodsCategoryActivity;
import com.jalmevio.sht.goods.databinding.HomeTitleBinding;
import com.jalmevio.sht.goods.list.GoodsItem;
import com.jalmevio.sht.goods.list.brand.BrandGoodsListActivity;
import com.jalmevio.sht.goods.list.category.CategoryGoodsListActivity;
import com.jalmevio.sht.goods.search.GoodsSearchActivity;
import com.jalmevio.sht.goods.search.GoodsSearchHelpActivity;
import com.jalmevio.sht.goods.search.GoodsSearchHelpClickHandler;
import com.jalmevio.sht.goods.search.GoodsSearchHelpListActivity;
import com.jalmevio.sht.goods.search.SearchRecordItem;
import com.jalmevio.sht.goods.sort.EmptyImageItem;
import com.jalmevio.sht.goods.sort.SortGoodsListActivity;
import com.jalmevio.sht.login.LoginActivity;
import com.jalmevio.sht.message.MessageActivity;
import com.jalmevio.sht.model.MessageCartCount;
import com.jalmevio.sht.testing.ShopTest;
import com.jalmevio.splash.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The goods area's jobs: home tab, categories, brands, goods lists, sorted lists, search, search help. */
public class GoodsJobsTest extends ShopTest {

    /**
     * The shared list id from the core module, used by every list screen here and by the share
     * sheet.
     */
    private static final int RV = com.jalmevio.sht.core.R.id.rv;

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(RV);
    }

    private static int rows(RecyclerView rv) {
        // Returns -1 for a missing list or adapter, not 0, so a wait on an exact count cannot pass
        // before the adapter is attached.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static int rows(Activity activity) {
        return rows(list(activity));
    }

    /** The item behind a row, as the adapter holds it. */
    private static Object item(RecyclerView rv, int position) {
        // Calls a method named itemAt by reflection; the assertions then cast the result to the
        // row model classes.
        return ReflectionHelpers.callInstanceMethod(rv.getAdapter(), "itemAt",
                ReflectionHelpers.ClassParameter.from(int.class, position));
    }

    /** Scrolls the row into view and returns its holder, laid out as the screen shows it. */
    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        // Scrolling alone does not create the holder here: the looper is drained, then an explicit
        // measure and layout at a fixed size bind the rows in view, so
        // findViewHolderForAdapterPosition can find this one.
        rv.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder;
    }

    private static void click(RecyclerView rv, int position) {
        holder(rv, position).itemView.performClick();
    }

    /**
     * The rows change as soon as the server answers, the presenter tells the list a second later
     * (and re-arms paging then): this waits for that notice, watched from before the load.
     */
    private static BooleanSupplier delivered(RecyclerView rv) {
        // A one-element array, so the anonymous observer can set a flag that the returned lambda
        // reads.
        boolean[] seen = {false};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                seen[0] = true;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                seen[0] = true;
            }
        });
        return () -> seen[0];
    }

    private static void loaded(RecyclerView rv, BooleanSupplier delivered, int rows) {
        // Both must hold, the observer has fired and the count is exact, so an earlier count that
        // happens to match does not end the wait.
        await(rows + " rows", () -> delivered.getAsBoolean() && rows(rv) == rows);
    }

    /** A list screen just started: waits for its first load. */
    private static RecyclerView loaded(Activity activity, int rows) {
        RecyclerView rv = list(activity);
        loaded(rv, delivered(rv), rows);
        return rv;
    }

    private static Activity main() {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The title row, the first 20 goods and the search-help row.
        loaded(main, 1 + 20 + 1);
        // The loop body is empty: each nextStarted call pops one intent until none remain, so
        // later checks see only intents caused by the test's own clicks.
        while (nextStarted() != null) {
            // Drops whatever the start asked for (services, nothing of the goods area).
        }
        return main;
    }

    private static String started() {
        Intent intent = nextStarted();
        assertNotNull("nothing was started", intent);
        // Intents with an explicit component are compared by class name; router links carry only a
        // URI, so their data string is returned instead.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static String sortAsked() {
        Intent intent = nextStarted();
        // Fails unless the sorted list activity was started; the bundle_id extra names which list.
        assertEquals(SortGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("bundle_id");
    }

    private static Activity open(Activity from, String alias, Bundle bundle) {
        // Router opens the screen by alias, and follow then returns the activity that call
        // started.
        Router.with(from).open(alias, bundle);
        return follow();
    }

    private static Bundle bundle(String... keyValues) {
        Bundle bundle = new Bundle();
        // Reads the arguments as key, value pairs; an odd count throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    private static void menu(Activity activity, int id) {
        Toolbar toolbar = (Toolbar) activity.findViewById(com.jalmevio.sht.core.R.id.toolbar);
        // The menu item ids passed here are plain numbers such as 1; idling lets the work of the
        // click run.
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static ShareSheetFragment shareSheet(Activity activity) {
        // Returns the first share sheet attached, or null when none was added, which the gating
        // test relies on.
        for (android.support.v4.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareSheetFragment) {
                return (ShareSheetFragment) f;
            }
        }
        return null;
    }

    // ---- home tab ----

    @Test
    public void homeBannersOpenTheirLinksAndThePagedListEndsWithTheSearchHelpRow() {
        login("13800138000");
        Activity main = main();
        RecyclerView rv = list(main);
        // Laying out row 0 creates the title row and its banner pager.
        holder(rv, 0);
        // Two banners, two pages (the home pager does not loop).
        await("banners", () -> main.findViewById(R.id.banner) != null
                && ((ViewGroup) main.findViewById(R.id.banner)).getChildCount() == 2);
        ViewGroup pager = (ViewGroup) main.findViewById(R.id.banner);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent intent = nextStarted();
            // A click that starts nothing is skipped, so the check uses contains rather than an
            // exact list.
            if (intent != null) {
                opened.add(intent.getDataString());
            }
        }
        assertTrue(opened.toString(), opened.contains("business://goods/detail?goods_id=5"));
        assertTrue(opened.toString(), opened.contains("business://goods/category?cate_id=111&cate_name=T恤"));

        // The title row, a first page of 20 goods, then the second page once the end shows.
        assertTrue(item(rv, 1) instanceof GoodsItem);
        // Set up before scrolling to the end, because bringing the last row into view is what asks
        // for the second page.
        BooleanSupplier secondPage = delivered(rv);
        holder(rv, rows(rv) - 1);
        // 20 goods plus 4 more from the second page, between the title row and the help row.
        loaded(rv, secondPage, 1 + 24 + 1);
        assertTrue(item(rv, rows(rv) - 1) instanceof GoodsSearchHelpClickHandler);
        // The row's "帮我找货" button.
        ((ViewGroup) holder(rv, rows(rv) - 1).itemView).getChildAt(1).performClick();
        assertEquals(GoodsSearchHelpActivity.class.getName(), started());
    }

    @Test
    public void homeTitleRowOpensCategoriesBrandsAndTheThreeSortedLists() {
        Activity main = main();
        // The title row's holder is a data-binding holder, which exposes the generated binding and
        // its named views.
        HomeTitleBinding title = (HomeTitleBinding) ((BindingViewHolder<?>) holder(list(main), 0)).binding;
        title.allCategoriesArea.performClick();
        assertEquals(GoodsCategoryActivity.class.getName(), started());
        title.allBrandsArea.performClick();
        assertEquals(GoodsBrandsActivity.class.getName(), started());
        title.sort1.performClick();
        // Each sort button starts the same sorted list activity, with its own name as the id.
        assertEquals("上新日", sortAsked());
        title.sort2.performClick();
        assertEquals("高佣金", sortAsked());
        title.sort3.performClick();
        assertEquals("爆款热销", sortAsked());
    }

    @Test
    public void homeToolbarBadgeCountsUnreadMessagesAndItsButtonsOpenMessagesAndSearch() {
        login("13800138000");
        Activity main = main();
        View bell = main.findViewById(R.id.imageView);
        ViewGroup frame = (ViewGroup) bell.getParent();
        View badge = frame.getChildAt(1);
        // Two unread messages in the seed.
        await("badge", () -> (int) ReflectionHelpers.getField(badge, "number") == 2);
        bell.performClick();
        assertEquals(MessageActivity.class.getName(), started());
        main.findViewById(R.id.search).performClick();
        assertEquals(GoodsSearchActivity.class.getName(), started());

        // Publishing an empty MessageCartCount clears the badge at once, with no wait needed.
        AppComponent.get().rxBus().publish(new MessageCartCount());
        assertEquals(0, (int) ReflectionHelpers.getField(badge, "number"));
    }

    @Test
    public void homeReloadsWhenTheLoginStatusChanges() {
        Activity main = main();
        RecyclerView rv = list(main);
        // Before login, the profit line asks for verification instead of showing a price.
        assertEquals("认证后查看代销价格", ((GoodsItem) item(rv, 1)).profitText.toString());
        login("13800138000");
        BooleanSupplier reloaded = delivered(rv);
        // The status event makes the home list reload for the new login; the watch is set up just
        // before it is published.
        AppComponent.get().rxBus().publish(new RefreshStatusEvent(1));
        loaded(rv, reloaded, 1 + 20 + 1);
        assertTrue(((GoodsItem) item(rv, 1)).profitText.toString().startsWith("赚：¥ "));
    }

    // ---- categories and brands ----

    @Test
    public void categoriesShowTabsAndGridAndACellOpensItsGoodsList() {
        Activity categories = open(main(), "goodsCategory", null);
        RecyclerView tabs = (RecyclerView) categories.findViewById(R.id.category);
        RecyclerView grid = (RecyclerView) categories.findViewById(R.id.content);
        // Only the tabs are waited for; the grid count is read right after, without its own wait.
        await("tabs", () -> rows(tabs) == 4);
        Toolbar toolbar = (Toolbar) categories.findViewById(com.jalmevio.sht.core.R.id.toolbar);
        assertEquals("女装", toolbar.getTitle().toString());
        assertEquals(2 + 5, rows(grid));

        // Selecting a tab retitles the toolbar and switches the grid to that category.
        click(tabs, 1);
        assertEquals("男装", toolbar.getTitle().toString());
        click(grid, 1);
        Intent link = nextStarted();
        assertEquals("business://goods/category?cate_id=211&cate_name=T恤", link.getDataString());
        // Launching the captured link resolves it to the category goods list, as real navigation
        // would.
        Activity goods = launch(link);
        assertTrue(goods instanceof CategoryGoodsListActivity);
        // Two T-shirts in category 211, then the search-help row.
        assertEquals("男士纯色T恤", ((GoodsItem) item(loaded(goods, 3), 0)).goods.goodsName);
    }

    @Test
    public void brandsShowSectionsACategoryScrollsToItsSectionAndABrandOpensItsGoodsList() {
        Activity brands = open(main(), "goodsBrands", null);
        RecyclerView sections = (RecyclerView) brands.findViewById(R.id.category);
        RecyclerView content = (RecyclerView) brands.findViewById(R.id.content);
        await("brands", () -> rows(sections) == 4);
        // 推荐 (4), 服装 (4), 鞋包 (2), 美妆 (2), each after its title.
        assertEquals(16, rows(content));

        // Lays out the content list first, so scrolling has a measured viewport.
        holder(content, 0);
        click(sections, 3);
        // Idles for two seconds before checking the viewport, so the scroll to the section can
        // finish.
        idleFor(2000);
        LinearLayoutManager layout = (LinearLayoutManager) content.getLayoutManager();
        // Row 13 is the 美妆 title: 1+4, 1+4 and 1+2 rows come before it.
        assertTrue("美妆 at 13 not shown", layout.findLastVisibleItemPosition() >= 13);

        // Row 14 is the first brand under 美妆.
        click(content, 14);
        Intent link = nextStarted();
        assertEquals("business://goods/brands?brand_id=6&brand_name=花颜", link.getDataString());
        Activity goods = launch(link);
        assertTrue(goods instanceof BrandGoodsListActivity);
        loaded(goods, 3 + 1);
    }

    // ---- brand and category goods lists ----

    @Test
    public void aGradedMemberSharesTheBrandListLinkThroughTheShareSheet() {
        login("13800138000");
        // Opened straight from a deep link, with no main activity in front.
        Activity goods = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("business://goods/brands?brand_id=1&brand_name=素韵")));
        loaded(goods, 4 + 1);
        Toolbar toolbar = (Toolbar) goods.findViewById(com.jalmevio.sht.core.R.id.toolbar);
        assertEquals("素韵", toolbar.getTitle().toString());

        // Item id 1 is the share action on this toolbar.
        menu(goods, 1);
        ShareSheetFragment sheet = shareSheet(goods);
        assertNotNull("no share sheet", sheet);
        RecyclerView channels = (RecyclerView) sheet.getView().findViewById(RV);
        // Four channels; the fourth, at position 3, copies the link.
        assertEquals(4, rows(channels));
        click(channels, 3);
        await("link copied", () -> "已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link names the brand type and id and carries an agent parameter.
        assertTrue(clipboard.getText().toString(), clipboard.getText().toString().contains("type=brand&id=1&agent="));
    }

    @Test
    public void shareIsGatedOnLoginAndGradeAndALinkWithoutANameClosesTheList() {
        Uri uri = Uri.parse("business://goods/category?cate_id=1&cate_name=女装");
        Activity goods = launch(new Intent(Intent.ACTION_VIEW, uri));
        loaded(goods, 9 + 1);
        menu(goods, 1);
        // When logged out, share starts the login screen and shows no sheet.
        assertEquals(LoginActivity.class.getName(), started());
        assertNull(shareSheet(goods));

        // This account gets a toast instead of the sheet, and nothing is started.
        login("13900139000");
        menu(goods, 1);
        assertEquals("点击我的认证，审核通过后即可使用完整功能", ShadowToast.getTextOfLatestToast());
        assertNull(shareSheet(goods));
        assertNull(nextStarted());

        Activity nameless = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("business://goods/brands?brand_id=1")));
        // A brand link without brand_name finishes its activity at once.
        assertTrue(nameless.isFinishing());
        // The route needs a brand id to give a link.
        Router.with(goods).open("activity_brand_goods_list", bundle("bundle_brand_name", "素韵"));
        assertNull(nextStarted());
    }

    // ---- sorted lists ----

    @Test
    public void aSortedListShowsItsHeaderAndItsGoods() {
        // bundle_id names the sorted list and also becomes the toolbar title.
        Activity sorted = open(main(), "activity_goods_sorts", bundle("bundle_id", "高佣金"));
        Toolbar toolbar = (Toolbar) sorted.findViewById(com.jalmevio.sht.core.R.id.toolbar);
        assertEquals("高佣金", toolbar.getTitle().toString());
        RecyclerView rv = loaded(sorted, 1 + 9);
        // Row 0 is a header image whose drawable depends on the list; for 高佣金 it is
        // goods_list_bg2.
        assertEquals(R.drawable.goods_list_bg2, ((EmptyImageItem) item(rv, 0)).drawableRes);
        assertTrue(item(rv, 1) instanceof GoodsItem);
        // Binds the header row, asserting that it can be laid out.
        holder(rv, 0);
    }

    @Test
    public void theSortRouteTakesOnlyTheThreeKnownLists() {
        Activity main = main();
        // An unknown list name and a missing bundle both leave nothing started.
        Router.with(main).open("activity_goods_sorts", bundle("bundle_id", "清仓"));
        assertNull(nextStarted());
        Router.with(main).open("activity_goods_sorts", null);
        assertNull(nextStarted());
    }

    // ---- search ----

    @Test
    public void keywordsInTheSearchViewGiveAResultListEndingWithTheHelpRow() {
        Activity search = open(main(), "activity_goods_search", null);
        RecyclerView rv = list(search);
        SearchView searchView = (SearchView) search.findViewById(R.id.searchView);
        // No keywords yet: no request, only the help row.
        assertEquals(1, rows(rv));
        BooleanSupplier results = delivered(rv);
        // Passing true as the second argument submits the query, which starts the search.
        searchView.setQuery("T恤", true);
        loaded(rv, results, 4 + 1);
        for (int i = 0; i < 4; i++) {
            assertTrue(((GoodsItem) item(rv, i)).goods.goodsName.contains("T恤"));
        }
        // The help row stays last, after the results.
        assertTrue(item(rv, 4) instanceof GoodsSearchHelpClickHandler);
        holder(rv, 4);
        click(rv, 0);
        // Clicking a result row opens the goods detail link.
        assertTrue(started().startsWith("business://goods/detail?goods_id="));
    }

    // ---- search help ----

    private static Activity helpForm() {
        Activity form = open(main(), "activity_goods_search_help", null);
        assertTrue(form instanceof GoodsSearchHelpActivity);
        return form;
    }

    /**
     * Sets both fields, then clicks the last child of the form's container, the submit button.
     */
    private static void fill(Activity form, String phone, String content) {
        ((EditText) form.findViewById(R.id.phone_edit)).setText(phone);
        ((EditText) form.findViewById(R.id.content_edit)).setText(content);
        ViewGroup root = (ViewGroup) form.findViewById(R.id.content_edit).getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();
    }

    @Test
    public void aDemandIsSubmittedAndShowsFirstInTheHistory() {
        login("13800138000");
        Activity form = helpForm();
        fill(form, "13800138000", "找一款防晒衣");
        // After the success toast, the form finishes.
        await("submitted", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        // Toolbar item 1 on the form opens the demand history.
        menu(form, 1);
        Activity history = follow();
        assertTrue(history instanceof GoodsSearchHelpListActivity);
        // The newest demand comes first; the record item holds the content in id and the phone in
        // title.
        SearchRecordItem first = (SearchRecordItem) item(loaded(history, 3), 0);
        assertEquals("找一款防晒衣", first.id);
        assertEquals("13800138000", first.title);
        holder(list(history), 0);
    }

    @Test
    public void theDemandFormChecksThePhoneThenTheContent() {
        Activity main = main();
        // When logged out, the help route starts login instead of the form.
        Router.with(main).open("activity_goods_search_help");
        assertEquals(LoginActivity.class.getName(), started());

        login("13800138000");
        Activity form = helpForm();
        // A ten-digit phone is rejected before the content is checked.
        fill(form, "1380013800", "找一款防晒衣");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        fill(form, "13800138000", "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Idles so that any submit still running could finish the form; the form must still be
        // open afterwards.
        idleFor(500);
        assertTrue(!form.isFinishing());
        // The demand list still holds two entries, so neither invalid form reached the server.
        assertEquals(2, AppComponent.get().goodsApi().getDemandList(0, 20).blockingFirst().data.size());
    }
}
