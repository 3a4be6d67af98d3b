/*
 * Entry screen for the payout account. onCreate injects AgentApi, and every onResume fetches the
 * saved withdrawal account and picks the content fragment from it. A complete Alipay or bank
 * record shows MineCashAccountInfoFragment with the data; otherwise the form fragment is shown.
 * Because the check runs on resume, returning from the form screen re-evaluates the choice.
 */
package com.jalmevio.sht.mine.cash.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.base.ToolbarActivity;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.model.CashAccountInfo;
import com.jalmevio.sht.model.WithdrawAccount;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

public class MineCashAccountInfoActivity extends ToolbarActivity {
    AgentApi repository;

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("我的收款账户");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMineCashAccountComponent.builder()
                .appComponent(AppComponent.get())
                .build()
                .injectActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so every return to this screen sends a new request and replaces the
        // current fragment again.
        loadAccountInfo();
    }

    private void loadAccountInfo() {
        // ObjectResultMapper turns the getUserVerifyStatus response into a WithdrawAccount, and
        // SchedulerTransformer applies the threading before the consumer touches fragments.
        repository.getUserVerifyStatus().flatMap(new ObjectResultMapper())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<WithdrawAccount>() {
                    @Override
                    public void accept(WithdrawAccount withdrawAccount) throws Exception {
                        String alipayAccount = withdrawAccount.alipayAccount;
                        String alipayName = withdrawAccount.alipayName;
                        String bankAccount = withdrawAccount.bankAccount;
                        String bankName = withdrawAccount.bankName;
                        String bankHolder = withdrawAccount.bankHolder;
                        // Show the saved account when Alipay or bank details are complete, else the form
                        if ((!TextUtils.isEmpty(alipayAccount) && !TextUtils.isEmpty(alipayName))
                                || (!TextUtils.isEmpty(bankAccount) && !TextUtils.isEmpty(bankHolder)
                                && !TextUtils.isEmpty(bankName))) {
                            // The record is copied into a CashAccountInfo, which the info fragment
                            // carries as a Parcelable argument.
                            CashAccountInfo accountInfo = new CashAccountInfo(withdrawAccount);
                            replaceFragment(MineCashAccountInfoFragment.newInstance(accountInfo));
                        } else {
                            replaceFragment(MineCashAccountFormFragment.newInstance());
                        }
                    }
                });
    }
}
