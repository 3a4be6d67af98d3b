/*
 * Displays a saved payout account. newInstance stores the CashAccountInfo as a Parcelable under
 * "key", and onViewCreated reads it back, wraps it in a CashAccountInfoViewModel and binds that to
 * the inflated layout.
 */
package com.jalmevio.sht.mine.cash.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.model.CashAccountInfo;
import com.jalmevio.sht.mine.R;
import com.jalmevio.sht.mine.a.CashAccountInfoBinding;

public class MineCashAccountInfoFragment extends BaseFragment {
    public static MineCashAccountInfoFragment newInstance(CashAccountInfo accountInfo) {
        MineCashAccountInfoFragment fragment = new MineCashAccountInfoFragment();
        Bundle args = new Bundle();
        // Keeping the data in the arguments lets the fragment be recreated with the same account.
        // Reading it back requires the same "key" string.
        args.putParcelable("key", accountInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_cash_account_info_ing_or_ok, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment expects to be created through newInstance, since getArguments() is used
        // directly here.
        CashAccountInfo accountInfo = getArguments().getParcelable("key");
        // A missing account binds no view model, so the layout keeps its default contents.
        if (accountInfo != null) {
            CashAccountInfoViewModel infoViewModel = new CashAccountInfoViewModel(accountInfo);
            CashAccountInfoBinding.bind(view).setAccount(infoViewModel);
        }
    }
}
