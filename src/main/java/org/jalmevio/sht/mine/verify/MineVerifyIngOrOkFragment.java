/*
 * Read-only view of a record that is under review or verified. newInstance stores the record in
 * the arguments. onViewCreated turns it into a MineVerifyInfo, which gives the data-bound layout
 * its label strings and status icon.
 */
package org.jalmevio.sht.mine.verify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.model.ParcelableDetail;

import org.jalmevio.sht.mine.verify.databinding.MineVerifyInfoIngOrOkBinding;

public class MineVerifyIngOrOkFragment extends BaseFragment {

    public static MineVerifyIngOrOkFragment newInstance(ParcelableDetail info) {
        MineVerifyIngOrOkFragment fragment = new MineVerifyIngOrOkFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_verify_info_ing_or_ok, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ParcelableDetail info = getArguments().getParcelable("key");
        // Without a record the layout stays unbound.
        if (info != null) {
            MineVerifyInfoIngOrOkBinding binding = MineVerifyInfoIngOrOkBinding.bind(view);
            binding.setInfo(new MineVerifyInfo(info));
        }
    }
}
