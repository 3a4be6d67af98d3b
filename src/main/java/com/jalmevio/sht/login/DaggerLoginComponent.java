package com.jalmevio.sht.login;

import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

public final class DaggerLoginComponent implements LoginComponent {
  private javax.a.a_2<AppSettings> sessionProvider;

  private javax.a.a_2<MemberApi> apiProvider;

  private javax.a.a_2<ToastHelper> helperProvider;

  private javax.a.a_2<RxBus> repositoryProvider;

  private b.a_2<LoginActivity> membersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.sessionProvider = new SessionProvider(builder.component);
    this.apiProvider = new ApiServiceProvider(builder.component);
    this.helperProvider = new HelperProvider(builder.component);
    this.repositoryProvider = new RepositoryProvider(builder.component);
    this.membersInjector =
        LoginActivityMembersInjector.create(
            sessionProvider, apiProvider, helperProvider, repositoryProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    membersInjector.a(activity);
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {}

    public LoginComponent build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder component(AppComponent component) {
      this.component = b.a.c_2.a(component);
      return this;
    }
  }

  private static class SessionProvider implements javax.a.a_2<AppSettings> {
    private final AppComponent component;

    SessionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppSettings b() {
      return b.a.c_2.a(
          component.appSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements javax.a.a_2<MemberApi> {
    private final AppComponent component;

    ApiServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MemberApi b() {
      return b.a.c_2.a(
          component.memberApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HelperProvider implements javax.a.a_2<ToastHelper> {
    private final AppComponent component;

    HelperProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ToastHelper b() {
      return b.a.c_2.a(
          component.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements javax.a.a_2<RxBus> {
    private final AppComponent component;

    RepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxBus b() {
      return b.a.c_2.a(
          component.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
