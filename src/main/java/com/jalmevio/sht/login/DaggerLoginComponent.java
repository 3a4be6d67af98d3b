/*
 * Builds the login screen's dependency graph from an app-wide AppComponent and injects
 * LoginActivity with it. The Builder must receive the component before build() is called.
 * initialize wraps four of the component's accessors in providers and hands them to
 * LoginActivityMembersInjector, which inject uses to fill the activity's fields.
 */
package com.jalmevio.sht.login;

import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

public final class DaggerLoginComponent implements LoginComponent {
  private javax.inject.Provider<AppSettings> sessionProvider;

  private javax.inject.Provider<MemberApi> apiProvider;

  private javax.inject.Provider<ToastHelper> helperProvider;

  private javax.inject.Provider<RxBus> repositoryProvider;

  private dagger.MembersInjector<LoginActivity> membersInjector;

  private DaggerLoginComponent(Builder builder) {
    // The constructor is reached only from Builder.build(), which passes itself, so builder is
    // never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers cache nothing: every get() calls the AppComponent method again, so each
   * injection receives whatever it returns at that moment.
   */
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
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {}

    public LoginComponent build() {
      // Calling build() without component(...) fails here rather than later during injection.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder component(AppComponent component) {
      // A null component fails right away with a NullPointerException, so build() never sees one.
      this.component = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }
  }

  private static class SessionProvider implements javax.inject.Provider<AppSettings> {
    private final AppComponent component;

    SessionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppSettings get() {
      // A null from the component method throws here with this message rather than injecting null
      // into the activity; the other three providers follow the same rule.
      return dagger.internal.Preconditions.checkNotNull(
          component.appSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements javax.inject.Provider<MemberApi> {
    private final AppComponent component;

    ApiServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MemberApi get() {
      return dagger.internal.Preconditions.checkNotNull(
          component.memberApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HelperProvider implements javax.inject.Provider<ToastHelper> {
    private final AppComponent component;

    HelperProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ToastHelper get() {
      return dagger.internal.Preconditions.checkNotNull(
          component.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements javax.inject.Provider<RxBus> {
    private final AppComponent component;

    RepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxBus get() {
      return dagger.internal.Preconditions.checkNotNull(
          component.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
