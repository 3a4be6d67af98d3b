/*
 * Fills a MineProfileFragment's apiService and userRepo from the two providers it was built with,
 * asking each provider again on every injectMembers call.
 */
package com.jalmevio.sht.mine.profile;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineProfileFragment_MembersInjector implements MembersInjector<MineProfileFragment> {
  private final Provider<AgentApi> apiServiceProvider;
  private final Provider<ToastHelper> userRepoProvider;

  public MineProfileFragment_MembersInjector(Provider<AgentApi> apiServiceProvider, Provider<ToastHelper> userRepoProvider) {
    // Both asserts only run when Java assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MineProfileFragment> create(Provider<AgentApi> apiServiceProvider, Provider<ToastHelper> userRepoProvider) {
    return new MineProfileFragment_MembersInjector(apiServiceProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(MineProfileFragment instance) {
    // A null fragment throws NullPointerException before either field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order, so a failing AgentApi provider leaves userRepo unset.
    instance.apiService = apiServiceProvider.get();
    instance.userRepo = userRepoProvider.get();
  }
}
