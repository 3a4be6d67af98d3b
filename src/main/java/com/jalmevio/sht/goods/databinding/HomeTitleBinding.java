/*
 * Gives typed access to the views of the home header layout: the banner pager and its indicator,
 * category and brand areas with their titles, three sort texts and three guidelines. No data
 * variable exists and no binding expression is evaluated: setVariable rejects every id and
 * executeBindings only clears the dirty flags. Views are found through the sViewsWithIds table,
 * which maps each layout id to a slot of the array the constructor reads.
 */
package com.jalmevio.sht.goods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeTitleBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the slot index the constructor casts from; slot 0 is the root, so the ids
        // use 1 to 13, and adding a view means adding a slot here and a cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.banner_area, 1);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.banner, 2);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.indicator, 3);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.guideline, 4);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.all_categories, 5);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.guideline_horizontal_percent_50, 6);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.title, 7);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.all_brands, 8);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.all_brands_guideline, 9);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.all_brands_title, 10);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.sort1, 11);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.sort2, 12);
        sViewsWithIds.put(com.jalmevio.sht.goods.R.id.sort3, 13);
    }
    public final android.support.constraint.ConstraintLayout allBrandsArea;
    public final android.support.constraint.ConstraintLayout allCategoriesArea;
    public final com.jalmevio.sht.core.widget.AutoAndInfiniteViewPager bannerPager;
    public final android.widget.FrameLayout bannerArea;
    public final android.support.constraint.Guideline guideline;
    public final android.support.constraint.Guideline topGuideline;
    public final android.support.constraint.Guideline bottomGuideline;
    public final me.relex.circleindicator.CircleIndicator indicator;
    private final android.support.constraint.ConstraintLayout root;
    public final android.widget.TextView sort1;
    public final android.widget.TextView sort2;
    public final android.widget.TextView sort3;
    public final android.widget.TextView allCategoriesTitle;
    public final android.widget.TextView allBrandsTitle;
    private long dirtyFlags = -1L;

    public HomeTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root at 0 plus the thirteen ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Field names and layout ids differ in places: allBrandsArea is all_brands (8),
        // allCategoriesArea is all_categories (5), topGuideline is guideline_horizontal_percent_50
        // (6), bottomGuideline is all_brands_guideline (9) and allCategoriesTitle is title (7).
        this.allBrandsArea = ((android.support.constraint.ConstraintLayout) bindings[8]);
        this.allCategoriesArea = ((android.support.constraint.ConstraintLayout) bindings[5]);
        this.bannerPager = ((com.jalmevio.sht.core.widget.AutoAndInfiniteViewPager) bindings[2]);
        this.bannerArea = ((android.widget.FrameLayout) bindings[1]);
        this.guideline = ((android.support.constraint.Guideline) bindings[4]);
        this.topGuideline = ((android.support.constraint.Guideline) bindings[6]);
        this.bottomGuideline = ((android.support.constraint.Guideline) bindings[9]);
        this.indicator = ((me.relex.circleindicator.CircleIndicator) bindings[3]);
        this.root = ((android.support.constraint.ConstraintLayout) bindings[0]);
        // Only the root has its tag reset; the other views are reached through their ids.
        this.root.setTag(null);
        this.sort1 = ((android.widget.TextView) bindings[11]);
        this.sort2 = ((android.widget.TextView) bindings[12]);
        this.sort3 = ((android.widget.TextView) bindings[13]);
        this.allCategoriesTitle = ((android.widget.TextView) bindings[7]);
        this.allBrandsTitle = ((android.widget.TextView) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only bit, standing for a full invalidation.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed only so that hasPendingBindings turns false after the
        // first pass; nothing is written to the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Inflates home_title with the default DataBindingComponent.
     */
    public static HomeTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomeTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, com.jalmevio.sht.goods.R.layout.home_title, root, attachToRoot, bindingComponent);
    }
    /**
     * Accepts only a view tagged layout/home_title_0; any other tag throws RuntimeException.
     */
    public static HomeTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/home_title_0".equals(view.getTag())) {
            return new HomeTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
