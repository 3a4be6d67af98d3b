/*
 * Fills the fragment's six service fields from six providers when injectMembers runs. The
 * component builds one injector through create, passing the providers in the constructor's order,
 * and calls it from inject(PromotionPageFragment). Every injection asks each provider again, so
 * injecting the same fragment a second time replaces all six fields. The fragment's imageResolver
 * field is filled from the provider passed as cacheProvider.
 */
package com.jalmevio.sht.mine.promotion.page;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageUrlResolver;
import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromotionPageFragment_MembersInjector
    implements MembersInjector<PromotionPageFragment> {
  private final Provider<IWXAPI> wxApiProvider;

  private final Provider<Tencent> tencentProvider;

  private final Provider<AgentApi> repositoryProvider;

  private final Provider<AppSettings> userInfoProvider;

  private final Provider<ToastHelper> toasterProvider;

  private final Provider<ImageUrlResolver> cacheProvider;

  /**
   * Null providers are rejected only when Java assertions are enabled; otherwise the failure shows
   * up later as a NullPointerException inside injectMembers.
   */
  public PromotionPageFragment_MembersInjector(
      Provider<IWXAPI> wxApiProvider,
      Provider<Tencent> tencentProvider,
      Provider<AgentApi> repositoryProvider,
      Provider<AppSettings> userInfoProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<ImageUrlResolver> cacheProvider) {
    assert wxApiProvider != null;
    this.wxApiProvider = wxApiProvider;
    assert tencentProvider != null;
    this.tencentProvider = tencentProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<PromotionPageFragment> create(
      Provider<IWXAPI> wxApiProvider,
      Provider<Tencent> tencentProvider,
      Provider<AgentApi> repositoryProvider,
      Provider<AppSettings> userInfoProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<ImageUrlResolver> cacheProvider) {
    return new PromotionPageFragment_MembersInjector(
        wxApiProvider,
        tencentProvider,
        repositoryProvider,
        userInfoProvider,
        toasterProvider,
        cacheProvider);
  }

  @Override
  public void injectMembers(PromotionPageFragment instance) {
    // A null fragment fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a provider's get() throws, the fields after it stay unset.
    instance.wxApi = wxApiProvider.get();
    instance.tencent = tencentProvider.get();
    instance.repository = repositoryProvider.get();
    instance.userInfo = userInfoProvider.get();
    instance.toaster = toasterProvider.get();
    instance.imageResolver = cacheProvider.get();
  }
}
