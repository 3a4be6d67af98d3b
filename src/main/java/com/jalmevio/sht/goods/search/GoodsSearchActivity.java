/*
 * Search screen that puts a SearchView into the toolbar and shows the results in a
 * GoodsSearchFragment. An optional "keywords" query parameter on the intent URI fills the box and
 * starts the first search, and later submissions go straight to the same fragment. The toolbar
 * arrives through onToolbarReady and is kept in a field for onCreate to use.
 */
package com.jalmevio.sht.goods.search;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.goods.R;

import java.lang.reflect.Field;

public class GoodsSearchActivity extends ToolbarActivity {
    private Toolbar toolbar3;
    private GoodsSearchFragment searchFragment;

    /**
     * Makes the plate background transparent so the field blends into the toolbar. Any reflection
     * failure, such as a missing field, is only printed and leaves the background as it was.
     */
    private void hideSearchPlateBackground(final SearchView searchView) {

        // The search plate is a private view of SearchView, so it is reached by reflection
        try {
            Class<?> clazz = searchView.getClass();
            Field field = clazz.getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            ((View) field.get(searchView)).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupSearchView(@NonNull Toolbar toolbar, String keyword) {

        // attachToRoot is false, so the bar is attached just once, by the addView call below.
        final View searchBar = getLayoutInflater().inflate(R.layout.activity_goods_search, toolbar, false);

        final SearchView searchView = (SearchView) searchBar.findViewById(R.id.searchView);

        TextView textView = (TextView) searchView.findViewById(android.support.design.R.id.search_src_text);

        // The lookup may find no view, so the text size is set only when one exists.
        if (textView != null) {
            textView.setTextSize(14);
        }

        searchView.setQuery(keyword, false);

        hideSearchPlateBackground(searchView);

        toolbar.addView(searchBar);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchFragment is set in onCreate right after this listener is installed, and
                // submissions come later from the user. Returning true marks the submit as
                // handled.
                searchFragment.search(query);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        });

    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar3 = toolbar;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String initSearch = null;
        Uri uri = getIntent().getData();

        if (uri != null) {
            initSearch = uri.getQueryParameter("keywords");
        }

        // toolbar3 is set only by onToolbarReady, so that callback must have run during
        // super.onCreate for this call to get a toolbar.
        setupSearchView(toolbar3, initSearch);

        searchFragment = GoodsSearchFragment.newInstance(initSearch);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, searchFragment)
                .commit();
    }
}
