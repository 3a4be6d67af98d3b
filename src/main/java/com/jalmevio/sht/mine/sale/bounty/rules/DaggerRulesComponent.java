/*
 * Builds the injector for RulesFragment from an application component. The builder stores the
 * AppComponent, initialize wraps it in a provider of AgentApi, and inject hands the fragment to a
 * members injector that sets its repository.
 */
package com.jalmevio.sht.mine.sale.bounty.rules;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.component.AppComponent;

public final class DaggerRulesComponent implements RulesComponent {
    private dagger.MembersInjector<RulesFragment> rulesInjector;
    private javax.inject.Provider<AgentApi> rulesProvider;

    private DaggerRulesComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.rulesProvider = new ServiceProvider(builder.coreComponent);
        this.rulesInjector = RulesFragment_MembersInjector.create(rulesProvider);
    }

    @Override
    public void inject(RulesFragment rulesFragment) {
        rulesInjector.injectMembers(rulesFragment);
    }

    public static final class Builder {
        private AppComponent coreComponent;

        private Builder() {
        }

        public RulesComponent build() {
            // build fails at once when coreComponent was never called, because the provider needs
            // it to reach agentApi.
            if (coreComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRulesComponent(this);
        }

        public Builder coreComponent(AppComponent coreComponent) {
            // A null component is rejected here, when it is set, not later at build.
            this.coreComponent = dagger.internal.Preconditions.checkNotNull(coreComponent);
            return this;
        }
    }

    private static class ServiceProvider implements javax.inject.Provider<AgentApi> {
        private final AppComponent coreProvider;

        ServiceProvider(AppComponent coreComponent) {
            this.coreProvider = coreComponent;
        }

        @Override
        public AgentApi get() {
            // The API is fetched from the app component on every get, and a null result throws
            // instead of reaching the fragment.
            return dagger.internal.Preconditions.checkNotNull(coreProvider.agentApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
