/*
 * Assigns a MineFragment's four dependency fields from providers given at construction. Each
 * injectMembers call takes fresh values from every provider, in the order API, toast helper,
 * settings, base URL, and writes them straight into the fragment's package-visible fields.
 */
package com.jalmevio.sht.mine;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineFragmentInjector implements MembersInjector<MineFragment> {
  private final Provider<AgentApi> apiProvider;

  private final Provider<ToastHelper> repoProvider;

  private final Provider<AppSettings> userProvider;

  private final Provider<String> stringProvider;

  public MineFragmentInjector(
      Provider<AgentApi> apiProvider,
      Provider<ToastHelper> repoProvider,
      Provider<AppSettings> userProvider,
      Provider<String> stringProvider) {
    // These checks run only when Java assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<AgentApi> apiProvider,
      Provider<ToastHelper> repoProvider,
      Provider<AppSettings> userProvider,
      Provider<String> stringProvider) {
    return new MineFragmentInjector(apiProvider, repoProvider, userProvider, stringProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.repo = repoProvider.get();
    instance.session = userProvider.get();
    instance.baseUrl = stringProvider.get();
  }
}
