/*
 * Sets the activity's repository and withdrawInfo fields from two providers. In
 * WithdrawCashComponentImpl the holder provider is cached, so the holder written here is the same
 * object later given to the fragment and the account sheet. The repository provider asks the app
 * component on each call.
 */
package org.melritia.withdraw.cash;

import com.jalmevio.sht.api.AgentApi;

import dagger.MembersInjector;
import javax.inject.Provider;

/** 提现 */
public final class WithdrawCashActivityMembersInjector
		implements MembersInjector<WithdrawCashActivity> {
	private final Provider<AgentApi> repositoryProvider;
	
	private final Provider<WithdrawInfoHolder> withdrawInfoProvider;
	
	public WithdrawCashActivityMembersInjector(
			Provider<AgentApi> repositoryProvider,
			Provider<WithdrawInfoHolder> withdrawInfoProvider) {
		// Asserts run only when assertions are enabled; otherwise a null provider surfaces at its
		// first get call in injectMembers.
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert withdrawInfoProvider != null;
		this.withdrawInfoProvider = withdrawInfoProvider;
	}
	
	public static MembersInjector<WithdrawCashActivity> create(
			Provider<AgentApi> repositoryProvider,
			Provider<WithdrawInfoHolder> withdrawInfoProvider) {
		return new WithdrawCashActivityMembersInjector(
				repositoryProvider, withdrawInfoProvider);
	}
	
	@Override
	public void injectMembers(WithdrawCashActivity instance) {
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Fields are assigned directly, so they must stay non-private in the activity.
		instance.repository = repositoryProvider.get();
		instance.withdrawInfo = withdrawInfoProvider.get();
	}
}
