package org.melritia.withdraw.cash.detail;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Sets apiService and toaster directly on the activity's package-private fields.
 */
public final class WithdrawCashDetailActivityMembersInjector
    implements b.a_2<WithdrawCashDetailActivity> {

  private final javax.a.a_2<AgentApi> apiServiceProvider;

  private final javax.a.a_2<ToastHelper> loggerProvider;

  public WithdrawCashDetailActivityMembersInjector(
      javax.a.a_2<AgentApi> apiServiceProvider, javax.a.a_2<ToastHelper> loggerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // in a().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static b.a_2<WithdrawCashDetailActivity> create(
      javax.a.a_2<AgentApi> apiServiceProvider, javax.a.a_2<ToastHelper> loggerProvider) {
    return new WithdrawCashDetailActivityMembersInjector(apiServiceProvider, loggerProvider);
  }

  @Override
  public void a(WithdrawCashDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls values from the providers again; whether they are shared depends on
    // AppComponent.
    instance.apiService = apiServiceProvider.b();
    instance.toaster = loggerProvider.b();
  }
}
