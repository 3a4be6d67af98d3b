/*
 * Injection entry points for the activity, the form fragment and the account sheet; in
 * WithdrawCashComponentImpl all three share one holder per component.
 */
package org.melritia.withdraw.cash;

public interface WithdrawCashComponent {
	
	void injectActivity(WithdrawCashActivity target);
	
	void injectFragment(WithdrawCashFragment target);
	
	void injectDialog(PaymentAccountDialogFragment target);
}
