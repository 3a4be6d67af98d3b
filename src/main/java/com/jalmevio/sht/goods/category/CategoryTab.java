/*
 * Pairs a first-level Category with an observable expanded flag that marks it as the selected tab.
 */
package com.jalmevio.sht.goods.category;

import android.databinding.ObservableBoolean;

import com.jalmevio.sht.model.Category;

public class CategoryTab {
    public Category category;
    public ObservableBoolean expanded = new ObservableBoolean();
}
