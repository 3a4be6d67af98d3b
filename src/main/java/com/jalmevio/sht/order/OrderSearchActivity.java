/*
 * Lets the user search orders with a numeric query. onCreate places an OrderListFragment2 in
 * fl_container, and onToolbarReady adds a SearchView to the toolbar. Submitting a query passes it
 * to that fragment's search and hides the keyboard. Text changes in progress are consumed without
 * action.
 */
package com.jalmevio.sht.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalmevio.sht.core.base.ToolbarActivity;

import java.lang.reflect.Field;

public class OrderSearchActivity extends ToolbarActivity {
    private OrderListFragment2 resultFragment;

    // The search plate is private in SearchView, so its background is cleared through reflection.
    private void clearSearchPlateBackground(SearchView searchView) {
        try {
            Field plate = searchView.getClass().getDeclaredField("mSearchPlate");
            // If the field is absent or is not a View, the exception is printed and the SearchView
            // keeps its default background.
            plate.setAccessible(true);
            ((View) plate.get(searchView)).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        setupSearchView(toolbar);
    }

    private void setupSearchView(Toolbar toolbar) {
        View view = getLayoutInflater().inflate(R.layout.order_search_view, toolbar, false);
        final SearchView searchView = (SearchView) view.findViewById(R.id.searchView);
        clearSearchPlateBackground(searchView);
        // Limits the keyboard to digits.
        searchView.setInputType(InputType.TYPE_CLASS_NUMBER);

        toolbar.addView(view);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // resultFragment is set in onCreate, and this listener only uses it when a query
                // is submitted.
                resultFragment.search(query);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard from the search field's window after the query is handed
                // off.
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning true marks each keystroke as handled, so searching only happens on
                // submit.
                return true;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new fragment is replaced into fl_container on each onCreate.
        resultFragment = new OrderListFragment2();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, resultFragment)
                .commit();
    }
}
