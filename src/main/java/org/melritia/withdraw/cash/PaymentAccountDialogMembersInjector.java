/*
 * Fills PaymentAccountDialogFragment's withdrawInfo field from a provider.
 * WithdrawCashComponentImpl creates it with its cached holder provider, so the dialog sees the
 * holder the activity already filled.
 */
package org.melritia.withdraw.cash;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentAccountDialogMembersInjector
		implements MembersInjector<PaymentAccountDialogFragment> {
	private final Provider<WithdrawInfoHolder> withdrawInfoProvider;
	
	public PaymentAccountDialogMembersInjector(
			Provider<WithdrawInfoHolder> withdrawInfoProvider) {
		// Checked only when Java assertions are enabled.
		assert withdrawInfoProvider != null;
		this.withdrawInfoProvider = withdrawInfoProvider;
	}
	
	public static MembersInjector<PaymentAccountDialogFragment> create(
			Provider<WithdrawInfoHolder> withdrawInfoProvider) {
		return new PaymentAccountDialogMembersInjector(withdrawInfoProvider);
	}
	
	@Override
	public void injectMembers(PaymentAccountDialogFragment instance) {
		// Rejects a null target with a descriptive NullPointerException before any field is
		// written.
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.withdrawInfo = withdrawInfoProvider.get();
	}
}
