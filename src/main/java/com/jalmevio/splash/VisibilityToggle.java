package com.jalmevio.splash;

import android.a.k;
import android.view.View;

public class VisibilityToggle {

    /**
     * Starts INVISIBLE; only VISIBLE and INVISIBLE are ever set, never GONE.
     */
    public VisibilityToggle() {
        visibility = new k(View.INVISIBLE);
    }

    public void setVisible(boolean visible) {
        this.visibility.b(visible ? View.VISIBLE: View.INVISIBLE);
    }

    public k visibility;


}
