/*
 * Fills a MineProfileActivity's apiService and toastHelper from the two providers it was built
 * with, asking each provider again on every injectMembers call.
 */
package com.jalmevio.sht.mine.profile;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineProfileActivity_MembersInjector implements MembersInjector<MineProfileActivity> {
  private final Provider<AgentApi> apiServiceProvider;
  private final Provider<ToastHelper> userRepoProvider;

  public MineProfileActivity_MembersInjector(Provider<AgentApi> apiServiceProvider, Provider<ToastHelper> userRepoProvider) {
    // Both asserts only run when Java assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MineProfileActivity> create(Provider<AgentApi> apiServiceProvider, Provider<ToastHelper> userRepoProvider) {
    return new MineProfileActivity_MembersInjector(apiServiceProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(MineProfileActivity instance) {
    // A null activity throws NullPointerException before either field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order, so a failing AgentApi provider leaves toastHelper unset.
    instance.apiService = apiServiceProvider.get();
    instance.toastHelper = userRepoProvider.get();
  }
}
