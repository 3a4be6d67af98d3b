/*
 * Form state for the withdrawal screen, built from one AccountDetail. It preselects the first
 * account if there is one, formats the balance text, and recomputes canWithdraw whenever the
 * amount text changes.
 */
package org.melritia.withdraw.cash;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.jalmevio.sht.lib.form.input.FormInputItem;
import com.jalmevio.sht.model.AccountDetail;
import com.jalmevio.sht.model.AccountItem;

public class WithdrawCashViewModel {
	private final AccountDetail info;
	/**
	 * Null until an account is preselected or chosen; getSelectedAccountId then returns null,
	 * which the submit handler treats as no account.
	 */
	private AccountItem selectedAccount;
	
	public final ObservableBoolean canWithdraw = new ObservableBoolean(false);
	public final ObservableField<String> amountInput = new ObservableField<>();
	
	public final FormInputItem accountField = new FormInputItem("提现至");
	
	public final String balanceText;
	
	public WithdrawCashViewModel(final AccountDetail info) {
		this.info = info;
		if(info.accountItems != null && info.accountItems.size() > 0) {
			selectAccount(info.accountItems.get(0));
		}
		
		this.balanceText = "可提现金额：" + info.amount + "元";
		
		amountInput.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// With amount 100, input "50.5" sets true, while "0" or "150" set false. Empty,
				// null or non-numeric text throws and is caught, leaving canWithdraw at its
				// previous value.
				try {
					float input = Float.parseFloat(amountInput.get());
					canWithdraw.set(input > 0 && input <= info.amount);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public String getSelectedAccountId() {
		// The account's type field serves as the id sent to applyWithdraw.
		return selectedAccount == null ? null : selectedAccount.type;
	}
	
	public String getAmount() {
		return amountInput.get();
	}
	
	public void onAmountAll(View v) {
		// Setting the text fires the callback above, so canWithdraw is updated too.
		amountInput.set(String.valueOf(info.amount));
	}
	
	public void selectAccount(AccountItem account) {
		accountField.content.set(account.description);
		selectedAccount = account;
	}
	
}
