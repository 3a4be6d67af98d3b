/*
 * Fills a LevelFragment's apiService from the provider it was created with; the provider is
 * queried again on each injectMembers call.
 */
package com.jalmevio.sht.mine.level;

import com.jalmevio.sht.api.AgentApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineLevelFragment_MembersInjector implements MembersInjector<LevelFragment> {
  private final Provider<AgentApi> apiServiceProvider;

  public MineLevelFragment_MembersInjector(Provider<AgentApi> apiServiceProvider) {
    // The assert only checks the provider when Java assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LevelFragment> create(Provider<AgentApi> apiServiceProvider) {
    return new MineLevelFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LevelFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
