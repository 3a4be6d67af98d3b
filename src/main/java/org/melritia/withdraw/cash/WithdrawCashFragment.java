/*
 * The withdrawal form, bound to a WithdrawCashViewModel built from the holder's AccountDetail: it
 * shows balance text, an account field, an amount input and a submit button. Tapping the account
 * field opens account creation when there are no accounts; otherwise it shows
 * PaymentAccountDialogFragment as a child, which calls back into onAccountSelected. Submit checks
 * that an account and an amount are present, posts them through applyWithdraw, and on success
 * shows a toast and finishes the activity. onCreate needs the info already stored, which
 * WithdrawCashActivity ensures by adding this fragment only after setInfo.
 */
package org.melritia.withdraw.cash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.intent.router.Router;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.util.CustomerServiceDialog;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.core.widget.DecimalInputFilter;
import com.jalmevio.sht.lib.form.input.databinding.FormSingleTextSelectBinding;
import com.jalmevio.sht.model.AccountDetail;
import com.jalmevio.sht.model.AccountItem;
import com.jalmevio.sht.repo.SchedulerTransformer;
import org.melritia.withdraw.cash.databinding.FragmentWithdrawCashBinding;

/** 提现 */
public class WithdrawCashFragment extends BaseFragment
		implements PaymentAccountDialogFragment.OnAccountSelectedListener {
	
	AgentApi repository;
	
	WithdrawInfoHolder withdrawInfo;
	
	ToastHelper messenger;
	
	private WithdrawCashViewModel viewModel;
	
	@Override
	public void onAccountSelected(AccountItem account) {
		viewModel.selectAccount(account);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Injection must come before the view model is built, because the view model reads
		// withdrawInfo.
		WithdrawCashActivity activity = (WithdrawCashActivity) getActivity();
		activity.getComponent().injectFragment(this);
		
		// Captures the info as it is at creation; a later fetch brings a new fragment rather than
		// updating this model.
		viewModel = new WithdrawCashViewModel(withdrawInfo.getInfo());
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_withdraw_cash, container, false);
	}
	
	@Override
	public void onViewCreated(final View rootView, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		
		FragmentWithdrawCashBinding binding = FragmentWithdrawCashBinding.bind(rootView);
		binding.helpText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomerServiceDialog.showCallDialog(rootView.getContext());
			}
		});
		
		binding.billsHelpIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Router.with(rootView.getContext()).open("activity_mine_bills");
			}
		});
		
		binding.amountInput.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
		
		FormSingleTextSelectBinding inputFieldBinding = binding.inputField;
		inputFieldBinding.setItem(viewModel.accountField);
		
		// Reads the holder at click time rather than the view model, so the branch follows the
		// latest stored info.
		inputFieldBinding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AccountDetail info = withdrawInfo.getInfo();
				//没有账号，去新建账号
				if(info == null || info.accountItems == null || info.accountItems.size() == 0) {
					Router.with(v.getContext()).open("activity_mine_pay_account_create");
				} else {
					//选择账号
					PaymentAccountDialogFragment fragment = new PaymentAccountDialogFragment();
					fragment.show(getChildFragmentManager(), "");
				}
			}
		});
		
		binding.setModel(viewModel);
		
		//提交申请
		binding.submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks the account first, then a non-empty amount; the amount goes to the
				// request as the raw input string.
				String selectedAccountId = viewModel.getSelectedAccountId();
				if(TextUtils.isEmpty(selectedAccountId)) {
					messenger.show("请选择收款方式");
				} else {
					String amount = viewModel.getAmount();
					if(TextUtils.isEmpty(amount)) {
						messenger.show("请输入提现金额");
					} else {
						// Sent only after both checks pass; success closes the whole screen
						// through finishActivity.
						repository.applyWithdraw(selectedAccountId, amount)
								.flatMap(new StringResultMapper())
								.compose(new SchedulerTransformer<String>())
								.subscribe(new io.reactivex.functions.Consumer<String>() {
									@Override
									public void accept(String message) throws Exception {
										messenger.show("申请成功");
										finishActivity();
									}
								});
					}
				}
			}
		});
	}
}
