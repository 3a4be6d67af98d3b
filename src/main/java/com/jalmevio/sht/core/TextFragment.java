/*
 * Shows one text string, taken from the "text" argument, in the fragment_holder layout's text
 * view.
 */
package com.jalmevio.sht.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TextFragment extends Fragment {
    /**
     * Arguments are read in onViewCreated without a null check, so callers must pass a non-null
     * bundle.
     */
    public static TextFragment newInstance(Bundle args) {
        TextFragment fragment = new TextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_holder, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.text);
        String text = getArguments().getString("text");
        // A missing or empty string leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }
}
