/*
 * Wires the API client and toast helper from an AppComponent into the verification activity and
 * form fragment. The builder must receive an AppComponent before build. initialize then wraps it
 * in two providers and shares them between both injectors, so every injection asks the
 * AppComponent again for both objects.
 */
package org.jalmevio.sht.mine.verify;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MineVerifyComponentImpl implements MineVerifyComponent {
  private Provider<AgentApi> apiProvider;
  private Provider<ToastHelper> toastProvider;
  private MembersInjector<MineVerifyActivity> activityInjector;
  private MembersInjector<MineVerifyFormFragment> fragmentInjector;

  private MineVerifyComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider calls the AppComponent on every get; nothing is cached here.
    this.apiProvider = new ApiProvider(builder.appModule);
    this.toastProvider = new ToastProvider(builder.appModule);
    this.activityInjector =
        MineVerifyMembersInjector.create(apiProvider, toastProvider);
    this.fragmentInjector =
        MineVerifyFormFragmentMembersInjector.create(apiProvider, toastProvider);
  }

  @Override
  public void injectActivity(MineVerifyActivity mineVerifyActivity) {
    activityInjector.injectMembers(mineVerifyActivity);
  }

  @Override
  public void injectFragment(MineVerifyFormFragment mineVerifyFormFragment) {
    fragmentInjector.injectMembers(mineVerifyFormFragment);
  }

  private static class ApiProvider implements Provider<AgentApi> {
    private final AppComponent appModule;

    ApiProvider(AppComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public AgentApi get() {
      // A null from agentApi() raises NullPointerException with this message instead of injecting
      // null.
      return Preconditions.checkNotNull(
              appModule.agentApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToastProvider implements Provider<ToastHelper> {
    private final AppComponent appModule;

    ToastProvider(AppComponent appModule) {
      this.appModule = appModule;
    }

    @Override
    public ToastHelper get() {
      return Preconditions.checkNotNull(
              appModule.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appModule;

    private Builder() {    }

    public MineVerifyComponent build() {
      // Calling build without appModule first fails here with IllegalStateException naming the
      // required type.
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineVerifyComponentImpl(this);
    }

    public Builder appModule(AppComponent appModule) {
      // Passing null fails at once with NullPointerException, so build's check only catches a
      // missing call.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
