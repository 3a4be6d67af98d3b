/*
 * Edits the user's nickname and, if none is set yet, the invite code. newInstance stores both in
 * the arguments, onCreate injects from the hosting MineProfileActivity's component, and
 * onViewCreated binds a ProfileFormModel built from the arguments. The apply button sends the form
 * to editProfile. On success it shows a toast and finishes the activity.
 */
package com.jalmevio.sht.mine.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.mine.profile.databinding.MineProfileFragmentBinding;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MineProfileFragment extends BaseFragment {
    @Inject
    AgentApi apiService;

    @Inject
    ToastHelper userRepo;

    private ProfileFormModel formModel;

    /**
     * The argument keys "nickname" and "code" must match what onViewCreated reads; null values are
     * stored as given.
     */
    public static MineProfileFragment newInstance(String nickName, String inviteCode) {
        MineProfileFragment fragment = new MineProfileFragment();
        Bundle args = new Bundle();
        args.putString("nickname", nickName);
        args.putString("code", inviteCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The cast below requires the host to be a MineProfileActivity whose onCreate has already
        // built its component; any other host throws ClassCastException.
        super.onCreate(savedInstanceState);

        ((MineProfileActivity)getActivity()).getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments exist only when the fragment came from newInstance; without them this
        // dereference throws.
        Bundle bundle = this.getArguments();

        final String nickName = bundle.getString("nickname");
        final String code = bundle.getString("code");

        MineProfileFragmentBinding binding = MineProfileFragmentBinding.bind(view);

        formModel = new ProfileFormModel(nickName, code);
        binding.setProfile(formModel);

        // code is captured from the arguments, so the invite-code choice depends on the value
        // loaded with the profile, not on what the field shows now.
        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // the invite code is only sent while none has been set yet
                String inviteCode = TextUtils.isEmpty(code) ? formModel.inviteCodeField.content.get() : "";
                apiService
                        .editProfile(formModel.nicknameField.content.get(), inviteCode)
                        .flatMap(new StringResultMapper())
                        .compose(new SchedulerTransformer())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                userRepo.show("操作成功");

                                finishActivity();
                            }
                        });
            }
        });
    }


}
