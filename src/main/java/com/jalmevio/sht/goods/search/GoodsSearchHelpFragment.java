/*
 * Hosts the feedback form: it inflates and binds its layout, then gives the binding a
 * FeedbackViewModel that holds this fragment so it can close the activity after a successful
 * submit.
 */
package com.jalmevio.sht.goods.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.goods.R;
import com.jalmevio.sht.goods.databinding.GoodsSearchHelpFragmentBinding;

public class GoodsSearchHelpFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.goods_search_help_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GoodsSearchHelpFragmentBinding binding = GoodsSearchHelpFragmentBinding.bind(view);
        // A new view model is made on each onViewCreated, with this fragment as the target of its
        // finishActivity call.
        binding.setViewModel(new FeedbackViewModel(this));

    }
}
