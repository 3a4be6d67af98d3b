/*
 * Shows a two-pane category browser: a vertical list of first-level categories and a three-column
 * grid of the selected category's groups and their entries. onCreate injects api, builds both
 * lists, then fetches a CategoryTree and turns its cateFirst entries into CategoryTab rows.
 * selectCategory marks one tab expanded, sets the toolbar title and refills contentItems from
 * cateSec, placing each SubCategory header before its children. Tapping a tab reselects it, and
 * tapping an entry opens the goods-list route with that entry's id and name.
 */
package com.jalmevio.sht.goods.category;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemList;
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.LogUtil;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.goods.category.viewholder.GoodsCategoryContentItemBinding;
import com.jalmevio.sht.goods.category.viewholder.GoodsCategoryContentItemTitleBinding;
import com.jalmevio.sht.goods.category.viewholder.GoodsCategoryItemBinding;
import com.jalmevio.sht.model.Category;
import com.jalmevio.sht.model.CategoryTree;
import com.jalmevio.sht.model.SubCategory;
import com.jalmevio.sht.repo.SchedulerTransformer;

import java.util.List;

import io.reactivex.functions.Consumer;

public class GoodsCategoryActivity extends ToolbarActivity {

    GoodsApi api;
    ToastHelper repository;

    /**
     * Backing lists handed to the adapters; they are changed in place and the adapters are then
     * told to refresh, so they must stay the same instances.
     */
    private final ItemList<CategoryTab> categoryItems = new ItemList<>();
    private final ItemList<Object> contentItems = new ItemList<>();
    private AdapterBuilder categoryAdapter, contentAdapter;
    /**
     * Whole tree from the last fetch; selectCategory reads its cateSec map, so this must be set
     * before any tab is selected.
     */
    private CategoryTree categoryData;


    @Override
    protected void setToolbarLayout() {
        setContentView(R.layout.goods_category_activity);
    }

    @Override
    protected void onToolbarReady(Toolbar bar) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first because api is read just below and holds no value until then.
        DaggerGoodsCategoryComponent
                .builder()
                .setAppModule(AppComponent.get())
                .build().inject(this);

        // Both adapters are created here, before the request, because the response callback and
        // selectCategory call notifyDataSetChanged on them.
        initCategoryList();
        initContentList();

        api.getCategories()
                .flatMap(new ObjectResultMapper<>())
                .compose(new SchedulerTransformer<CategoryTree>())
                .subscribe(new Consumer<CategoryTree>() {
                    @Override
                    public void accept(CategoryTree categoryTree) throws Exception {
                        // Stored before any tab is added so that selectCategory, called inside
                        // this loop, can look up subcategories.
                        categoryData = categoryTree;
                        for (Category category : categoryTree.cateFirst) {
                            CategoryTab tab = new CategoryTab();
                            tab.expanded.set(false);
                            tab.category = category;
                            categoryItems.add(tab);
                            categoryAdapter.notifyDataSetChanged();

                            // Runs after each added tab, so once the loop ends the first tab is
                            // selected: its badge shows and its groups fill the grid.
                            selectCategory(0);
                        }

                    }
                });

    }

    /**
     * Takes an adapter position in categoryItems and sets expanded true only at that index, so
     * exactly one tab shows its badge; each change reaches GoodsCategoryItemBinding through the
     * ObservableBoolean. The position must lie within 0..size-1, or get() throws.
     */
    private void selectCategory(int position) {
        for (int i = 0; i < categoryItems.size(); i++) {
            categoryItems.get(i).expanded.set(i == position);
        }
        final Category category = categoryItems.get(position).category;
        toolbar.setTitle(category.cateName);
        // Looks up the group list by the tab's cateId; cateSec needs an entry for every
        // first-level id, because the for-each below needs a non-null list.
        List<SubCategory> categoryParents = categoryData.cateSec.get(category.cateId);
        // Cleared first so the grid holds only the newly selected category. Example: group A with
        // 2 children and group B with 3 give seven items, in the order A, a1, a2, B, b1, b2, b3.
        contentItems.clear();
        for (SubCategory subCategory : categoryParents) {
            contentItems.add(subCategory);
            LogUtil.log("Category"
                    , "categoryParents size =" + categoryParents.size() + ", parent children.size"
                            + subCategory.children.size());

            for (Category c : subCategory.children) {
                contentItems.add(c);
            }
        }

        // One full refresh after the whole list is rebuilt, instead of one per added item.
        contentAdapter.notifyDataSetChanged();
    }


    private void initCategoryList() {
        RecyclerView list = findViewById(R.id.category);
        Context context = list.getContext();
        list.setLayoutManager(new LinearLayoutManager(context));

        list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        BindingDelegate<GoodsCategoryItemBinding, CategoryTab> categoryDelegate =
                new BindingDelegate<GoodsCategoryItemBinding, CategoryTab>() {

            @Override
            protected GoodsCategoryItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return GoodsCategoryItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bind(BindingViewHolder<GoodsCategoryItemBinding> holder, CategoryTab item) {
                holder.binding.setTab(item);
            }
        };
        // getAdapterPosition gives the row's current index, which matches categoryItems because
        // that same list is the adapter's items.
        categoryDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<GoodsCategoryItemBinding>, CategoryTab>() {
            @Override
            public void onItemClick(View view, BindingViewHolder<GoodsCategoryItemBinding> holder, CategoryTab item) {
                selectCategory(holder.getAdapterPosition());
            }
        });
        // The adapter reads categoryItems directly, so later add calls only need
        // notifyDataSetChanged to show up.
        categoryAdapter = AdapterBuilder.builder()
                .items(categoryItems)
                .addDelegate(categoryDelegate).build();
        list.setAdapter(categoryAdapter);
    }

    private void initContentList() {
        RecyclerView list = findViewById(R.id.content);
        Context context = list.getContext();
        // Three columns; getSpanSize below must return this same count for title rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        list.setLayoutManager(layoutManager);

        final BindingDelegate<GoodsCategoryContentItemTitleBinding, SubCategory> titleDelegate =
                new BindingDelegate<GoodsCategoryContentItemTitleBinding, SubCategory>() {

                    @Override
                    protected GoodsCategoryContentItemTitleBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        return GoodsCategoryContentItemTitleBinding.inflate(inflater, parent, false);
                    }

                    @Override
                    protected void bind(BindingViewHolder<GoodsCategoryContentItemTitleBinding> holder, SubCategory item) {
                        holder.binding.setItem(item);
                    }

                    // isForViewType decides for each item which delegate renders it; SubCategory
                    // entries become title rows.
                    @Override
                    protected boolean isForViewType(int position, Object item) {
                        return item instanceof SubCategory;
                    }
                };
        BindingDelegate<GoodsCategoryContentItemBinding, Category> contentDelegate =
                new BindingDelegate<GoodsCategoryContentItemBinding, Category>() {

                    @Override
                    protected GoodsCategoryContentItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                        return GoodsCategoryContentItemBinding.inflate(inflater, parent, false);
                    }

                    @Override
                    protected void bind(BindingViewHolder<GoodsCategoryContentItemBinding> holder, Category item) {
                        holder.binding.setItem(item);
                    }

                    // Category entries become grid cells, so the two instanceof checks split
                    // contentItems by type.
                    @Override
                    protected boolean isForViewType(int position, Object item) {
                        return item instanceof Category;
                    }
                };
        // Opens the goods-list route with the tapped entry's cateId and cateName under the
        // bundle_cate_id and bundle_cate_name keys.
        contentDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<GoodsCategoryContentItemBinding>, Category>() {
            @Override
            public void onItemClick(View view, BindingViewHolder<GoodsCategoryContentItemBinding> holder, Category item) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_cate_id", item.cateId);
                bundle.putString("bundle_cate_name", item.cateName);
                Router.with(view.getContext()).open("activity_category_goods_list", bundle);
            }
        });
        contentAdapter = AdapterBuilder.builder()
                .items(contentItems)
                .addDelegate(titleDelegate)
                .addDelegate(contentDelegate).build();
        // section titles span the full row of the grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows take all 3 spans and entries take 1. With A (2 children) and B (3
                // children), A fills row one, a1 and a2 share row two with one cell empty, B fills
                // row three, and b1 to b3 fill row four.
                return contentAdapter.getItemViewType(position) == titleDelegate.getViewType()
                        ? 3
                        : 1;
            }
        });
        list.setAdapter(contentAdapter);
    }
}
