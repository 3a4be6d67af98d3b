/*
 * Factory that asks WithdrawCashModule for a holder on every get and rejects a null result; the
 * component wraps it in DoubleCheck, so it runs once per component.
 */
package org.melritia.withdraw.cash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawInfoFactory
		implements Factory<WithdrawInfoHolder> {
	private final WithdrawCashModule module;
	
	public WithdrawInfoFactory(WithdrawCashModule module) {
		assert module != null;
		this.module = module;
	}
	
	public static Factory<WithdrawInfoHolder> create(WithdrawCashModule module) {
		return new WithdrawInfoFactory(module);
	}
	
	@Override
	public WithdrawInfoHolder get() {
		return Preconditions.checkNotNull(
				module.provideWithdrawInfo(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
