/*
 * Builds the object graph for the brands screen. The builder takes a required AppComponent,
 * initialize wraps it in two providers, and those providers feed a members injector that inject
 * uses to fill the activity's fields. Calls must go builder(), then setComponent, then build, and
 * build fails if no component was set. Each provider asks the AppComponent again on every get call
 * rather than caching the result.
 */
package com.jalmevio.sht.goods.brands;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerGoodsBrandsComponent implements GoodsBrandsComponent {
	private Provider<GoodsApi> apiServiceProvider;

	private Provider<ToastHelper> accountManagerProvider;

	private MembersInjector<GoodsBrandsActivity> activityInjector;

	private DaggerGoodsBrandsComponent(DaggerGoodsBrandsComponentBuilder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static DaggerGoodsBrandsComponentBuilder builder() {
		return new DaggerGoodsBrandsComponentBuilder();
	}

	private void initialize(final DaggerGoodsBrandsComponentBuilder builder) {

		// Both providers keep only the AppComponent reference and resolve lazily, so nothing is
		// fetched from it until inject runs.
		this.apiServiceProvider = new ApiServiceProvider(builder.component);

		this.accountManagerProvider = new AccountManagerProvider(builder.component);

		// The injector is built once per component and reused by every inject call.
		this.activityInjector =
				GoodsBrandsActivityMembersInjector.create(
						apiServiceProvider, accountManagerProvider);
	}

	@Override
	public void inject(GoodsBrandsActivity activity) {
		activityInjector.injectMembers(activity);
	}

	public static final class DaggerGoodsBrandsComponentBuilder {
		private AppComponent component;

		private DaggerGoodsBrandsComponentBuilder() {}

		public GoodsBrandsComponent build() {
			// setComponent already rejects null, so a null here can only mean setComponent was
			// never called.
			if (component == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerGoodsBrandsComponent(this);
		}

		public DaggerGoodsBrandsComponentBuilder setComponent(AppComponent component) {
			this.component = Preconditions.checkNotNull(component);
			return this;
		}
	}

	private static class ApiServiceProvider implements Provider<GoodsApi> {
		private final AppComponent component;

		ApiServiceProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public GoodsApi get() {
			return provideApiService();
		}

		public GoodsApi provideApiService() {
			// Dagger's checkNotNull turns a null from goodsApi() into a NullPointerException
			// carrying this message, instead of leaving a null field in the activity.
			return Preconditions.checkNotNull(component.goodsApi(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class AccountManagerProvider implements Provider<ToastHelper> {
		private final AppComponent component;

		AccountManagerProvider(AppComponent component) {
			this.component = component;
		}

		@Override
		public ToastHelper get() {
			return provideAccountManager();
		}

		public ToastHelper provideAccountManager() {
			return Preconditions.checkNotNull(
					component.toastHelper(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
