/*
 * Shows the rejection reason from the record passed to newInstance, along with a retry button. The
 * button calls retryVerify on the host. That method replaces this fragment with the form, using
 * the record stored in MineVerifyActivity rather than this fragment's copy.
 */
package org.jalmevio.sht.mine.verify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.model.ParcelableDetail;

import org.jalmevio.sht.mine.verify.databinding.MineVerifyInfoFailBinding;

public class MineVerifyFailFragment extends BaseFragment {

    public static MineVerifyFailFragment newInstance(ParcelableDetail info) {
        MineVerifyFailFragment fragment = new MineVerifyFailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_verify_info_fail, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ParcelableDetail info = getArguments().getParcelable("key");
        // With no record in the arguments the layout stays unbound and the retry button has no
        // handler.
        if (info != null) {
            MineVerifyInfoFailBinding binding = MineVerifyInfoFailBinding.bind(view);
            binding.setReason(info.rejectReason);

            binding.retry.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    FragmentActivity activity = getActivity();
                    // Only a MineVerifyActivity host can retry; under any other host the tap does
                    // nothing.
                    if (activity instanceof MineVerifyActivity) {
                        ((MineVerifyActivity) activity).retryVerify();
                    }
                }
            });
        }
    }
}
