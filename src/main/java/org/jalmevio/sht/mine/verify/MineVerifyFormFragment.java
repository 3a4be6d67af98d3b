/*
 * Editable verification form that checks its fields and submits an application. onCreate injects
 * the API and toaster through the host's component. onViewCreated builds a MineVerifyFormModel
 * from the record in the arguments and binds each field view to one of its items. The identity
 * field opens IdentitySelectDialog with the model as listener, so a choice lands straight in the
 * model. The apply button runs submit, which reads the model, stops at the first empty required
 * field, and on success shows a toast and finishes the activity.
 */
package org.jalmevio.sht.mine.verify;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.model.ParcelableDetail;
import com.jalmevio.sht.core.model.ParcelableItem;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.lib.form.input.FormInputItem;
import com.jalmevio.sht.lib.form.input.FormTextSelectItem;
import com.jalmevio.sht.lib.form.input.databinding.FormInputViewModel;
import com.jalmevio.sht.lib.form.input.databinding.FormSingleTextSelectBinding;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MineVerifyFormFragment extends BaseFragment {

    @Inject AgentApi apiService;
    @Inject ToastHelper toaster;

    /**
     * Rebuilt from the arguments in each onViewCreated, so every new view starts from the loaded
     * record's values; submit and the picker both read it.
     */
    private MineVerifyFormModel formModel;

    /**
     * info must not be null, because MineVerifyFormModel reads its fields in the constructor.
     */
    public static MineVerifyFormFragment newInstance(@NonNull ParcelableDetail info) {
        MineVerifyFormFragment fragment = new MineVerifyFormFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void submit() {
        // Checks run in this order: name, ID number, identity, phone, email, WeChat, and only the
        // first missing one is reported. Example: with both name and email empty, only the name
        // message appears.
        String name = formModel.nameInput.content.get();
        if (TextUtils.isEmpty(name)) {
            toaster.show("姓名不能为空");
            return;
        }

        String idNumber = formModel.idNumberInput.content.get();
        if (TextUtils.isEmpty(idNumber)) {
            toaster.show("身份证号不能为空");
            return;
        }

        ParcelableItem identity = formModel.selectedIdentity;
        if (identity == null) {
            toaster.show("请选择身份标签");
            return;
        }

        String phone = formModel.phoneInput.content.get();
        if (TextUtils.isEmpty(phone)) {
            toaster.show("电话不能为空");
            return;
        }

        String email = formModel.emailInput.content.get();
        if (TextUtils.isEmpty(email)) {
            toaster.show("邮箱不能为空");
            return;
        }

        String wechat = formModel.wechatInput.content.get();
        if (TextUtils.isEmpty(wechat)) {
            toaster.show("微信号不能为空");
            return;
        }

        // Sent exactly as read, even when empty or null.
        String inviteCode = formModel.inviteCodeInput.content.get(); // optional

        // The identity goes out as its id, not as the label shown in the form.
        apiService.applyToDisMember(name, idNumber, identity.id, phone, email, wechat, inviteCode)
                .flatMap(new StringResultMapper())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<String>() {
                    @Override public void accept(String s) throws Exception {
                        toaster.show("提交成功");
                        // Success closes the whole screen, not just this fragment.
                        finishActivity();
                    }
                });
    }

    private void bindInput(View root, Bundle savedInstanceState, @IdRes int viewId, final FormInputItem item) {
        // Select items get a clickable row instead of a text input; in this form identityInput is
        // the only one.
        if (item instanceof FormTextSelectItem) {
            FormSingleTextSelectBinding binding = FormSingleTextSelectBinding.bind(root.findViewById(viewId));
            binding.setItem(item);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // Routes by the item's hint; only "identity" opens a picker, and any other
                    // hint leaves the tap without effect.
                    switch (((FormTextSelectItem) item).hint) {
                        case "identity":
                            showIdentityPicker();
                            break;
                    }
                }
            });
        } else {
            FormInputViewModel binding = FormInputViewModel.bind(root.findViewById(viewId));
            binding.setItem(item);
        }
    }

    private void showIdentityPicker() {
        // Passes the record's options and the current choice, so the dialog can highlight that
        // choice.
        IdentitySelectDialog dialog = IdentitySelectDialog.newInstance(formModel.info.covers, formModel.selectedIdentity);
        // The model itself receives the choice and updates both selectedIdentity and the shown
        // label.
        dialog.setListener(formModel);
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), "");
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection needs the host to be MineVerifyActivity with its component already built; any
        // other host throws ClassCastException at the cast after this call.
        super.onCreate(savedInstanceState);
        ((MineVerifyActivity) getActivity()).getComponent().injectFragment(this);
    }

    @Override public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_verify_form_fragment, container, false);
    }

    @Override public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        ParcelableDetail info = getArguments().getParcelable("key");
        formModel = new MineVerifyFormModel(info);

        bindInput(root, savedInstanceState, R.id.agent_name, formModel.nameInput);
        bindInput(root, savedInstanceState, R.id.agent_phone, formModel.phoneInput);
        bindInput(root, savedInstanceState, R.id.agent_email, formModel.emailInput);
        bindInput(root, savedInstanceState, R.id.agent_wechat, formModel.wechatInput);
        bindInput(root, savedInstanceState, R.id.identity, formModel.identityInput);
        bindInput(root, savedInstanceState, R.id.identity_code, formModel.idNumberInput);
        bindInput(root, savedInstanceState, R.id.invite_code, formModel.inviteCodeInput);

        TextView apply = (TextView) root.findViewById(R.id.apply);
        // Hides the soft keyboard when focus moves onto the apply button, for example from an
        // input field.
        apply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean b) {
                if (b) {
                    InputMethodManager mgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        apply.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                submit();
            }
        });
    }
}
