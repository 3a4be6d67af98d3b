package com.jalmevio.sht.login;

import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

public final class LoginActivityMembersInjector implements b.a_2<LoginActivity> {
  private final javax.a.a_2<AppSettings> sessionProvider;

  private final javax.a.a_2<MemberApi> apiProvider;

  private final javax.a.a_2<ToastHelper> helperProvider;

  private final javax.a.a_2<RxBus> repositoryProvider;

  public LoginActivityMembersInjector(
      javax.a.a_2<AppSettings> sessionProvider,
      javax.a.a_2<MemberApi> apiProvider,
      javax.a.a_2<ToastHelper> helperProvider,
      javax.a.a_2<RxBus> repositoryProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static b.a_2<LoginActivity> create(
      javax.a.a_2<AppSettings> sessionProvider,
      javax.a.a_2<MemberApi> apiProvider,
      javax.a.a_2<ToastHelper> helperProvider,
      javax.a.a_2<RxBus> repositoryProvider) {
    return new LoginActivityMembersInjector(sessionProvider, apiProvider, helperProvider, repositoryProvider);
  }

  @Override
  public void a(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = sessionProvider.b();
    instance.loginApi = apiProvider.b();
    instance.toaster = helperProvider.b();
    instance.eventBus = repositoryProvider.b();
  }
}
