/*
 * Shows a two-pane brand directory: a category list, and a content list made of section title rows
 * and brand rows. onCreate injects the API and helper, sets the layout, wires up both lists, then
 * fetches the brand data once. The callback appends titles to both item lists and brands to the
 * content list, then refreshes both adapters. The title objects are shared by the two lists, and
 * each one records where it sits in the content list, so tapping a category scrolls to its
 * section. Tapping a brand opens the brand goods screen through the router.
 */
package com.jalmevio.sht.goods.brands;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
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
import com.jalmevio.sht.core.base.BaseActivity;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.goods.brands.databinding.CategoryItemBinding;
import com.jalmevio.sht.goods.brands.databinding.ContentItemBinding;
import com.jalmevio.sht.goods.brands.databinding.TitleItemBinding;
import com.jalmevio.sht.model.Brand;
import com.jalmevio.sht.model.BrandList;
import com.jalmevio.sht.model.NamedCount;
import com.jalmevio.sht.repo.SchedulerTransformer;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class GoodsBrandsActivity extends BaseActivity {
	ToastHelper accountManager;
	GoodsApi repository;

	private RecyclerView contentView;
	private AdapterBuilder categoryAdapter;
	private AdapterBuilder contentAdapter;
	/**
	 * Holds one title per non-empty section, in the same order those sections appear in
	 * contentItems.
	 */
	private ItemList<NamedCount> categoryItems = new ItemList<>();
	/**
	 * This is a raw list that mixes NamedCount titles and Brand rows. The two delegates in
	 * initContentList pick a row layout by each entry's runtime type.
	 */
	private ItemList contentItems = new ItemList<>();

	private void initToolbar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				GoodsBrandsActivity.this.navigateBack();
			}
		});
	}

	private void initCategoryList() {
		RecyclerView recyclerView = findViewById(R.id.category);
		Context context = recyclerView.getContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		BindingDelegate<CategoryItemBinding, NamedCount> delegate =
				new BindingDelegate<CategoryItemBinding, NamedCount>() {
			@Override
			protected void bind(BindingViewHolder<CategoryItemBinding> holder,
					NamedCount item) {
				holder.binding.setItem(item);
			}

			@Override
			protected CategoryItemBinding createBinding(LayoutInflater inflater,
					ViewGroup parent) {
				return CategoryItemBinding.inflate(inflater, parent, false);
			}
		};
		delegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<CategoryItemBinding>, NamedCount>() {
			@Override
			public void onItemClick(View view, BindingViewHolder<CategoryItemBinding> holder,
					NamedCount item) {
				// count is the index of the title's own row in contentItems. For example, a title
				// stored with 4 scrolls the content list to its fifth row.
				contentView.smoothScrollToPosition(item.count);
			}
		});
		categoryAdapter = AdapterBuilder.builder()
				.items(categoryItems)
				.addDelegate(delegate)
				.build();
		recyclerView.setAdapter(categoryAdapter);
	}

	private void initContentList() {
		RecyclerView recyclerView = findViewById(R.id.content);
		// Kept in a field so the category click listener can scroll it. This runs during onCreate,
		// before any click can arrive.
		contentView = recyclerView;
		Context context = recyclerView.getContext();
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.addItemDecoration(
				new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

		BindingDelegate titleDelegate = new BindingDelegate<TitleItemBinding, NamedCount>() {
			@Override
			protected boolean isForViewType(int position, Object item) {
				return item instanceof NamedCount;
			}

			@Override
			protected void bind(BindingViewHolder<TitleItemBinding> holder,
					NamedCount item) {
				holder.binding.setItem(item);
			}

			@Override
			protected TitleItemBinding createBinding(LayoutInflater inflater,
					ViewGroup parent) {
				return TitleItemBinding.inflate(inflater, parent, false);
			}
		};
		BindingDelegate<ContentItemBinding, Brand> brandDelegate =
				new BindingDelegate<ContentItemBinding, Brand>() {
			@Override
			protected boolean isForViewType(int position, Object item) {
				return item instanceof Brand;
			}

			@Override
			protected void bind(BindingViewHolder<ContentItemBinding> holder,
					Brand item) {
				holder.binding.setBrand(item);
			}

			@Override
			protected ContentItemBinding createBinding(LayoutInflater inflater,
					ViewGroup parent) {
				return ContentItemBinding.inflate(inflater, parent, false);
			}
		};
		brandDelegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<ContentItemBinding>, Brand>() {
			@Override
			public void onItemClick(View view, BindingViewHolder<ContentItemBinding> holder, Brand item) {
				Bundle bundle = new Bundle();
				// The receiving screen gets the brand through these two keys, so renaming them
				// here breaks that hand-off.
				bundle.putString("bundle_brand_id", item.brandId);
				bundle.putString("bundle_brand_name", item.brandName);
				Router.with(view.getContext()).open("activity_brand_goods_list", bundle);
			}
		});

		contentAdapter = AdapterBuilder.builder()
				.items(contentItems)
				.addDelegate(titleDelegate)
				.addDelegate(brandDelegate)
				.build();
		recyclerView.setAdapter(contentAdapter);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come first because repository stays null until inject sets it.
		DaggerGoodsBrandsComponent.builder()
				.setComponent(AppComponent.get())
				.build()
				.inject(this);
		// The layout has to be set before the init methods run, since each of them looks up its
		// views with findViewById.
		setContentView(R.layout.activity_goods_brands);
		initToolbar();
		initCategoryList();
		initContentList();
		repository.getDisBrands()
				.flatMap(new ObjectResultMapper())
				.compose(new SchedulerTransformer())
				.subscribe(new Consumer<BrandList>() {
					@Override
					public void accept(BrandList brands) throws Exception {
						List<Brand> recommends = brands.recommend;
						// The recommended section is added only when it has brands, so the
						// category list never shows an empty entry.
						if (recommends != null && recommends.size() > 0) {
							NamedCount title = new NamedCount("推荐");
							categoryItems.add(title);
							contentItems.add(title);
							contentItems.addAll(recommends);
						}
						Map<String, List<Brand>> brandMap = brands.allBrands;
						// Sections follow the order of brands.tags. A tag whose list in allBrands
						// is missing or empty adds nothing to either list.
						for (String tag : brands.tags) {
							List<Brand> brandList = brandMap.get(tag);
							if (brandList != null && brandList.size() > 0) {
								// the title remembers its position in the content list
								NamedCount title =
										new NamedCount(tag, contentItems.size());
								categoryItems.add(title);
								contentItems.add(title);
								contentItems.addAll(brandList);
							}
						}
						// Both adapters are refreshed only after every section has been appended,
						// so each list updates in a single pass.
						categoryAdapter.notifyDataSetChanged();
						contentAdapter.notifyDataSetChanged();
					}
				});
	}
}
