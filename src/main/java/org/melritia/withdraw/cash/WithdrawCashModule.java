/*
 * Source of WithdrawInfoHolder instances; each call returns a new empty holder, so sharing depends
 * on the caching in the component.
 */
package org.melritia.withdraw.cash;

public class WithdrawCashModule {
	
	WithdrawInfoHolder provideWithdrawInfo() {
		return new WithdrawInfoHolder();
	}
}
