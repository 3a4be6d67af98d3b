/*
 * Fills the fragment's repository, withdrawInfo and messenger fields from three providers when
 * WithdrawCashComponentImpl.injectFragment is called from the fragment's onCreate. The holder
 * provider is the component's cached one, so the fragment gets the holder the activity already
 * filled. The other two providers ask the app component on each call.
 */
package org.melritia.withdraw.cash;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/** 提现 */
public final class WithdrawCashFragmentMembersInjector
		implements MembersInjector<WithdrawCashFragment> {
	private final Provider<AgentApi> repositoryProvider;
	
	private final Provider<WithdrawInfoHolder> withdrawInfoProvider;
	
	/**
	 * Supplies the ToastHelper that is assigned to the fragment's messenger field.
	 */
	private final Provider<ToastHelper> loaderProvider;
	
	public WithdrawCashFragmentMembersInjector(
			Provider<AgentApi> repositoryProvider,
			Provider<WithdrawInfoHolder> withdrawInfoProvider,
			Provider<ToastHelper> loaderProvider) {
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert withdrawInfoProvider != null;
		this.withdrawInfoProvider = withdrawInfoProvider;
		assert loaderProvider != null;
		this.loaderProvider = loaderProvider;
	}
	
	public static MembersInjector<WithdrawCashFragment> create(
			Provider<AgentApi> repositoryProvider,
			Provider<WithdrawInfoHolder> withdrawInfoProvider,
			Provider<ToastHelper> loaderProvider) {
		return new WithdrawCashFragmentMembersInjector(
				repositoryProvider, withdrawInfoProvider, loaderProvider);
	}
	
	@Override
	public void injectMembers(WithdrawCashFragment instance) {
		// Rejects a null target with a descriptive NullPointerException before touching any field.
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.repository = repositoryProvider.get();
		instance.withdrawInfo = withdrawInfoProvider.get();
		instance.messenger = loaderProvider.get();
	}
}
