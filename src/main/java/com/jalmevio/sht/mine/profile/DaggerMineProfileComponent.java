/*
 * Wires the profile screen. The Builder requires the app-wide AppComponent, and initialize() wraps
 * it in two providers, one for the AgentApi and one for the ToastHelper. Both providers are shared
 * between the activity's and the fragment's members injectors, which the two inject() overloads
 * use to fill MineProfileActivity and MineProfileFragment. Each injection asks AppComponent again,
 * so this component keeps no instances of its own.
 */
package com.jalmevio.sht.mine.profile;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMineProfileComponent implements MineProfileComponent {
  private Provider<AgentApi> apiServiceProvider;
  private Provider<ToastHelper> userRepoProvider;
  private MembersInjector<MineProfileActivity> mineProfileActivityMembersInjector;
  private MembersInjector<MineProfileFragment> mineProfileFragmentMembersInjector;

  private DaggerMineProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    // userRepoProvider yields the ToastHelper that both injectors assign.
    this.userRepoProvider = new UserRepoProvider(builder.appComponent);
    this.mineProfileActivityMembersInjector =
        MineProfileActivity_MembersInjector.create(apiServiceProvider, userRepoProvider);
    this.mineProfileFragmentMembersInjector =
        MineProfileFragment_MembersInjector.create(apiServiceProvider, userRepoProvider);
  }

  @Override
  public void inject(MineProfileActivity activity) {
    mineProfileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineProfileFragment fragment) {
    mineProfileFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public MineProfileComponent build() {
      // Building without appComponent() throws IllegalStateException, and appComponent(null) is
      // rejected by checkNotNull, so the providers always hold a non-null AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineProfileComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApiServiceProvider implements Provider<AgentApi> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AgentApi get() {
      // A null AgentApi from AppComponent fails here with NullPointerException, at injection time
      // rather than when the component is built.
      return Preconditions.checkNotNull(appComponent.agentApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepoProvider implements Provider<ToastHelper> {
    private final AppComponent appComponent;

    UserRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      // Same null check as ApiServiceProvider, applied to AppComponent.toastHelper().
      return Preconditions.checkNotNull(appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
