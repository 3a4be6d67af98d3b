/*
 * Bindable visibility flag that starts INVISIBLE and switches only between VISIBLE and INVISIBLE,
 * never GONE, so a hidden view keeps its layout space.
 */
package com.jalmevio.splash;

import android.databinding.ObservableInt;
import android.view.View;

public class VisibilityToggle {

    public VisibilityToggle() {
        visibility = new ObservableInt(View.INVISIBLE);
    }

    public void setVisible(boolean visible) {
        this.visibility.set(visible ? View.VISIBLE: View.INVISIBLE);
    }

    public ObservableInt visibility;


}
