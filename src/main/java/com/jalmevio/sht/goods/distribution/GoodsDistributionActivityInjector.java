/*
 * Fills the five injected fields of GoodsDistributionActivity from providers supplied at
 * construction. create() is the entry point used by the component. injectMembers rejects a null
 * activity, then pulls a fresh value from each provider on every call, so repeated injections ask
 * the providers again.
 */
package com.jalmevio.sht.goods.distribution;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.ImageUrlResolver;
import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsDistributionActivityInjector implements MembersInjector<GoodsDistributionActivity> {
  private final Provider<GoodsApi> apiServiceProvider;

  private final Provider<ToastHelper> messageToastProvider;

  private final Provider<ImageUrlResolver> goodsAgentProvider;

  private final Provider<IWXAPI> wxApiProvider;

  private final Provider<Tencent> tencentProvider;

  public GoodsDistributionActivityInjector(
      Provider<GoodsApi> apiServiceProvider,
      Provider<ToastHelper> messageToastProvider,
      Provider<ImageUrlResolver> goodsAgentProvider,
      Provider<IWXAPI> wxApiProvider,
      Provider<Tencent> tencentProvider) {
    // These asserts run only when the JVM enables assertions, so in normal runs null providers are
    // stored as they are and fail later in injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert messageToastProvider != null;
    this.messageToastProvider = messageToastProvider;
    assert goodsAgentProvider != null;
    this.goodsAgentProvider = goodsAgentProvider;
    assert wxApiProvider != null;
    this.wxApiProvider = wxApiProvider;
    assert tencentProvider != null;
    this.tencentProvider = tencentProvider;
  }

  public static MembersInjector<GoodsDistributionActivity> create(
      Provider<GoodsApi> apiServiceProvider,
      Provider<ToastHelper> messageToastProvider,
      Provider<ImageUrlResolver> goodsAgentProvider,
      Provider<IWXAPI> wxApiProvider,
      Provider<Tencent> tencentProvider) {
    return new GoodsDistributionActivityInjector(
        apiServiceProvider, messageToastProvider, goodsAgentProvider, wxApiProvider, tencentProvider);
  }

  @Override
  public void injectMembers(GoodsDistributionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may throw if its source returns null, leaving any fields assigned before it
    // already set.
    instance.apiService = apiServiceProvider.get();
    instance.toaster = messageToastProvider.get();
    instance.priceCalculator = goodsAgentProvider.get();
    instance.wxApi = wxApiProvider.get();
    instance.tencent = tencentProvider.get();
  }
}
