/*
 * Wires the level screen's dependencies. A Builder takes the app-wide AppComponent, and build()
 * passes it to initialize(). initialize() wraps it in a provider for the AgentApi and feeds that
 * provider to the fragment's members injector. inject() then fills LevelFragment.apiService. The
 * AgentApi is fetched from AppComponent on each injection, not when the component is built.
 */
package com.jalmevio.sht.mine.level;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMineLevelComponent implements MineLevelComponent {
  private Provider<AgentApi> apiServiceProvider;
  private MembersInjector<LevelFragment> levelFragmentMembersInjector;

  private DaggerMineLevelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.levelFragmentMembersInjector = MineLevelFragment_MembersInjector.create(apiServiceProvider);
  }

  @Override
  public void inject(LevelFragment fragment) {
    levelFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when appComponent() was never called, so initialize() can rely
     * on a non-null AppComponent.
     */
    public MineLevelComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineLevelComponent(this);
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
      // Asks AppComponent on every get() and fails with NullPointerException if it returns null.
      return Preconditions.checkNotNull(appComponent.agentApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
