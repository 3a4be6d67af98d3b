/*
 * Tracks the current position in a fixed list of titles and exposes the title and the back
 * control's visibility as observables for data binding. previous and next only move the step, kept
 * within the titles' range. refresh publishes the title for the step and shows the back control
 * for any step above zero.
 */
package com.jalmevio.sht.address.create;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

public class RegionStepper {
  private final String[] titles;

  private int step;

  public final ObservableInt backVisibility = new ObservableInt(View.INVISIBLE);
  public final ObservableField<String> title;

  public RegionStepper(String[] titles) {
    this.titles = titles;
    this.title = new ObservableField<>(titles[0]);
  }

  public boolean isLastStep() {
    return this.step == this.titles.length - 1;
  }

  public void previous() {
    if (this.step > 0) {
      this.step--;
    }
  }

  public void next() {
    // Hides the back control at once so it stays hidden until refresh runs for the new step.
    this.backVisibility.set(View.INVISIBLE);
    if (this.step < this.titles.length - 1) {
      this.step++;
    }
  }

  public int getStep() {
    return this.step;
  }

  public void refresh() {
    this.title.set(titles[this.step]);
    this.backVisibility.set((this.step > 0) ? View.VISIBLE : View.INVISIBLE);
  }
}
