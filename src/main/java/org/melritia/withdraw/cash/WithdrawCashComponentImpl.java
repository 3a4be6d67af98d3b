/*
 * Wires the withdrawal screen's dependencies. The API and toast helper come from the app component
 * through thin providers, and the WithdrawInfoHolder comes from WithdrawCashModule wrapped in
 * DoubleCheck, so one holder is created lazily and shared by everything this component injects.
 * The Builder requires an AppComponent and defaults the module, and the constructor runs
 * initialize once to build the three members injectors. Each inject method delegates to its
 * injector, so a new component, as built in each activity onCreate, starts with a new, empty
 * holder.
 */
package org.melritia.withdraw.cash;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WithdrawCashComponentImpl implements WithdrawCashComponent {
	private MembersInjector<WithdrawCashActivity> activityInjector;
	
	private MembersInjector<WithdrawCashFragment> fragmentInjector;
	
	private MembersInjector<PaymentAccountDialogFragment> dialogInjector;
	
	private Provider<AgentApi> repositoryProvider;
	
	private Provider<WithdrawInfoHolder> withdrawInfoProvider;
	
	private Provider<ToastHelper> loaderProvider;
	
	private WithdrawCashComponentImpl(Builder builder) {
		assert builder != null;
		initialize(builder);
	}
	
	public static Builder builder() {
		return new Builder();
	}
	
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		this.repositoryProvider = new RepositoryProvider(builder.appComponent);
		// DoubleCheck caches the first holder; without it each injection would get its own holder,
		// and the fragment and sheet would never see the info the activity stored.
		this.withdrawInfoProvider = DoubleCheck.provider(WithdrawInfoFactory.create(builder.module));
		this.activityInjector =
				WithdrawCashActivityMembersInjector.create(repositoryProvider, withdrawInfoProvider);
		this.loaderProvider = new LoaderProvider(builder.appComponent);
		this.fragmentInjector =
				WithdrawCashFragmentMembersInjector.create(
						repositoryProvider, withdrawInfoProvider, loaderProvider);
		this.dialogInjector = PaymentAccountDialogMembersInjector.create(withdrawInfoProvider);
	}
	
	@Override
	public void injectActivity(WithdrawCashActivity activity) {
		activityInjector.injectMembers(activity);
	}
	
	@Override
	public void injectFragment(WithdrawCashFragment fragment) {
		fragmentInjector.injectMembers(fragment);
	}
	
	@Override
	public void injectDialog(PaymentAccountDialogFragment dialog) {
		dialogInjector.injectMembers(dialog);
	}
	
	public static final class Builder {
		private AppComponent appComponent;
		
		private WithdrawCashModule module;
		
		private Builder() {}
		
		/**
		 * A missing module is replaced by a default one, but a missing AppComponent raises
		 * IllegalStateException.
		 */
		public WithdrawCashComponent build() {
			if(module == null) {
				this.module = new WithdrawCashModule();
			}
			if(appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName()
						+ " must be set");
			}
			return new WithdrawCashComponentImpl(this);
		}
		
		public Builder setAppComponent(AppComponent appComponent) {
			// Null is rejected here, when it is set, by checkNotNull.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
		
		public Builder setModule(WithdrawCashModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}
	}
	
	private static class RepositoryProvider implements Provider<AgentApi> {
		private final AppComponent component;
		
		RepositoryProvider(AppComponent component) {
			this.component = component;
		}
		
		@Override
		public AgentApi get() {
			return provideRepository();
		}
		
		/**
		 * Calls agentApi() on every get with no caching here, and turns a null result into a
		 * NullPointerException.
		 */
		public AgentApi provideRepository() {
			return Preconditions
					.checkNotNull(component.agentApi(), "Cannot return null from a non-@Nullable component method");
		}
	}
	
	private static class LoaderProvider implements Provider<ToastHelper> {
		private final AppComponent component;
		
		LoaderProvider(AppComponent component) {
			this.component = component;
		}
		
		@Override
		public ToastHelper get() {
			return provideLoader();
		}
		
		/**
		 * Same pattern as RepositoryProvider, for the toast helper that ends up in the fragment's
		 * messenger field.
		 */
		public ToastHelper provideLoader() {
			return Preconditions
					.checkNotNull(component.toastHelper(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
