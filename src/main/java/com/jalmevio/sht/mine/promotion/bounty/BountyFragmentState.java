/*
 * Holds the observable visibility value bound into the bounty fragment layout, starting at 0.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import android.databinding.ObservableInt;

public class BountyFragmentState {
    public final ObservableInt visibility = new ObservableInt(0);
}
