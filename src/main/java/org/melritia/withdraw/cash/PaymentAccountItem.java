/*
 * Row model for the account sheet: keeps the AccountItem for the selection callback and copies its
 * description as the displayed name.
 */
package org.melritia.withdraw.cash;

import com.jalmevio.sht.model.AccountItem;

public class PaymentAccountItem {
	public final AccountItem account;
	public final String name;
	
	public PaymentAccountItem(AccountItem account) {
		this.account = account;
		this.name = account.description;
	}
}
