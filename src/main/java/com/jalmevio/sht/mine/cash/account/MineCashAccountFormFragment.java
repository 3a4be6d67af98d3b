/*
 * Collects and submits payout account details. onCreate injects AgentApi and ToastHelper, and
 * onViewCreated builds a new CashAccountForm and binds each of its five items to an input view by
 * id. The apply view closes the soft keyboard when it gains focus and submits when clicked.
 * submitForm reads the bound contents, requires one complete group (Alipay or bank), sends all
 * five values through updatePayInfo, and finishes the activity on success.
 */
package com.jalmevio.sht.mine.cash.account;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.lib.form.input.FormInputItem;
import com.jalmevio.sht.lib.form.input.databinding.FormInputViewModel;
import com.jalmevio.sht.mine.R;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

public class MineCashAccountFormFragment extends BaseFragment {
    public static MineCashAccountFormFragment newInstance() {
        return new MineCashAccountFormFragment();
    }

    /**
     * Package-private so the members injector can set them during onCreate. They are null before
     * that point.
     */
    AgentApi repository;
    ToastHelper messenger;

    /**
     * Assigned in onViewCreated, so submitForm depends on the view having been created. A new form
     * replaces the old one each time the view is recreated.
     */
    private CashAccountForm form;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMineCashAccountComponent.builder()
                .appComponent(AppComponent.get())
                .build()
                .injectFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_cash_account_form_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        form = new CashAccountForm();
        // bindInput receives savedInstanceState but does not read it, so restoring typed text is
        // left to the bound views and their items.
        bindInput(view, savedInstanceState, R.id.alipay_account, form.alipayAccount);
        bindInput(view, savedInstanceState, R.id.alipay_name, form.realName);
        bindInput(view, savedInstanceState, R.id.bank_account, form.bankCard);
        bindInput(view, savedInstanceState, R.id.bank_holder, form.bankHolder);
        bindInput(view, savedInstanceState, R.id.bank_name, form.bankName);
        // The apply view is both the submit control and the place focus moves to. Taking focus
        // draws it away from the inputs, and the listener below then hides the keyboard.
        TextView clearFocus = (TextView) view.findViewById(R.id.apply);
        // Hide the soft keyboard once the apply button takes focus
        clearFocus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager im = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // A flags value of 0 hides the keyboard with no extra conditions.
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        clearFocus.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                submitForm();
            }
        });
    }

    private void bindInput(View parent, Bundle savedInstanceState, @IdRes int id,
            FormInputItem item) {
        // Each id must point to an included input layout. FormInputViewModel.bind attaches a
        // binding to it, and setItem links that binding to the FormInputItem whose content
        // submitForm later reads.
        View root = parent.findViewById(id);
        FormInputViewModel.bind(root).setItem(item);
    }

    private void submitForm() {
        String alipayAccount = form.alipayAccount.content.get();
        String alipayName = form.realName.content.get();
        String bankAccount = form.bankCard.content.get();
        String bankName = form.bankName.content.get();
        String bankHolder = form.bankHolder.content.get();
        // Worked cases: Alipay account and name filled with all bank fields empty passes. A card
        // number and bank name without a holder, and no Alipay, fails. On failure the toast is
        // shown and no request is sent.
        if ((!TextUtils.isEmpty(alipayAccount) && !TextUtils.isEmpty(alipayName))
                || (!TextUtils.isEmpty(bankAccount) && !TextUtils.isEmpty(bankHolder)
                && !TextUtils.isEmpty(bankName))) {
            // All five values are sent even when only one group is complete, so the incomplete
            // group's empty or null values go to the server too. StringResultMapper reduces the
            // response to a String, and SchedulerTransformer applies the threading. The success
            // consumer ignores that string, shows a toast and finishes the host activity.
            repository.updatePayInfo(alipayAccount, alipayName, bankAccount, bankName, bankHolder)
                    .flatMap(new StringResultMapper())
                    .compose(new SchedulerTransformer())
                    .subscribe(new Consumer<String>() {
                        @Override public void accept(String s) throws Exception {
                            messenger.show("提交成功");
                            finishActivity();
                        }
                    });
        } else {
            messenger.show("支付宝或银行必须其中一项填写完整");
        }
    }
}
