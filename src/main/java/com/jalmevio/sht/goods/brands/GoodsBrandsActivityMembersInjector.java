/*
 * Copies a GoodsApi and a ToastHelper from two providers into a GoodsBrandsActivity's
 * package-private fields. create is the factory the component calls. injectMembers may run any
 * number of times, and each run calls get on both providers again.
 */
package com.jalmevio.sht.goods.brands;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.util.ToastHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GoodsBrandsActivityMembersInjector
		implements MembersInjector<GoodsBrandsActivity> {
	private final Provider<GoodsApi> apiServiceProvider;

	private final Provider<ToastHelper> accountManagerProvider;

	public GoodsBrandsActivityMembersInjector(
			Provider<GoodsApi> apiServiceProvider,
			Provider<ToastHelper> accountManagerProvider) {
		// These checks run only when Java assertions are enabled. Otherwise a null provider only
		// shows up later, inside injectMembers.
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
		assert accountManagerProvider != null;
		this.accountManagerProvider = accountManagerProvider;
	}

	public static MembersInjector<GoodsBrandsActivity> create(
			Provider<GoodsApi> apiServiceProvider,
			Provider<ToastHelper> accountManagerProvider) {
		return new GoodsBrandsActivityMembersInjector(apiServiceProvider, accountManagerProvider);
	}

	@Override
	public void injectMembers(GoodsBrandsActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.repository = apiServiceProvider.get();
		instance.accountManager = accountManagerProvider.get();
	}
}
