/*
 * Lists the goods of one category, opened by a URI with cate_id and cate_name query parameters.
 * onCreate checks both, sets the toolbar title, gets the goods API and shows a
 * CategoryGoodsFragment. The share methods give a fixed title and description, plus a link fetched
 * for this category.
 */
package com.jalmevio.sht.goods.list.category;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import io.reactivex.Observable;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.goods.list.GoodsListShareActivity;

public class CategoryGoodsListActivity extends GoodsListShareActivity {
    GoodsApi goodsRepository;

    private String categoryName;

    private String categoryId;

    @Override
    protected String getShareDescription() {
        return "要要要要要要要要要要要要要要要要要要要要";
    }

    @Override
    protected String getShareTitle() {
        return "老司机扔给你一个户外好货清单，你要不要？";
    }

    @Override
    protected Observable<String> getShareUrl() {
        // goodsRepository and categoryId are set only in onCreate, so this must not run before
        // onCreate has passed both checks.
        return goodsRepository.getGoodsLink(categoryId, "category")
                .flatMap(new ObjectResultMapper());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the launching intent to carry a data URI.
        Uri uri = getIntent().getData();

        categoryId = uri.getQueryParameter("cate_id");

        // A missing or empty id closes the screen before any fragment or API is set up.
        if (TextUtils.isEmpty(categoryId)) {
            finish();
            return;
        }

        categoryName = uri.getQueryParameter("cate_name");

        if (TextUtils.isEmpty(categoryName)) {
            finish();
            return;
        }

        toolbar.setTitle(categoryName);

        goodsRepository = AppComponent.get().goodsApi();

        replaceFragment(CategoryGoodsFragment.newInstance(categoryId));
    }
}
