/*
 * Drives the level progress view from a LevelData snapshot. The constructor prepares the shared
 * ProgressViewModel and attaches it to the binding. bind then gives each item a bar position,
 * fills the start and end item views, and rebuilds a guideline and a label for each middle item
 * inside indexLayout. Finally it animates the bar, arrow and header text to the position
 * interpolated from the current progress. Markers from the previous bind are kept in markerViews
 * and removed first, so bind can be called repeatedly.
 */
package com.jalmevio.sht.lib.level.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jalmevio.sht.lib.level.progress.databinding.LevelItemBinding;
import com.jalmevio.sht.lib.level.progress.databinding.LevelProgressBinding;

import java.util.ArrayList;
import java.util.List;

public class LevelProgressPresenter {

    private final ProgressViewModel viewModel = new ProgressViewModel();
    private LevelProgressBinding binding;
    /**
     * Prefix that bind puts in front of the progress value; changed through setTitle.
     */
    private String title = "";
    /**
     * Views added by the last bind, a guideline and a label per middle item, removed at the start
     * of the next bind.
     */
    private final List<View> markerViews = new ArrayList<>();

    public LevelProgressPresenter(LevelProgressBinding binding) {
        this.binding = binding;
        // Progress is in percent, matching the 0 to 100 values produced by interpolate.
        viewModel.maxObservable.set(100);
        viewModel.startItem.set(new ItemObservables());
        viewModel.endItem.set(new ItemObservables());
        binding.setViewModel(viewModel);
    }

    @IdRes
    private int getReferenceId(int index) {
        // Maps a middle item's position (1 to 9) to a predefined view id used as its guideline id;
        // any other position gives -1. bind passes 1 to count-2, so lists of up to 11 items get
        // distinct ids.
        switch (index) {
            case 1:
                return R.id.reference1;
            case 2:
                return R.id.reference2;
            case 3:
                return R.id.reference3;
            case 4:
                return R.id.reference4;
            case 5:
                return R.id.reference5;
            case 6:
                return R.id.reference6;
            case 7:
                return R.id.reference7;
            case 8:
                return R.id.reference8;
            case 9:
                return R.id.reference9;
        }
        return -1;
    }

    /**
     * Finds the first item whose level is above the given level and interpolates linearly between
     * its percent and the previous item's. Example: levels 0, 10, 30 with percents 0, 50, 100 and
     * level 20 stop at index 2 and give (100-50)*(20-10)/(30-10)+50 = 75.
     */
    private int interpolate(int level, List<LevelItem> items) {
        int i, index = -1;
        for (i = 0; i <= items.size() - 1; i++) {
            if (level >= items.get(i).level) continue;
            index = i;
            break;
        }
        int percent;
        // Level at or above every item's level fills the bar; below the first item's level it
        // stays empty.
        if (index < 0) percent = 100;
        else if (index == 0) percent = 0;
        else {
            LevelItem current = items.get(index - 1);
            int x0 = current.level;
            int y0 = current.percent;
            LevelItem next = items.get(index);
            int x1 = next.level;
            int y1 = next.percent;
            // Integer math truncates. x1 > x0 always holds here, because the loop stopped at the
            // first item above level and the previous item was at or below it.
            percent = (y1 - y0) * (level - x0) / (x1 - x0) + y0;
        }
        return percent;
    }

    private void addMarker(@IdRes int referenceId, LevelItem item) {
        ConstraintLayout indexLayout = binding.indexLayout;
        Context context = indexLayout.getContext();

        ConstraintLayout.LayoutParams referenceLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        Guideline guideline = new Guideline(context);
        guideline.setId(referenceId);
        // vertical guideline
        referenceLp.orientation = 1;
        // 1000 * percent / 100 is exactly 10 * percent, so 50 gives 500 and then 0.5, placing the
        // guideline halfway across indexLayout.
        referenceLp.guidePercent = (float) (1000 * item.percent / 100) / 1000f;
        indexLayout.addView(guideline, referenceLp);
        markerViews.add(guideline);

        // This local shadows the binding field, which is why the progress bar is reached through
        // this.binding below.
        LevelItemBinding binding = LevelItemBinding.inflate(LayoutInflater.from(context),
                indexLayout, false);
        ItemObservables observables = new ItemObservables();
        observables.highlighted.set(true);
        observables.titleField.set(item.title);
        observables.valueField.set(String.valueOf(item.level));
        binding.setItem(observables);
        ConstraintLayout.LayoutParams itemLp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        itemLp.topToBottom = this.binding.progressBar.getId();
        // LayoutParams margins are in pixels.
        itemLp.topMargin = 8;
        // Pinning both the left and right edges to the guideline's left edge centres the label on
        // the guideline.
        itemLp.leftToLeft = referenceId;
        itemLp.rightToLeft = referenceId;
        indexLayout.addView(binding.getRoot(), itemLp);
        markerViews.add(binding.getRoot());
    }

    public ProgressViewModel getViewModel() {
        return viewModel;
    }

    public void bind(LevelData store) {
        if (store == null) return;

        List<LevelItem> items = store.items;
        // At least a start and an end item are needed; otherwise the view keeps its previous
        // state.
        if (items == null || items.size() < 2) return;
        int count = items.size();
        LevelItem item;

        // Start item
        item = items.get(0);
        // Writes positions back into the caller's items. interpolate reads these percents at the
        // end of this call, so they must be set before it runs.
        item.percent = 0;
        viewModel.startItem.get().titleField.set(item.title);
        viewModel.startItem.get().valueField.set(item.description);

        // End item
        item = items.get(count - 1);
        item.percent = 100;
        viewModel.endItem.get().titleField.set(item.title);
        viewModel.endItem.get().valueField.set(item.description);

        // Drops the previous bind's markers so repeated binds don't stack views.
        for (View view : markerViews) {
            binding.indexLayout.removeView(view);
        }
        markerViews.clear();

        // Items from start to end. Exclude start item and end items
        for (int i = 1; i < count - 1; i++) {
            item = items.get(i);
            // Middle items are spaced evenly by index, not by level: with 5 items they sit at 25,
            // 50 and 75 percent.
            item.percent = 100 * i / (count - 1);
            addMarker(getReferenceId(i), item);
        }

        // Concatenating a float, so a prefix "Level " and progress 3 give "Level 3.0"; this
        // replaces what setTitle displayed.
        viewModel.titleObservable.set(title + store.progress);
        // The cast truncates, so progress 3.7 is placed as level 3.
        animateProgress(interpolate((int) store.progress, items));
    }

    public void setTitle(String title) {
        this.title = title;
        // Shows the bare prefix until the next bind appends the progress.
        viewModel.titleObservable.set(title);
    }

    private void animateProgress(final int percent) {
        final ImageView arrow = binding.arrow;
        final ProgressBar progressBar = binding.progressBar;
        final View indexText = binding.indexText;

        // Zero skips the animation and snaps the arrow, text and bar back to the start.
        if (percent == 0) {
            arrow.setTranslationX(0);
            indexText.setTranslationX(0);
            viewModel.progressObservable.set(0);
        } else {
            // Counts from 0 to percent over 1000 ms; each frame moves the arrow and the bar
            // together.
            ValueAnimator anim = ValueAnimator.ofInt(0, percent).setDuration(1000);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    // Turns percent into pixels along the bar: a width of 400 at 50 gives 200.
                    int translation = progressBar.getWidth() * value / 100;
                    arrow.setTranslationX(translation);
                    viewModel.progressObservable.set(value);

                    // indexText stays put until the arrow has travelled past indexText's width
                    // minus the arrow's width, then follows by the excess. With widths 120 and 20
                    // and translation 200, it shifts by 100.
                    int minLengthOfChild = indexText.getWidth() - arrow.getWidth();
                    indexText.setTranslationX(translation > minLengthOfChild
                            ? translation - minLengthOfChild : 0);
                }
            });
            anim.start();
        }
    }

}
