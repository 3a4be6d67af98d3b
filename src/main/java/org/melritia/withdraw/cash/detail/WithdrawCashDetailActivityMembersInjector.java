/*
 * Sets WithdrawCashDetailActivity's two package-private fields from providers given at creation.
 * Each injectMembers call reads each provider once, so a provider's own policy decides whether
 * instances are shared.
 */
package org.melritia.withdraw.cash.detail;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.util.ToastHelper;

public final class WithdrawCashDetailActivityMembersInjector
    implements dagger.MembersInjector<WithdrawCashDetailActivity> {

  private final javax.inject.Provider<AgentApi> apiServiceProvider;

  /**
   * Supplies the ToastHelper that is assigned to the activity's toaster field.
   */
  private final javax.inject.Provider<ToastHelper> loggerProvider;

  public WithdrawCashDetailActivityMembersInjector(
      javax.inject.Provider<AgentApi> apiServiceProvider, javax.inject.Provider<ToastHelper> loggerProvider) {
    // These checks only run when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static dagger.MembersInjector<WithdrawCashDetailActivity> create(
      javax.inject.Provider<AgentApi> apiServiceProvider, javax.inject.Provider<ToastHelper> loggerProvider) {
    return new WithdrawCashDetailActivityMembersInjector(apiServiceProvider, loggerProvider);
  }

  @Override
  public void injectMembers(WithdrawCashDetailActivity instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.toaster = loggerProvider.get();
  }
}
