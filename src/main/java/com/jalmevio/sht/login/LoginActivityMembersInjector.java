/*
 * Copies one instance from each of four providers into LoginActivity's package-visible fields.
 * create and the constructor only store the providers; the values are fetched each time
 * injectMembers runs, so a repeated injection asks the providers again.
 */
package com.jalmevio.sht.login;

import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

public final class LoginActivityMembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final javax.inject.Provider<AppSettings> sessionProvider;

  private final javax.inject.Provider<MemberApi> apiProvider;

  private final javax.inject.Provider<ToastHelper> helperProvider;

  private final javax.inject.Provider<RxBus> repositoryProvider;

  public LoginActivityMembersInjector(
      javax.inject.Provider<AppSettings> sessionProvider,
      javax.inject.Provider<MemberApi> apiProvider,
      javax.inject.Provider<ToastHelper> helperProvider,
      javax.inject.Provider<RxBus> repositoryProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at injection time.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<LoginActivity> create(
      javax.inject.Provider<AppSettings> sessionProvider,
      javax.inject.Provider<MemberApi> apiProvider,
      javax.inject.Provider<ToastHelper> helperProvider,
      javax.inject.Provider<RxBus> repositoryProvider) {
    return new LoginActivityMembersInjector(sessionProvider, apiProvider, helperProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = sessionProvider.get();
    instance.loginApi = apiProvider.get();
    instance.toaster = helperProvider.get();
    instance.eventBus = repositoryProvider.get();
  }
}
