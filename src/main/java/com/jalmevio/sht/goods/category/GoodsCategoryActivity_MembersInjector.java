/*
 * Fills GoodsCategoryActivity's api and repository fields from two providers. create() builds the
 * injector, and each injectMembers call pulls one value from each provider, api first.
 */
package com.jalmevio.sht.goods.category;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.util.ToastHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GoodsCategoryActivity_MembersInjector
    implements MembersInjector<GoodsCategoryActivity> {
  private final Provider<GoodsApi> apiProvider;

  private final Provider<ToastHelper> repositoryProvider;

  public GoodsCategoryActivity_MembersInjector(
      Provider<GoodsApi> apiProvider, Provider<ToastHelper> repositoryProvider) {
    // These assert checks only run when the JVM has assertions enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GoodsCategoryActivity> create(
      Provider<GoodsApi> apiProvider, Provider<ToastHelper> repositoryProvider) {
    return new GoodsCategoryActivity_MembersInjector(apiProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(GoodsCategoryActivity instance) {
    // A null activity is rejected before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.repository = repositoryProvider.get();
  }
}
