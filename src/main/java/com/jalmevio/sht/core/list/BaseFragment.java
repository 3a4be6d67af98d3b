/*
 * Keeps the runtime class's simple name for subclasses and finishes the host activity only while
 * attached to one.
 */
package com.jalmevio.sht.core.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 *
 * fragment基类
 *
 */

public class BaseFragment extends Fragment {

    protected final String className = this.getClass().getSimpleName();

    public void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null)
            activity.finish();
    }
}
